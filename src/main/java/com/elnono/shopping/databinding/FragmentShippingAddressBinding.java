/*
 * Binds the shipping address layout to a ShippingAddressHandler and wires two click targets, the
 * new-address card and the continue button. The constructor finds the views and builds both
 * listeners, and setHandler or setVariable stores the handler. executeBindings attaches the
 * listeners when invalidateAll has set bit 0x2. A click passes through _internalCallbackOnClick,
 * which reads the handler current at that moment; nothing in the layout is bound to observable
 * data, so onFieldChange never asks for a rebind.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnono.shopping.R;

public class FragmentShippingAddressBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.main_card, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.default_address, 6);
        sViewsWithIds.put(R.id.countrySpinner, 7);
        sViewsWithIds.put(R.id.edit_change_address, 8);
        sViewsWithIds.put(R.id.ship_to_this_address, 9);
        sViewsWithIds.put(R.id.gdpr_checkbox, 10);
    }

    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final Spinner countrySpinner;
    @NonNull
    public final TextView defaultAddress;
    @NonNull
    public final TextView editChangeAddress;
    @NonNull
    public final CheckBox gdprCheckbox;
    @NonNull
    public final CardView mainCard;
    @NonNull
    public final CardView newAddressCard;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CheckBox shipToThisAddress;
    /**
     * Built with sourceId 1 and 2 respectively, and those numbers select onClickNewAddress and
     * onClickedContinue.
     */
    @Nullable
    private final View.OnClickListener newAddressListener;
    @Nullable
    private final View.OnClickListener continueListener;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    private com.elnono.shopping.handlers.ShippingAddressHandler mHandler;
    /**
     * 0x1 marks a new handler and 0x2 a full rebind; the constructor's invalidateAll replaces the
     * initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentShippingAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no observable objects are watched.
        super(bindingComponent, root, 0);

        // Of the 11 slots, only the three tagged views have their marker tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addressLayout = (LinearLayout) bindings[5];
        this.continueButton = (Button) bindings[2];
        this.continueButton.setTag(null);
        this.countrySpinner = (Spinner) bindings[7];
        this.defaultAddress = (TextView) bindings[6];
        this.editChangeAddress = (TextView) bindings[8];
        this.gdprCheckbox = (CheckBox) bindings[10];
        this.mainCard = (CardView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newAddressCard = (CardView) bindings[1];
        this.newAddressCard.setTag(null);
        this.scrollView = (ScrollView) bindings[3];
        this.shipToThisAddress = (CheckBox) bindings[9];
        setRootTag(root);
        // listeners
        newAddressListener = new OnClickListener(this, 1);
        continueListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @NonNull
    public static FragmentShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_shipping_address and constructs this binding
        // for the new view tree.
        return (FragmentShippingAddressBinding) DataBindingUtil.<FragmentShippingAddressBinding>inflate(inflater, R.layout.fragment_shipping_address, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnono.shopping.handlers.ShippingAddressHandler handler = mHandler;

        // Only 0x2 attaches listeners; a handler change (0x1) needs no rebinding because the
        // listeners fetch mHandler on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.continueButton.setOnClickListener(continueListener);
            this.newAddressCard.setOnClickListener(newAddressListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.elnono.shopping.handlers.ShippingAddressHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        switch(sourceId) {
            case 1: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickNewAddress(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickedContinue(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Sets 0x1, which executeBindings does not act on, and notifies under id 13, the id
     * setVariable accepts.
     */
    public void setHandler(@Nullable com.elnono.shopping.handlers.ShippingAddressHandler Handler) {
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
        // Only id 13 is recognised; other ids return false and leave the handler untouched. A
        // value that is not a ShippingAddressHandler throws ClassCastException.
        boolean variableSet = true;
        if (13 == variableId) {
            setHandler((com.elnono.shopping.handlers.ShippingAddressHandler) variable);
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
