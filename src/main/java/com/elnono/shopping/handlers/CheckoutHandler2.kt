/*
 * Reads the chosen payment method from the radio group in paymentMethodContainer and sends it with
 * the comment; on the server's answer, checkoutCallback moves on to showConfirm.
 */
package com.elnono.shopping.handlers

import android.view.View
import android.widget.RadioGroup
import com.elnono.shopping.CheckoutActivity
import com.elnono.shopping.R
import com.elnono.shopping.databinding.CheckoutContinueBinding
import com.elnono.shopping.networkManager.NetworkManager

/**
 * The payment method step: sends the chosen method with the comment, or asks for a choice.
 */
class CheckoutHandler2(private val activity: CheckoutActivity, private val binding: CheckoutContinueBinding) {

    fun onClickedContinue(view: View) {
        // Only the container's first child is looked at, and only when it is a RadioGroup. A
        // button's tag must hold its method code, so no checked button (id -1 finds nothing) or an
        // untagged one gives null and shows the error.
        val group = binding.paymentMethodContainer.getChildAt(0) as? RadioGroup
        val code = group?.findViewById<View>(group.checkedRadioButtonId)?.tag as? String
        if (code == null) {
            binding.errorText.text = activity.getString(R.string.checkout_select_payment_method)
            binding.errorText.visibility = View.VISIBLE
            return
        }
        binding.errorText.visibility = View.GONE
        NetworkManager.savePaymentMethod(activity, code, binding.commentInput.text.toString(), activity.checkoutCallback { activity.showConfirm() })
    }
}
