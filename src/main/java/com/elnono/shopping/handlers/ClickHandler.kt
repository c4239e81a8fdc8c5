/*
 * Gives product cards three actions through public methods, openProduct, toggleWishlist and
 * addToCart, which CategoryHandler and HomeHandlers also call with plain product ids. The
 * card-facing methods accept any ProductItem3 but act only on HomePageAdapteModel items, since any
 * other kind gives a null id. Both network methods show the server's message whatever the status,
 * and a failed request shows a generic one.
 */
package com.elnono.shopping.handlers

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.Toast
import com.elnono.shopping.BaseActivity
import com.elnono.shopping.CartBadge
import com.elnono.shopping.R
import com.elnono.shopping.ViewProductSimple
import com.elnono.shopping.adapterModel.HomePageAdapteModel
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.dialog.AppPreferences
import com.elnono.shopping.helper.Constants
import com.elnono.shopping.model.CartData
import com.elnono.shopping.model.ProductItem3
import com.elnono.shopping.model.response.WishlistResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import com.elnono.shopping.session.LoginState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A product card's clicks in a product list: the card opens the product, the heart adds it to or
 * takes it off the customer's wishlist (a guest is asked to log in), and the action button puts
 * one in the cart.
 */
class ClickHandler(val activity: Activity) {

    fun onItemClick(view: View, product: ProductItem3?) {
        // Other ProductItem3 kinds reach ViewProductSimple.open with a null id.
        openProduct((product as? HomePageAdapteModel)?.productId)
    }

    fun onWishlistClick(view: View, product: ProductItem3?) {
        val item = product as? HomePageAdapteModel ?: return
        toggleWishlist(view, item.productId) { item.setWishlisted(it) }
    }

    fun onActionClick(view: View, product: ProductItem3?) {
        addToCart((product as? HomePageAdapteModel)?.productId)
    }

    fun openProduct(productId: String?) {
        ViewProductSimple.open(activity, productId, null)
    }

    /** Tells the card of view the new state the server answers with, and shows its message. */
    fun toggleWishlist(view: View, productId: String?, onChange: (Boolean) -> Unit) {
        if (productId == null) return
        // A guest never reaches the server; the product id goes with the login pop-up.
        if (!LoginState(activity).isLogin()) {
            AlertDialogHelper().showWarningLoginPopUp(activity, "", activity.getString(R.string.guest_wishlist_msg), productId)
            return
        }
        // The same addToWishlist call both adds and removes; the body's isWishlisted says which
        // state resulted.
        NetworkManager.WishlistApi.addToWishlist(activity, productId, CallbackWrapper(object : Callback<WishlistResponse> {
            override fun onResponse(call: Call<WishlistResponse>, response: Response<WishlistResponse>) {
                val body = response.body()
                if (body?.status == 0) {
                    // A null isWishlisted counts as false.
                    onChange(body.isWishlisted == true)
                    // Rebinds the card found from the view so that it draws the state onChange
                    // just set; a view with no binding is left as it is.
                    DataBindingUtil.findBinding<ViewDataBinding>(view)?.invalidateAll()
                }
                showMessage(body?.message)
            }

            override fun onFailure(call: Call<WishlistResponse>, t: Throwable) {
                showMessage(activity.getString(R.string.browse_request_failed))
            }
        }, activity))
    }

    /** Puts one of the product in the cart; the stored cart count and the cart badge follow. */
    fun addToCart(productId: String?) {
        if (productId == null) return
        NetworkManager.addToCart(activity, productId, 1, CallbackWrapper(object : Callback<CartData> {
            override fun onResponse(call: Call<CartData>, response: Response<CartData>) {
                val body = response.body()
                // Status 0 with no cartCount changes nothing, but the message below still shows.
                if (body?.status == 0 && body.cartCount != null) {
                    AppPreferences.setCount(activity, body.cartCount.toString())
                    // The badge changes only when the activity is a BaseActivity whose cart icon
                    // is a LayerDrawable. The count is read back from preferences just after being
                    // stored.
                    val icon = (activity as? BaseActivity)?.cartMenuItem?.icon as? LayerDrawable
                    icon?.let { CartBadge.update(activity, it, AppPreferences.getCartCount(activity, Constants.PreferenceKeys.cartCountKey())) }
                }
                showMessage(body?.message)
            }

            override fun onFailure(call: Call<CartData>, t: Throwable) {
                showMessage(activity.getString(R.string.browse_request_failed))
            }
        }, activity))
    }

    private fun showMessage(message: String?) {
        // A null message, as from a missing body, shows nothing.
        if (message != null) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
