/*
 * Binds the shipping method layout to a ShippingMethodHandler with a single action: a click on the
 * continue button calls the handler's onClickedContinue. setHandler, or setVariable with id 13,
 * stores the handler. The constructor's invalidateAll sets bit 0x2, so the first executeBindings
 * pass attaches the listener. The handler is read at click time, so it can be set or replaced
 * after the listener is attached.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

public class FragmentShippingMethodBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Every view except the root and the continue button (slots 0 and 1) is found by id,
        // including the comment field and the error text.
        sViewsWithIds.put(R.id.shipping_method, 2);
        sViewsWithIds.put(R.id.shipping_method_ll, 3);
        sViewsWithIds.put(R.id.shipping_method_cost_ll, 4);
        sViewsWithIds.put(R.id.error_tv, 5);
        sViewsWithIds.put(R.id.comment, 6);
        sViewsWithIds.put(R.id.gdpr_checkbox, 7);
    }

    @NonNull
    public final Button continueButton;
    @NonNull
    public final EditText comment;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final CheckBox gdprCheckbox;
    @NonNull
    public final LinearLayout shippingMethod;
    @NonNull
    public final LinearLayout shippingMethodCostLayout;
    @NonNull
    public final LinearLayout shippingMethodLayout;
    @Nullable
    private final View.OnClickListener continueListener;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    private com.elnono.shopping.handlers.ShippingMethodHandler mHandler;
    /**
     * 0x1 marks a new handler and 0x2 a full rebind; the initial -1 is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentShippingMethodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Of the 8 slots, only the tagged root and continue button have their marker tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.continueButton = (Button) bindings[1];
        this.continueButton.setTag(null);
        this.comment = (EditText) bindings[6];
        this.errorText = (TextView) bindings[5];
        this.gdprCheckbox = (CheckBox) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shippingMethod = (LinearLayout) bindings[2];
        this.shippingMethodCostLayout = (LinearLayout) bindings[4];
        this.shippingMethodLayout = (LinearLayout) bindings[3];
        setRootTag(root);
        // listeners
        continueListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnono.shopping.handlers.ShippingMethodHandler handler = mHandler;

        // The listener is attached only after invalidateAll; the 0x1 bit from setHandler triggers
        // nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.continueButton.setOnClickListener(continueListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.elnono.shopping.handlers.ShippingMethodHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);


        if (handlerJavaLangObjectNull) {


            handler.onClickedContinue(callbackArg_0);
        }
    }

    /**
     * notifyPropertyChanged uses id 13, the same id setVariable routes here.
     */
    public void setHandler(@Nullable com.elnono.shopping.handlers.ShippingMethodHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setHandler((com.elnono.shopping.handlers.ShippingMethodHandler) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
