/*
 * Binds the profile screen layout to a LoginState view model and a HomeHandlers click target. The
 * constructor finds the views, builds fourteen click listeners numbered 1 to 14 and marks
 * everything dirty. setViewModel and setHandler, or setVariable by id, store new values and set
 * bits in mDirtyFlags. executeBindings later consumes those bits to attach the listeners and to
 * switch between the logged-in scroll view and the logged-out layout. Every click arrives in
 * _internalCallbackOnClick, which reads the handler current at that moment and dispatches by
 * listener number; mDirtyFlags is shared between setters and the binding pass and is only touched
 * under the instance lock.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.session.LoginState;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentProfileBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression are found by resource id instead of a layout tag, and the
     * number stored with each id is its slot in the array mapBindings returns, so slots 17 to 20
     * hold the profile image and the three dashboard labels.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.profile_image, 17);
        sViewsWithIds.put(R.id.wishlist_dashboard, 18);
        sViewsWithIds.put(R.id.addressbook_dashboard, 19);
        sViewsWithIds.put(R.id.order_dashboard, 20);
    }

    @NonNull
    public final TextView addressBookDashboard;
    @NonNull
    public final TextView changePassword;
    @NonNull
    public final TextView dashBoard;
    @NonNull
    public final TextView downloadProducts;
    @NonNull
    public final TextView editAccountInformation;
    @NonNull
    public final TextView logout;
    @NonNull
    public final TextView notification;
    @NonNull
    public final TextView orderDashboard;
    @NonNull
    public final TextView orderReturn;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final TextView reward;
    @NonNull
    public final TextView transaction;
    @NonNull
    public final TextView wishlistDashboard;
    /**
     * Each listener forwards its click to _internalCallbackOnClick with the number it was built
     * with in the constructor; none of them holds the handler, so replacing the handler needs no
     * new listeners.
     */
    @Nullable
    private final View.OnClickListener editAccountListener;
    @Nullable
    private final View.OnClickListener rewardListener;
    @Nullable
    private final View.OnClickListener changePasswordListener;
    @Nullable
    private final View.OnClickListener transactionListener;
    @Nullable
    private final View.OnClickListener dashBoardListener;
    @Nullable
    private final View.OnClickListener notificationListener;
    @Nullable
    private final View.OnClickListener myOrdersListener;
    @Nullable
    private final View.OnClickListener wishlistListener;
    @Nullable
    private final View.OnClickListener addressBookListener;
    @Nullable
    private final View.OnClickListener loginListener;
    @Nullable
    private final View.OnClickListener signUpListener;
    @Nullable
    private final View.OnClickListener downloadListener;
    @Nullable
    private final View.OnClickListener orderReturnListener;
    @Nullable
    private final View.OnClickListener logoutListener;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ScrollView loggedInScroll;
    @NonNull
    private final LinearLayout loggedOutLayout;
    @NonNull
    private final MaterialButton loginButton;
    @NonNull
    private final MaterialButton signUpButton;
    @NonNull
    private final CardView wishlistCard;
    @NonNull
    private final CardView addressBookCard;
    @NonNull
    private final CardView myOrdersCard;
    // variables
    private LoginState mViewModel;
    /**
     * Read afresh on every click rather than captured by the listeners; while it is null, clicks
     * do nothing.
     */
    private com.elnono.shopping.handlers.HomeHandlers mHandler;
    /**
     * Bits of pending work: 0x1 the view model was replaced, 0x2 the handler was replaced, 0x4 a
     * watched field of the view model changed, and 0x10 a full rebind was requested by
     * invalidateAll. The constructor's invalidateAll overwrites the initial -1 with 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to the base class is the number of observable objects this binding watches,
     * here only the view model in local slot 0. Of the 21 slots, 0 to 16 are filled from layout
     * tags and 17 to 20 from sViewsWithIds; only the tagged views get setTag(null), which clears
     * the marker mapBindings used to find them.
     */
    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.addressBookDashboard = (TextView) bindings[19];
        this.changePassword = (TextView) bindings[8];
        this.changePassword.setTag(null);
        this.dashBoard = (TextView) bindings[6];
        this.dashBoard.setTag(null);
        this.downloadProducts = (TextView) bindings[9];
        this.downloadProducts.setTag(null);
        this.editAccountInformation = (TextView) bindings[7];
        this.editAccountInformation.setTag(null);
        this.logout = (TextView) bindings[13];
        this.logout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loggedInScroll = (ScrollView) bindings[1];
        this.loggedInScroll.setTag(null);
        this.loggedOutLayout = (LinearLayout) bindings[14];
        this.loggedOutLayout.setTag(null);
        this.loginButton = (MaterialButton) bindings[15];
        this.loginButton.setTag(null);
        this.signUpButton = (MaterialButton) bindings[16];
        this.signUpButton.setTag(null);
        this.wishlistCard = (CardView) bindings[2];
        this.wishlistCard.setTag(null);
        this.addressBookCard = (CardView) bindings[3];
        this.addressBookCard.setTag(null);
        this.myOrdersCard = (CardView) bindings[4];
        this.myOrdersCard.setTag(null);
        this.notification = (TextView) bindings[5];
        this.notification.setTag(null);
        this.orderDashboard = (TextView) bindings[20];
        this.orderReturn = (TextView) bindings[12];
        this.orderReturn.setTag(null);
        this.profileImage = (CircleImageView) bindings[17];
        this.reward = (TextView) bindings[10];
        this.reward.setTag(null);
        this.transaction = (TextView) bindings[11];
        this.transaction.setTag(null);
        this.wishlistDashboard = (TextView) bindings[18];
        setRootTag(root);
        // listeners
        editAccountListener = new OnClickListener(this, 6);
        rewardListener = new OnClickListener(this, 9);
        changePasswordListener = new OnClickListener(this, 7);
        transactionListener = new OnClickListener(this, 10);
        notificationListener = new OnClickListener(this, 4);
        myOrdersListener = new OnClickListener(this, 3);
        dashBoardListener = new OnClickListener(this, 5);
        loginListener = new OnClickListener(this, 13);
        wishlistListener = new OnClickListener(this, 1);
        addressBookListener = new OnClickListener(this, 2);
        signUpListener = new OnClickListener(this, 14);
        downloadListener = new OnClickListener(this, 8);
        orderReturnListener = new OnClickListener(this, 11);
        logoutListener = new OnClickListener(this, 12);
        // Leaves mDirtyFlags at 0x10 and schedules a first binding pass, which attaches all
        // listeners and sets the initial visibility.
        invalidateAll();
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_profile and constructs this binding for the
        // new view tree; root and attachToRoot keep their usual LayoutInflater meaning.
        return (FragmentProfileBinding) DataBindingUtil.<FragmentProfileBinding>inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((LoginState) object, fieldId);
        }
        return false;
    }

    /**
     * Marks which part of the binding is stale and returns true so the base class schedules a
     * rebind. Field ids 25 and 18 both set 0x4, which executeBindings uses to recompute
     * visibility; any other nonzero field id returns false and causes no rebind.
     */
    private boolean onViewModelChanged(LoginState ViewModel, int fieldId) {
        // 0 marks a change of the whole view model
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Visibility is recomputed when bit 0x1, 0x4 or 0x10 is set (mask 0x15), while listeners are
     * attached only on 0x10. For example, setViewModel alone leaves 0x1: 0x1 & 0x15 is nonzero, so
     * visibility updates, but 0x1 & 0x10 is zero, so the listeners stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLogin = false;
        int loggedInVisibility = 0;
        int loggedOutVisibility = 0;
        LoginState viewModel = mViewModel;
        com.elnono.shopping.handlers.HomeHandlers handler = mHandler;

        if ((dirtyFlags & 0x1dL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read but not bound to any view
                        viewModel.isLoggedIn();
                    }
                }

                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // A null view model leaves viewModelLogin false, which shows the
                        // logged-out layout and hides the logged-in scroll view.
                        viewModelLogin = viewModel.isLogin();
                    }
                    if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModelLogin) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                        }
                    }
                    // The two values are always opposite: one layout is VISIBLE and the other
                    // GONE.
                    loggedOutVisibility = ((viewModelLogin) ? (View.GONE) : (View.VISIBLE));
                    loggedInVisibility = ((viewModelLogin) ? (View.VISIBLE) : (View.GONE));
                }
        }

        // Only invalidateAll sets 0x10, so listeners are attached on the first pass after
        // construction and after any later invalidateAll, not on every variable change. They need
        // no reattaching when the handler changes because they look it up on each click.
        if ((dirtyFlags & 0x10L) != 0) {
            this.changePassword.setOnClickListener(changePasswordListener);
            this.dashBoard.setOnClickListener(dashBoardListener);
            this.downloadProducts.setOnClickListener(downloadListener);
            this.editAccountInformation.setOnClickListener(editAccountListener);
            this.logout.setOnClickListener(logoutListener);
            this.loginButton.setOnClickListener(loginListener);
            this.signUpButton.setOnClickListener(signUpListener);
            this.wishlistCard.setOnClickListener(wishlistListener);
            this.addressBookCard.setOnClickListener(addressBookListener);
            this.myOrdersCard.setOnClickListener(myOrdersListener);
            this.notification.setOnClickListener(notificationListener);
            this.orderReturn.setOnClickListener(orderReturnListener);
            this.reward.setOnClickListener(rewardListener);
            this.transaction.setOnClickListener(transactionListener);
        }
        // Uses the same mask as the computation above, so the two views are only touched when the
        // visibility values were actually computed; otherwise their default of 0, which is
        // View.VISIBLE, would show both layouts.
        if ((dirtyFlags & 0x15L) != 0) {
            this.loggedInScroll.setVisibility(loggedInVisibility);
            this.loggedOutLayout.setVisibility(loggedOutVisibility);
        }
    }

    /**
     * sourceId selects the HomeHandlers method, and the clicked view is passed on to it. If no
     * handler is set, or sourceId has no case, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.elnono.shopping.handlers.HomeHandlers handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        switch(sourceId) {
            case 1: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickWishlist(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickAddressBook(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickMyOrders(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickNotification(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickDashBoard(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickEditAccountInformation(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickChangePassword(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickDownloadProducts(callbackArg_0);
                }
                break;
            }
            case 9: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickReward(callbackArg_0);
                }
                break;
            }
            case 10: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickTransaction(callbackArg_0);
                }
                break;
            }
            case 11: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickOrderReturn(callbackArg_0);
                }
                break;
            }
            case 12: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickLogout(callbackArg_0);
                }
                break;
            }
            case 13: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickLogin(callbackArg_0);
                }
                break;
            }
            case 14: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickSignUp(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Sets 0x2, which no branch of executeBindings tests, because the new handler is picked up on
     * the next click. notifyPropertyChanged(14) uses the id under which setVariable accepts the
     * handler.
     */
    public void setHandler(@Nullable com.elnono.shopping.handlers.HomeHandlers Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * updateRegistration puts this view model in local slot 0, so its later changes reach
     * onFieldChange. Bit 0x1 then makes the next pass recompute visibility.
     */
    public void setViewModel(@Nullable LoginState ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        if (8 == variableId) {
            setViewModel((LoginState) variable);
        }
        else if (14 == variableId) {
            setHandler((com.elnono.shopping.handlers.HomeHandlers) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
