/*
 * Binds a checkout address layout to an AddressHandler so that taps on three views are forwarded
 * to it. The constructor maps thirteen view slots, creates one callback per click source with ids
 * 1 to 3, and calls invalidateAll, which sets bit 0x2. The first executeBindings sees that bit and
 * attaches the listeners. Setting the handler later sets only bit 0x1, which executeBindings does
 * not test, so listeners are attached once and read the current handler at click time. Clicks
 * arriving while the handler is null are dropped.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.elnono.shopping.R;

public class CheckoutAddressBinding2 extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Indices start at 4. Slots 0 to 3 hold the root, shipToAddressLayout, shippingCard and
     * checkoutButton, which this table does not list and whose tags the constructor clears.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.scroll_view, 4);
        viewIdMap.put(R.id.main_card, 5);
        viewIdMap.put(R.id.address, 6);
        viewIdMap.put(R.id.error_tv, 7);
        viewIdMap.put(R.id.default_address, 8);
        viewIdMap.put(R.id.countrySpinner, 9);
        viewIdMap.put(R.id.edit_change_address, 10);
        viewIdMap.put(R.id.ship_to_this_address, 11);
        viewIdMap.put(R.id.billing_checkout_continue, 12);
    }
    // views
    public final android.widget.LinearLayout addressContainer;
    public final android.widget.LinearLayout continueLayout;
    public final android.widget.Spinner countrySpinner;
    public final android.widget.TextView defaultAddress;
    public final android.widget.TextView editChangeAddress;
    public final android.widget.TextView errorText;
    public final android.support.v7.widget.CardView mainCard;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout shipToAddressLayout;
    private final android.widget.Button checkoutButton;
    public final android.support.v7.widget.CardView shippingCard;
    public final android.widget.ScrollView scrollView;
    public final android.widget.CheckBox shipToThisAddressCheckBox;
    // variables
    private com.elnono.shopping.handlers.AddressHandler handler;
    // listeners
    private final android.view.View.OnClickListener editChangeListener;
    private final android.view.View.OnClickListener continueListener;
    private final android.view.View.OnClickListener newAddressListener;
    // status
    private long pendingFlags = -1L;

    public CheckoutAddressBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root, three unlisted views in slots 1 to 3, and nine mapped views in
        // slots 4 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIdMap);
        this.addressContainer = (android.widget.LinearLayout) bindings[6];
        this.continueLayout = (android.widget.LinearLayout) bindings[12];
        this.countrySpinner = (android.widget.Spinner) bindings[9];
        this.defaultAddress = (android.widget.TextView) bindings[8];
        this.editChangeAddress = (android.widget.TextView) bindings[10];
        this.errorText = (android.widget.TextView) bindings[7];
        this.mainCard = (android.support.v7.widget.CardView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shipToAddressLayout = (android.widget.LinearLayout) bindings[1];
        this.shipToAddressLayout.setTag(null);
        this.checkoutButton = (android.widget.Button) bindings[3];
        this.checkoutButton.setTag(null);
        this.shippingCard = (android.support.v7.widget.CardView) bindings[2];
        this.shippingCard.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[4];
        this.shipToThisAddressCheckBox = (android.widget.CheckBox) bindings[11];
        setRootTag(root);
        // listeners
        editChangeListener = new OnClickListener(this, 1);
        continueListener = new OnClickListener(this, 3);
        newAddressListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit executeBindings tests before attaching the click
                // listeners.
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
            // 13 is the only variable id this binding accepts, and it is used for the handler. Any
            // other id returns false, telling the caller the value was not applied.
            if (13 == variableId) {
                // Throws ClassCastException if an object of another type is passed under id 13.
                setHandler((com.elnono.shopping.handlers.AddressHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHandler(com.elnono.shopping.handlers.AddressHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler dirty. executeBindings does not test it, so the rebind
            // requested below leaves the attached listeners as they are.
            pendingFlags |= 0x1L;
        }
        // Notifies observers of property 13, then schedules a rebind.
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
        com.elnono.shopping.handlers.AddressHandler handler = this.handler;
        // Example: after construction pendingFlags is 2, so 2 & 0x2 is nonzero and the listeners
        // are attached. A later setHandler alone leaves flags at 1, and 1 & 0x2 = 0 skips this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {
            // shipToAddressLayout leads to onClickEditChange, checkoutButton to onClickedContinue
            // and shippingCard to onClickNewAddress, matched through the source ids of the
            // listeners.
            this.shipToAddressLayout.setOnClickListener(editChangeListener);
            this.checkoutButton.setOnClickListener(continueListener);
            this.shippingCard.setOnClickListener(newAddressListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Any id other than 1
        // to 3 matches no case and does nothing.
        switch(sourceId) {
            // Source 1 forwards the clicked view to onClickEditChange when a handler is set and
            // ignores the click otherwise.
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.elnono.shopping.handlers.AddressHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickEditChange(callbackArg_0);
                }
                break;
            }
            // Source 2 goes to onClickNewAddress under the same null check.
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.elnono.shopping.handlers.AddressHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickNewAddress(callbackArg_0);
                }
                break;
            }
            // Source 3 goes to onClickedContinue under the same null check.
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.elnono.shopping.handlers.AddressHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClickedContinue(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
