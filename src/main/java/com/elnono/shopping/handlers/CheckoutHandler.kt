/*
 * Maps each step image to a fixed step number from 1 to 5 and leaves it to activity.openStep
 * whether that step can open. The two payment-address images open steps 1 and 2.
 */
package com.elnono.shopping.handlers

import android.view.View
import com.elnono.shopping.CheckoutActivity

/**
 * The step images at the top of checkout: each goes back to its step once it has been reached.
 */
class CheckoutHandler(private val activity: CheckoutActivity) {

    fun onClickPaymentAddress(view: View) = activity.openStep(1)

    fun onClickPaymentAddress1(view: View) = activity.openStep(2)

    fun onClickShippingMethod(view: View) = activity.openStep(3)

    fun onClickPaymentMethod(view: View) = activity.openStep(4)

    fun onClickConfirmOrderMethod(view: View) = activity.openStep(5)
}
