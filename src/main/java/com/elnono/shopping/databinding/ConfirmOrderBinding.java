/*
 * Binds an order-confirmation layout to a ConfirmOrderHandler, forwarding taps on the confirm
 * button to its onClickedContinue. The constructor maps seven view slots, creates a single click
 * callback with source id 1 and sets bit 0x2, so the first executeBindings attaches that callback
 * to the button. setHandler stores the handler and sets bit 0x1, which executeBindings does not
 * test. The handler is read when a click arrives instead, and clicks with no handler are dropped.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.elnono.shopping.R;

public class ConfirmOrderBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Indices start at 2 because slot 0 is the root and slot 1 the confirm button, neither
        // listed here. The constructor clears the button's tag.
        viewIdMap.put(R.id.scroll_view, 2);
        viewIdMap.put(R.id.shipping_address, 3);
        viewIdMap.put(R.id.ship_to_this_address, 4);
        viewIdMap.put(R.id.confirmOrderRecyclerview, 5);
        viewIdMap.put(R.id.product_total_ll, 6);
    }
    // views
    public final android.widget.Button confirmButton;
    public final android.support.v7.widget.RecyclerView productsRecyclerView;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout productTotalLayout;
    public final android.widget.ScrollView scrollView;
    public final android.widget.CheckBox shipToThisAddressCheckBox;
    public final android.widget.LinearLayout shippingAddressLayout;
    // variables
    private com.elnono.shopping.handlers.ConfirmOrderHandler handler;
    // listeners
    private final android.view.View.OnClickListener continueListener;
    // status
    private long pendingFlags = -1L;

    public ConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root, the confirm button and the five mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIdMap);
        this.confirmButton = (android.widget.Button) bindings[1];
        this.confirmButton.setTag(null);
        this.productsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productTotalLayout = (android.widget.LinearLayout) bindings[6];
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.shipToThisAddressCheckBox = (android.widget.CheckBox) bindings[4];
        this.shippingAddressLayout = (android.widget.LinearLayout) bindings[3];
        setRootTag(root);
        // listeners
        continueListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings checks before attaching the click listener.
                pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 13 is accepted. Other ids return false and leave the handler
            // unchanged.
            if (13 == variableId) {
                setHandler((com.elnono.shopping.handlers.ConfirmOrderHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHandler(com.elnono.shopping.handlers.ConfirmOrderHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Marks the handler bit. executeBindings ignores it, so the attached listener stays in
            // place and simply sees the new handler on the next click.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        com.elnono.shopping.handlers.ConfirmOrderHandler handler = this.handler;
        // True on the first bind after construction or invalidateAll, when flags are 2. False when
        // only setHandler ran, when flags are 1.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(continueListener);
        }
    }

    // Only one click source exists, so the source id is not checked.
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.elnono.shopping.handlers.ConfirmOrderHandler handler = this.handler;


        // Uses the local copy so the check and the call see the same handler. With no handler set,
        // the tap does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onClickedContinue(callbackArg_0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
