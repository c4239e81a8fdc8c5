/*
 * Keeps the binding and the chosen method code between calls, so setBinding and a method selection
 * must both come before continue can send anything. Continue runs its checks in order and shows
 * only the first one that fails.
 */
package com.elnono.shopping.handlers

import android.support.v4.app.FragmentActivity
import android.view.View
import com.elnono.shopping.CheckoutActivity
import com.elnono.shopping.R
import com.elnono.shopping.databinding.FragmentShippingMethodBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.networkManager.NetworkManager

/**
 * The shipping method step: keeps the method chosen, and on continue sends it with the comment,
 * once a method is chosen and, when asked for, the GDPR consent given.
 */
class ShippingMethodHandler(private val activity: FragmentActivity) {

    private var binding: FragmentShippingMethodBinding? = null
    /**
     * Null until a method is selected; the latest selection wins.
     */
    private var code: String? = null

    fun setBinding(binding: FragmentShippingMethodBinding) {
        this.binding = binding
    }

    fun onShippingMethodSelected(code: String, comment: String) {
        this.code = code
    }

    fun onClickedContinue(view: View) {
        val binding = binding ?: return
        // For example, with no method chosen, checkout_select_shipping_method shows even when the
        // GDPR box is also unchecked. Consent is checked only while its box is visible.
        val message = when {
            code == null -> R.string.checkout_select_shipping_method
            binding.gdprCheckbox.visibility == View.VISIBLE && !binding.gdprCheckbox.isChecked -> R.string.checkout_accept_gdpr
            else -> null
        }
        if (message != null) {
            AlertDialogHelper().showErrorPopUp(activity, "", activity.getString(message))
            return
        }
        // The cast means this handler works only inside CheckoutActivity; code is non-null here
        // because the checks above passed.
        val checkout = activity as CheckoutActivity
        NetworkManager.saveShippingMethod(activity, code!!, binding.comment.text.toString(), checkout.checkoutCallback { checkout.showPaymentMethods() })
    }
}
