/*
 * Places the order with no further input. checkoutCallback hands the parsed order to the block,
 * which passes its heading and message as extras to OrderPlaceActivity and then finishes checkout,
 * so back does not return to it.
 */
package com.elnono.shopping.handlers

import android.view.View
import com.elnono.shopping.CheckoutActivity
import com.elnono.shopping.OrderPlaceActivity
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.networkManager.NetworkManager

/**
 * Confirming places the order; the order-placed screen shows the server's heading and message.
 */
class ConfirmOrderHandler(private val activity: CheckoutActivity) {

    fun onClickedContinue(view: View) {
        NetworkManager.placeOrder(activity, activity.checkoutCallback { order ->
            Navigator.navigateTo(activity, OrderPlaceActivity::class.java) {
                putExtra("heading", order.heading)
                putExtra("message", order.message)
            }
            activity.finish()
        })
    }
}
