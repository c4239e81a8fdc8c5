/*
 * Opens ReturnRequestActivity for the clicked order, passing its orderNumber under the key
 * mOrderId from the activity the handler was built with.
 */
package com.elnono.shopping.handlers

import android.app.Activity
import android.view.View
import com.elnono.shopping.activity.ReturnRequestActivity
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.OrderItem

/**
 * The order card's clicks: its picture and its action start a return of the order's products.
 */
class OrderItemHandler(private val activity: Activity) {
    fun onOrderClick(view: View, item: OrderItem) {
        Navigator.navigateTo(activity, ReturnRequestActivity::class.java) { putExtra("mOrderId", item.orderNumber) }
    }
}
