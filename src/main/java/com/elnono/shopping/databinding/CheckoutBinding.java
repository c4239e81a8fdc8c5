/*
 * Holds typed references to the checkout screen's views and forwards taps on five step images to a
 * CheckoutHandler. The constructor maps fifteen views through mapBindings and creates one click
 * listener per image, with source ids 1 to 5. It then calls invalidateAll so that executeBindings
 * attaches those listeners on the first rebind. _internalCallbackOnClick matches the id to a
 * handler method and skips the call while no handler is set. Replacing the handler only marks a
 * flag: the listeners stay attached and read the current handler at each tap.
 */
package com.elnono.shopping.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.view.View;

import com.elnono.shopping.R;

public class CheckoutBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.view.View billingPipeView;
    @NonNull
    public final android.view.View billingPipeView1;
    @NonNull
    public final android.view.View billingPipeView12;
    @NonNull
    public final android.widget.FrameLayout checkoutContainer;
    @NonNull
    public final android.widget.ImageView confirmOrderImage;
    @NonNull
    public final android.view.View confirmPipeView;
    @NonNull
    public final android.view.View confirmPipeView12;
    @NonNull
    public final android.widget.ImageView paymentAddressImage;
    @NonNull
    public final android.widget.ImageView paymentAddress1Image;
    @NonNull
    public final android.widget.ImageView paymentMethodImage;
    @NonNull
    public final android.view.View paymentPipeView;
    @NonNull
    public final android.widget.ImageView shippingMethodImage;
    @NonNull
    public final android.view.View toolbar;
    @Nullable
    private com.elnono.shopping.handlers.CheckoutHandler mHandler;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener paymentAddressClickListener;
    @Nullable
    private final android.view.View.OnClickListener paymentMethodClickListener;
    @Nullable
    private final android.view.View.OnClickListener confirmOrderClickListener;
    @Nullable
    private final android.view.View.OnClickListener paymentAddress1ClickListener;
    @Nullable
    private final android.view.View.OnClickListener shippingMethodClickListener;
    /**
     * Bit 0x1 marks a handler change and 0x2 a full invalidation; the constructor's invalidateAll
     * replaces the -1L start with 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slots 7 to 14 are filled by id. Slots 0 to 6 hold the root, the app bar layout and the
        // five tappable images, which carry binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.billing_pipeView12, 8);
        sViewsWithIds.put(R.id.billing_pipeView, 9);
        sViewsWithIds.put(R.id.billing_pipeView1, 10);
        sViewsWithIds.put(R.id.payment_pipeView, 11);
        sViewsWithIds.put(R.id.confirm_pipeView, 12);
        sViewsWithIds.put(R.id.confirm_pipeView12, 13);
        sViewsWithIds.put(R.id.checkout_container, 14);
    }
    
    public CheckoutBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 15 slots; each cast below throws ClassCastException if the layout changes a
        // view's type.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        // Tag clearing applies only to the views in slots 0 to 6; views found by id are left as
        // they are.
        this.appBarLayout.setTag(null);
        this.paymentAddressImage = (android.widget.ImageView) bindings[2];
        this.paymentAddressImage.setTag(null);
        this.paymentAddress1Image = (android.widget.ImageView) bindings[3];
        this.paymentAddress1Image.setTag(null);
        this.billingPipeView = (android.view.View) bindings[9];
        this.billingPipeView1 = (android.view.View) bindings[10];
        this.billingPipeView12 = (android.view.View) bindings[8];
        this.checkoutContainer = (android.widget.FrameLayout) bindings[14];
        this.confirmOrderImage = (android.widget.ImageView) bindings[6];
        this.confirmOrderImage.setTag(null);
        this.confirmPipeView = (android.view.View) bindings[12];
        this.confirmPipeView12 = (android.view.View) bindings[13];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paymentMethodImage = (android.widget.ImageView) bindings[5];
        this.paymentMethodImage.setTag(null);
        this.paymentPipeView = (android.view.View) bindings[11];
        this.shippingMethodImage = (android.widget.ImageView) bindings[4];
        this.shippingMethodImage.setTag(null);
        this.toolbar = (android.view.View) bindings[7];
        setRootTag(root);
        // listeners
        this.paymentAddressClickListener = new OnClickListener(this, 1);
        this.paymentMethodClickListener = new OnClickListener(this, 4);
        this.confirmOrderClickListener = new OnClickListener(this, 5);
        this.paymentAddress1ClickListener = new OnClickListener(this, 2);
        this.shippingMethodClickListener = new OnClickListener(this, 3);
        // Schedules the first rebind, which attaches the five listeners.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending handler bit; only 0x2 is acted
                // on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 13, the same id reported by setHandler; any other id returns
        // false.
        if (13 == variableId) {
            setHandler((com.elnono.shopping.handlers.CheckoutHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed and makes later taps do nothing; the listeners are not reattached, because
     * each tap reads mHandler.
     */
    public void setHandler(@Nullable com.elnono.shopping.handlers.CheckoutHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Snapshot and clear under the lock, so updates made meanwhile set new bits for another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnono.shopping.handlers.CheckoutHandler handler = mHandler;
        // Listeners are attached only on a full invalidation; a handler change alone (0x1) skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.paymentAddressImage.setOnClickListener(paymentAddressClickListener);
            this.paymentAddress1Image.setOnClickListener(paymentAddress1ClickListener);
            this.confirmOrderImage.setOnClickListener(confirmOrderClickListener);
            this.paymentMethodImage.setOnClickListener(paymentMethodClickListener);
            this.shippingMethodImage.setOnClickListener(shippingMethodClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elnono.shopping.handlers.CheckoutHandler handler = mHandler;
        boolean handlerBoolean = false;

        // Each call receives the tapped image view; an id without a case is ignored.
        switch(sourceId) {
            case 1: {
                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {
                    handler.onClickPaymentAddress(callbackArg_0);
                }
                break;
            }
            case 4: {
                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {
                    handler.onClickPaymentMethod(callbackArg_0);
                }
                break;
            }
            case 2: {
                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {
                    handler.onClickPaymentAddress1(callbackArg_0);
                }
                break;
            }
            case 5: {
                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {
                    handler.onClickConfirmOrderMethod(callbackArg_0);
                }
                break;
            }
            case 3: {
                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {
                    handler.onClickShippingMethod(callbackArg_0);
                }
                break;
            }
        }
    }
}
