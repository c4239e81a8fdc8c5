/*
 * Maps the home and account screens' clicks to navigation, mostly through Navigator.navigateTo.
 * Account pages go through openAccountPage, which checks LoginState on each click, so a guest sees
 * a login pop-up instead. Browsing clicks all lead to onBrowseClick, which is open and empty here,
 * so they do nothing unless a subclass overrides it. Logout and the wishlist heart call the server
 * directly, and adding to the cart is handed to a new ClickHandler.
 */
package com.elnono.shopping.handlers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.widget.Toast
import android.content.Intent
import com.elnono.shopping.AccountInfoActivity
import com.elnono.shopping.AddrBookActivity
import com.elnono.shopping.ApiResponse
import com.elnono.shopping.CreateAccountActivity
import com.elnono.shopping.DashboardActivity
import com.elnono.shopping.LoginActivity
import com.elnono.shopping.MainActivity
import com.elnono.shopping.MyDownloadsActivity
import com.elnono.shopping.MyWishlistActivity
import com.elnono.shopping.NotificationActivity
import com.elnono.shopping.R
import com.elnono.shopping.Subcategory
import com.elnono.shopping.ViewProductSimple
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.WalletActivity
import com.elnono.shopping.activity.MyOrders
import com.elnono.shopping.activity.OrderReturnView
import com.elnono.shopping.dialog.AppPreferences
import com.elnono.shopping.dialog.MakeToast
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.ProductItem3
import com.elnono.shopping.model.home.CategoryItem
import com.elnono.shopping.model.home.HomeDataModel
import com.elnono.shopping.model.response.WishlistResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import com.elnono.shopping.session.LoginState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The home screen's clicks.
 */
open class HomeHandlers(val activity: Activity) {

    fun onSectionClick(view: View, model: HomeDataModel?) {
        // The section model is not read; every section leads to the same browse action.
        onBrowseClick()
    }

    fun onClickViewAll(view: View) {
        onBrowseClick()
    }

    /** Shows all of the shop's categories, where the host lists them (MainActivityHandler's drawer). */
    open fun onBrowseClick() {
    }

    fun onClickWishlist(view: View) {
        Navigator.navigateTo(activity, MyWishlistActivity::class.java)
    }

    fun onClickAddressBook(view: View) {
        openAccountPage(AddrBookActivity::class.java)
    }

    fun onClickMyOrders(view: View) {
        openAccountPage(MyOrders::class.java)
    }

    fun onClickNotification(view: View) {
        Navigator.navigateTo(activity, NotificationActivity::class.java)
    }

    fun onClickDashBoard(view: View) {
        openAccountPage(DashboardActivity::class.java)
    }

    fun onClickEditAccountInformation(view: View) {
        openAccountPage(AccountInfoActivity::class.java)
    }

    fun onClickChangePassword(view: View) {
        // Opens the same account page as editing, with changePassword set to true.
        openAccountPage(AccountInfoActivity::class.java) { putExtra("changePassword", true) }
    }

    fun onClickDownloadProducts(view: View) {
        openAccountPage(MyDownloadsActivity::class.java)
    }

    fun onClickReward(view: View) {
        // The tab extra picks the WalletActivity tab: 0 from reward, 1 from transaction.
        openAccountPage(WalletActivity::class.java) { putExtra("tab", 0) }
    }

    fun onClickTransaction(view: View) {
        openAccountPage(WalletActivity::class.java) { putExtra("tab", 1) }
    }

    fun onClickOrderReturn(view: View) {
        openAccountPage(OrderReturnView::class.java)
    }

    /**
     * Ends the session on the server, keeps the guest session it gives instead, and reloads the
     * home for the guest.
     */
    fun onClickLogout(view: View) {
        // Both callback paths dismiss this dialog before doing anything else.
        AlertDialogHelper().showProgressDialog(activity)
        NetworkManager.logout(activity, CallbackWrapper(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                AlertDialogHelper.dismissSweetAlertBox()
                val token = response.body()?.token
                // Without a token from the server, the session is left unchanged and only a toast
                // shows.
                if (token == null) {
                    MakeToast().shortToast(activity, activity.getString(R.string.server_unreachable))
                    return
                }
                AppPreferences.logOut(activity, token)
                // FLAG_ACTIVITY_CLEAR_TOP closes the screens above an existing MainActivity, so
                // pages opened while logged in do not stay on the stack.
                Navigator.navigateTo(activity, MainActivity::class.java) { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                AlertDialogHelper.dismissSweetAlertBox()
                MakeToast().shortToast(activity, activity.getString(R.string.server_unreachable))
            }
        }, activity))
    }

    fun onClickLogin(view: View) {
        Navigator.navigateTo(activity, LoginActivity::class.java)
    }

    fun onClickSignUp(view: View) {
        // Cleared here, while registration from the checkout dialog sets it, so the flag reflects
        // where sign-up started.
        CreateAccountActivity.redirectFlag = false
        Navigator.navigateTo(activity, CreateAccountActivity::class.java)
    }

    /** A page of the customer's own account; a guest is asked to log in instead. */
    private fun openAccountPage(page: Class<*>, block: Intent.() -> Unit = {}) {
        // Checked on every click, so a login or logout since the screen opened is respected.
        if (LoginState(activity).isLogin()) {
            Navigator.navigateTo(activity, page, null, block)
        } else {
            // The page is not opened; the pop-up says that login is required.
            AlertDialogHelper().showWarningLoginPopUp(activity, "", activity.getString(R.string.login_required_msg), "")
        }
    }

    /** A product card's picture or card itself: opens the product. */
    fun viewProduct(view: View, item: ProductItem3?) {
        // A null item does nothing.
        if (item != null) {
            openProductPage(item)
        }
    }

    private fun openProductPage(item: ProductItem3) {
        ViewProductSimple.open(activity, item.id, item.name)
    }

    /** A product card's text: shows more products, as "view all" does. */
    fun viewMore(view: View) {
        onClickViewAll(view)
    }

    /**
     * A product card's heart: a customer's tap puts the product on the wishlist or takes it off, as
     * the server answers, and the card shows the new state; a guest is asked to log in.
     */
    fun handleWishlist(view: View, item: ProductItem3?) {
        // A null item or id returns before the login check.
        val productId = item?.id ?: return
        if (!LoginState(activity).isLogin()) {
            AlertDialogHelper().showWarningLoginPopUp(activity, "", activity.getString(R.string.product_item_wishlist_login), productId)
            return
        }
        // Unlike ClickHandler.toggleWishlist, this path shows a progress dialog, and an error
        // pop-up instead of a toast on failure.
        AlertDialogHelper().showProgressDialog(activity)
        NetworkManager.WishlistApi.addToWishlist(activity, productId, CallbackWrapper(object : Callback<WishlistResponse> {
            override fun onResponse(call: Call<WishlistResponse>, response: Response<WishlistResponse>) {
                AlertDialogHelper.dismissSweetAlertBox()
                val body = response.body()
                if (body?.status == 0) {
                    // A null isWishlisted counts as false. The item changes in place, and the
                    // binding below redraws the card from it.
                    item.setWishlisted(body.isWishlisted == true)
                    DataBindingUtil.findBinding<ViewDataBinding>(view)?.invalidateAll()
                    Toast.makeText(activity, body.message, Toast.LENGTH_SHORT).show()
                } else {
                    AlertDialogHelper().showErrorPopUp(activity, "",
                            body?.message ?: activity.getString(R.string.product_item_wishlist_failed))
                }
            }

            override fun onFailure(call: Call<WishlistResponse>, t: Throwable) {
                AlertDialogHelper.dismissSweetAlertBox()
                AlertDialogHelper().showErrorPopUp(activity, "", activity.getString(R.string.product_item_wishlist_failed))
            }
        }, activity))
    }

    fun addToCart(view: View, item: ProductItem3?) {
        // A new ClickHandler is made on each tap; it holds only the activity, so nothing carries
        // over between taps.
        ClickHandler(activity).addToCart(item?.id)
    }

    companion object {
        /** Opens Subcategory on the category, with the extras it reads. */
        fun openCategory(context: Context, category: CategoryItem) {
            // Unwraps ContextWrapper layers until an Activity is found; a view's theme wrapper,
            // for example, leads to its activity. A context that is neither, such as the
            // Application, ends the loop, and the cast below then throws.
            var activity = context
            while (activity !is Activity && activity is ContextWrapper) {
                activity = activity.baseContext
            }
            // The category's name, id, dominant colour and image go under fixed keys, which must
            // match what Subcategory reads.
            Navigator.navigateTo(activity as Activity, Subcategory::class.java) {
                putExtra("CATEGORY_NAME", category.name)
                putExtra("id", category.id)
                putExtra("dominant", category.dominantColor)
                putExtra("image", category.image)
            }
        }
    }
}
