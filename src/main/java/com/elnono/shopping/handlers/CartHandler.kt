/*
 * Turns cart clicks into NetworkManager calls that all report to the same activity.cartCallback,
 * so every change redraws the cart from the server's answer instead of editing the list locally.
 * Checkout depends on LoginState: a logged-in customer goes straight to CheckoutActivity, while a
 * guest gets a dialog bound to AuthClickHandler. Several methods read activity.binding with !!, so
 * the screen's binding must be set before any click arrives.
 */
package com.elnono.shopping.handlers

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.elnono.shopping.Cart
import com.elnono.shopping.CheckoutActivity
import com.elnono.shopping.MainActivity
import com.elnono.shopping.R
import com.elnono.shopping.ViewProductSimple
import com.elnono.shopping.databinding.ProceedCheckoutDialogBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.CartItem
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import com.elnono.shopping.session.LoginState

/**
 * The cart screen's clicks and its rows' clicks. Each change goes to the server, whose answer
 * redraws the cart through the screen's callback.
 */
class CartHandler(private val activity: Cart) {

    /**
     * Builds a new CallbackWrapper for each request, all of them around the same
     * activity.cartCallback.
     */
    private fun callback() = CallbackWrapper(activity.cartCallback, activity)

    /** The header's checkout button. */
    fun onClickHeaderButton() {
        // Passes the footer button as the view, so the header and footer buttons behave the same
        // way.
        onClickProceedToCheckout(activity.binding!!.proceedToCheckoutButton)
    }

    fun onClickContinueShop(view: View) {
        // CLEAR_TOP together with SINGLE_TOP brings back an existing MainActivity instead of
        // stacking a new one; finish then closes the cart as well.
        Navigator.navigateTo(activity, MainActivity::class.java) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        activity.finish()
    }

    fun onClickEmptyCart(view: View) {
        NetworkManager.emptyCart(activity, callback())
    }

    fun onclickCouponCode(view: View) {
        // The code is trimmed before sending, so " ABC " goes as "ABC"; an empty field is still
        // sent.
        NetworkManager.applyCoupon(activity, activity.binding!!.couponEditText.text.toString().trim(), callback())
    }

    fun onClickVoucherCode(view: View) {
        NetworkManager.applyVoucher(activity, activity.binding!!.voucherEditText.text.toString().trim(), callback())
    }

    /** A customer goes on to checkout; a guest first chooses to log in, register or go on as a guest. */
    fun onClickProceedToCheckout(view: View) {
        if (LoginState(activity).isLogin()) {
            Navigator.navigateTo(activity, CheckoutActivity::class.java)
            return
        }
        val dialog = Dialog(activity)
        val dialogBinding = ProceedCheckoutDialogBinding.inflate(activity.layoutInflater)
        // The handler gets the dialog so each choice can dismiss it, and executePendingBindings
        // applies the handler before the dialog is shown.
        dialogBinding.setHandler(AuthClickHandler(activity, dialog))
        dialogBinding.executePendingBindings()
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    /** Opens the product. The product page (ViewProductSimple) is another issue's, not yet here. */
    fun onItemClick(view: View, item: CartItem) {
        ViewProductSimple.open(activity, item.productId, item.name)
    }

    fun onDeleteClick(view: View, item: CartItem) {
        // productId must not be null here, or the !! throws; the same holds for the quantity edit
        // and the wishlist move below.
        NetworkManager.removeFromCart(activity, item.productId!!, callback())
    }

    /** Offers the quantities 1 to 10; the one chosen is sent. */
    fun onEditClick(view: View, item: CartItem) {
        val quantities = (1..10).map { it.toString() }.toTypedArray()
        AlertDialog.Builder(activity)
                .setTitle(R.string.cart_edit_quantity)
                .setItems(quantities) { _, which -> NetworkManager.updateCart(activity, item.productId!!, which + 1, callback()) }
                .show()
    }

    /** Shows the options the product was put in the cart with. */
    fun onOptionsClick(view: View, item: CartItem) {
        // listOfNotNull drops a missing option, so with only a size there is one line, and with
        // neither the no-options text shows.
        val options = listOfNotNull(item.size?.let { activity.getString(R.string.cart_size, it) },
                item.color?.let { activity.getString(R.string.cart_color, it) })
        AlertDialogHelper().showInfoPopUp(activity, item.name ?: "",
                if (options.isEmpty()) activity.getString(R.string.cart_no_options) else options.joinToString("\n"))
    }

    fun onWishlistClick(view: View, item: CartItem) {
        NetworkManager.moveToWishlist(activity, item.productId!!, callback())
    }
}
