/*
 * Holds typed references to the cart screen's views and routes taps on seven of them to a
 * CartHandler. The constructor looks up every view once through mapBindings and keeps each in a
 * final field. It then creates seven click listeners, each with its own source id, and calls
 * invalidateAll so that the first executeBindings attaches them. A tap enters
 * _internalCallbackOnClick with that id, which reads the current mHandler and calls the matching
 * handler method, or does nothing while no handler is set. mDirtyFlags is guarded by synchronizing
 * on this and records what executeBindings still has to apply.
 */
package com.elnono.shopping.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.view.View;

import com.elnono.shopping.R;

/**
 * Implementing OnClickListener.Listener lets each listener made in the constructor call back into
 * this object's _internalCallbackOnClick with its own id.
 */
public class CartBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array, for views found by id rather than by
     * a binding tag; filled once in the static block.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.TextView continueShopButton;
    @NonNull
    public final android.support.v7.widget.CardView couponContainer;
    @NonNull
    public final android.widget.EditText couponEditText;
    @NonNull
    public final android.widget.Button discountApplyButton;
    @NonNull
    public final android.widget.Button discountCancelButton;
    @NonNull
    public final android.widget.EditText discountCodeEditText;
    @NonNull
    public final android.widget.TextView emptyCartButton;
    @NonNull
    public final android.widget.TextView emptyCartText;
    @NonNull
    public final android.widget.Button emptyCartTitle;
    @NonNull
    public final android.widget.Button errorButton;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.TextView itemsOnTop;
    @NonNull
    public final android.widget.LinearLayout linearLaoyutAddMoreFromWishlist;
    @NonNull
    public final android.widget.LinearLayout linearLaoyutAddMoreFromWishlistChild;
    @NonNull
    public final android.widget.LinearLayout linearLaoyutApplyVoucher;
    @NonNull
    public final android.widget.LinearLayout linearLaoyutCartTotals;
    @NonNull
    public final android.widget.LinearLayout linearLaoyutDiscount;
    @NonNull
    public final android.widget.LinearLayout linearLaoyutDiscountTop;
    @NonNull
    public final android.widget.LinearLayout linearLayoutMain;
    @NonNull
    public final android.widget.ProgressBar mainProgressBar;
    @NonNull
    public final android.widget.TextView outOfStockError;
    @NonNull
    public final android.support.design.button.MaterialButton proceedToCheckoutButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCartItemList;
    @NonNull
    public final android.widget.Button rewardButton;
    @NonNull
    public final android.support.v7.widget.CardView rewardCard;
    @NonNull
    public final android.widget.LinearLayout rewardDiscountTop;
    @NonNull
    public final android.widget.EditText rewardEditText;
    @NonNull
    public final android.widget.TextView rewardPointsText;
    @NonNull
    public final android.widget.TextView rewardText;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout scrollViewMainContainer;
    @NonNull
    public final android.widget.RelativeLayout svHeader;
    @NonNull
    public final android.widget.ScrollView svParent;
    @NonNull
    public final android.view.View toolbar;
    @NonNull
    public final android.widget.TextView totalAmountOnTop;
    @NonNull
    public final android.support.v7.widget.CardView voucherContainer;
    @NonNull
    public final android.widget.EditText voucherEditText;
    /**
     * Read at tap time rather than captured by the listeners, so replacing or clearing it takes
     * effect on the next tap without rebinding; null means taps are ignored.
     */
    @Nullable
    private com.elnono.shopping.handlers.CartHandler mHandler;
    /**
     * These four views are private, so outside code cannot reach them; their only use here is to
     * receive click listeners in executeBindings.
     */
    @NonNull
    private final android.support.design.button.MaterialButton headerButton;
    @NonNull
    private final android.widget.TextView couponCodeText;
    @NonNull
    private final android.widget.Button couponCodeButton;
    @NonNull
    private final android.widget.Button voucherCodeButton;
    @Nullable
    private final android.view.View.OnClickListener headerClickListener;
    @Nullable
    private final android.view.View.OnClickListener continueShopClickListener;
    @Nullable
    private final android.view.View.OnClickListener emptyCartClickListener;
    @Nullable
    private final android.view.View.OnClickListener couponCodeTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener couponCodeButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener voucherCodeClickListener;
    @Nullable
    private final android.view.View.OnClickListener proceedToCheckoutClickListener;
    @NonNull
    public final android.widget.ImageView wishListImage;
    @NonNull
    public final android.widget.TextView wishListText;
    /**
     * Bit 0x1 marks a handler change and bit 0x2 a full invalidation. Starting at -1L sets every
     * bit until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slots 9 to 43 are filled by id. Together with the root and tagged views in slots 0 to 8,
        // they make up the 44 entries passed to mapBindings, so every slot number here must be
        // unique and below 44.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.svHeader, 10);
        sViewsWithIds.put(R.id.errorTv, 11);
        sViewsWithIds.put(R.id.emptyCart, 12);
        sViewsWithIds.put(R.id.errorBStn, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.scrollViewMainContainer, 15);
        sViewsWithIds.put(R.id.outOfStockError, 16);
        sViewsWithIds.put(R.id.itemsOnTop, 17);
        sViewsWithIds.put(R.id.totalAmountOnTop, 18);
        sViewsWithIds.put(R.id.linearLayoutMain, 19);
        sViewsWithIds.put(R.id.cart_recycler, 20);
        sViewsWithIds.put(R.id.linearLaoyutAddMoreFromWishlist, 21);
        sViewsWithIds.put(R.id.linearLaoyutAddMoreFromWishlistChild, 22);
        sViewsWithIds.put(R.id.WishListImage, 23);
        sViewsWithIds.put(R.id.WishListText, 24);
        sViewsWithIds.put(R.id.EmptyCartTitle, 25);
        sViewsWithIds.put(R.id.linearLaoyutDiscountTop, 26);
        sViewsWithIds.put(R.id.reward_card, 27);
        sViewsWithIds.put(R.id.rewardDiscountTop, 28);
        sViewsWithIds.put(R.id.reward_tv, 29);
        sViewsWithIds.put(R.id.reward_points_tv, 30);
        sViewsWithIds.put(R.id.reward_edittxt, 31);
        sViewsWithIds.put(R.id.reward_button, 32);
        sViewsWithIds.put(R.id.coupon_container, 33);
        sViewsWithIds.put(R.id.coupon_edittxt, 34);
        sViewsWithIds.put(R.id.voucher_container, 35);
        sViewsWithIds.put(R.id.linearLaoyutApplyVoucher, 36);
        sViewsWithIds.put(R.id.voucher_edittxt, 37);
        sViewsWithIds.put(R.id.linearLaoyutCartTotals, 38);
        sViewsWithIds.put(R.id.linearLaoyutDiscount, 39);
        sViewsWithIds.put(R.id.discoutCOdeET, 40);
        sViewsWithIds.put(R.id.discountApplyBtn, 41);
        sViewsWithIds.put(R.id.discountCancelBtn, 42);
        sViewsWithIds.put(R.id.main_progress_bar, 43);
    }
    
    public CartBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and returns 44 slots: the root at 0, tagged views
        // at their tag index, and id-mapped views at the slot given in sViewsWithIds. A cast below
        // throws ClassCastException if the layout changes a view's type.
        final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        this.emptyCartTitle = (android.widget.Button) bindings[25];
        this.wishListImage = (android.widget.ImageView) bindings[23];
        this.wishListText = (android.widget.TextView) bindings[24];
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        // Only views in slots 0 to 8 have their binding tag cleared after lookup; views in higher
        // slots were located by id and carry no such tag.
        this.appBarLayout.setTag(null);
        this.continueShopButton = (android.widget.TextView) bindings[3];
        this.continueShopButton.setTag(null);
        this.couponContainer = (android.support.v7.widget.CardView) bindings[33];
        this.couponEditText = (android.widget.EditText) bindings[34];
        this.discountApplyButton = (android.widget.Button) bindings[41];
        this.discountCancelButton = (android.widget.Button) bindings[42];
        this.discountCodeEditText = (android.widget.EditText) bindings[40];
        this.emptyCartButton = (android.widget.TextView) bindings[4];
        this.emptyCartButton.setTag(null);
        this.emptyCartText = (android.widget.TextView) bindings[12];
        this.errorButton = (android.widget.Button) bindings[13];
        this.errorText = (android.widget.TextView) bindings[11];
        this.itemsOnTop = (android.widget.TextView) bindings[17];
        this.linearLaoyutAddMoreFromWishlist = (android.widget.LinearLayout) bindings[21];
        this.linearLaoyutAddMoreFromWishlistChild = (android.widget.LinearLayout) bindings[22];
        this.linearLaoyutApplyVoucher = (android.widget.LinearLayout) bindings[36];
        this.linearLaoyutCartTotals = (android.widget.LinearLayout) bindings[38];
        this.linearLaoyutDiscount = (android.widget.LinearLayout) bindings[39];
        this.linearLaoyutDiscountTop = (android.widget.LinearLayout) bindings[26];
        this.linearLayoutMain = (android.widget.LinearLayout) bindings[19];
        this.mainProgressBar = (android.widget.ProgressBar) bindings[43];
        this.headerButton = (android.support.design.button.MaterialButton) bindings[2];
        this.headerButton.setTag(null);
        this.couponCodeText = (android.widget.TextView) bindings[5];
        this.couponCodeText.setTag(null);
        this.couponCodeButton = (android.widget.Button) bindings[6];
        this.couponCodeButton.setTag(null);
        this.voucherCodeButton = (android.widget.Button) bindings[7];
        this.voucherCodeButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.outOfStockError = (android.widget.TextView) bindings[16];
        this.proceedToCheckoutButton = (android.support.design.button.MaterialButton) bindings[8];
        this.proceedToCheckoutButton.setTag(null);
        this.rewardButton = (android.widget.Button) bindings[32];
        this.rewardCard = (android.support.v7.widget.CardView) bindings[27];
        this.rewardDiscountTop = (android.widget.LinearLayout) bindings[28];
        this.rewardEditText = (android.widget.EditText) bindings[31];
        this.rewardPointsText = (android.widget.TextView) bindings[30];
        this.rewardText = (android.widget.TextView) bindings[29];
        this.rvCartItemList = (android.support.v7.widget.RecyclerView) bindings[20];
        this.scrollViewMainContainer = (android.widget.LinearLayout) bindings[15];
        this.svHeader = (android.widget.RelativeLayout) bindings[10];
        this.svParent = (android.widget.ScrollView) bindings[14];
        this.toolbar = (android.view.View) bindings[9];
        this.totalAmountOnTop = (android.widget.TextView) bindings[18];
        this.voucherContainer = (android.support.v7.widget.CardView) bindings[35];
        this.voucherEditText = (android.widget.EditText) bindings[37];
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        this.couponCodeTextClickListener = new OnClickListener(this, 4);
        // Each listener's number is the sourceId that _internalCallbackOnClick switches on. For
        // example, a tap on proceedToCheckoutButton arrives as 7 and reaches
        // onClickProceedToCheckout, so these numbers must stay in step with the case labels.
        this.proceedToCheckoutClickListener = new OnClickListener(this, 7);
        this.continueShopClickListener = new OnClickListener(this, 2);
        this.couponCodeButtonClickListener = new OnClickListener(this, 5);
        this.emptyCartClickListener = new OnClickListener(this, 3);
        this.voucherCodeClickListener = new OnClickListener(this, 6);
        this.headerClickListener = new OnClickListener(this, 1);
        // Sets the full-invalidation bit and schedules a rebind; that rebind is what first
        // attaches the listeners above to their views.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings acts
                // only on 0x2 in any case.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone handler-change bit that
            // executeBindings would not act on.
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
        // Only variable id 13 is recognised, the same id setHandler reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (13 == variableId) {
            setHandler((com.elnono.shopping.handlers.CartHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, which detaches the handler so that later taps are ignored.
     */
    public void setHandler(@Nullable com.elnono.shopping.handlers.CartHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks only the handler bit, so no listener is reattached. For example, flags at 0x0
            // become 0x1, and the rebind then finds 0x1 & 0x2 == 0 and does nothing. The new
            // handler is read by _internalCallbackOnClick on the next tap.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 13 changed, before the rebind is
        // requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * No observable fields are bound, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change made while the views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnono.shopping.handlers.CartHandler handler = mHandler;
        // Listeners are attached only on a full invalidation. This runs once after the
        // constructor's invalidateAll, and each later invalidateAll reattaches the same listener
        // objects.
        if ((dirtyFlags & 0x2L) != 0) {
            this.continueShopButton.setOnClickListener(continueShopClickListener);
            this.emptyCartButton.setOnClickListener(emptyCartClickListener);
            this.headerButton.setOnClickListener(headerClickListener);
            this.couponCodeText.setOnClickListener(couponCodeTextClickListener);
            this.couponCodeButton.setOnClickListener(couponCodeButtonClickListener);
            this.voucherCodeButton.setOnClickListener(voucherCodeClickListener);
            this.proceedToCheckoutButton.setOnClickListener(proceedToCheckoutClickListener);
        }
    }

    /**
     * Receives taps from all seven listeners. The handler is copied into a local on entry, so a
     * concurrent setHandler(null) cannot clear it between the null check and the call. An id with
     * no case is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elnono.shopping.handlers.CartHandler handler = mHandler;
        boolean handlerBoolean = false;

        switch(sourceId) {
            case 1: {
                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {
                    // Unlike the other cases, onClickHeaderButton is called without the tapped
                    // view.
                    handler.onClickHeaderButton();
                }
                break;
            }
            // Case 4 (couponCodeText) and case 5 (couponCodeButton) both call onclickCouponCode
            // with the tapped view, so the handler has to inspect the view if it needs to tell
            // them apart.
            case 4: {
                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {
                    handler.onclickCouponCode(callbackArg_0);
                }
                break;
            }
            case 7: {



                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {



                    handler.onClickProceedToCheckout(callbackArg_0);
                }
                break;
            }
            case 5: {
                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {
                    handler.onclickCouponCode(callbackArg_0);
                }
                break;
            }
            case 6: {
                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {
                    handler.onClickVoucherCode(callbackArg_0);
                }
                break;
            }
            case 2: {
                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {
                    handler.onClickContinueShop(callbackArg_0);
                }
                break;
            }
            case 3: {
                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {
                    handler.onClickEmptyCart(callbackArg_0);
                }
                break;
            }
        }
    }
}
