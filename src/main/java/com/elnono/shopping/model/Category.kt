/*
 * Builds an order row's display strings once, from string resources, when the object is made: the
 * label, the item count and the placed-on line. The name, value and status fields hand the raw
 * constructor values straight through.
 */
package com.elnono.shopping.model

import android.content.Context
import com.elnono.shopping.R

/**
 * An order as one row of the orders lists shows it (ProductSummaryBinding): the orders screen
 * gives its product names, the dashboard its total as the price.
 */
class Category(
        context: Context,
        val orderId: String,
        val orderDate: String?,
        val orderStatus: String?,
        val productName: String?,
        val quantity: String,
        val productImage: String?,
        val price: String? = null
) {
    /** "Order #1042": the details open for the number after the '#'. */
    val orderLabel: String = context.getString(R.string.order_label, orderId)
    /**
     * These getters read the constructor values on each access and copy nothing.
     */
    val name: String? get() = productName
    /**
     * quantity is not nullable, so the count line is always formatted from a real value.
     */
    val itemsNum: String = context.getString(R.string.order_items_num, quantity)
    val orderValue: String? get() = price
    /** The row's extra line, under the value: when the order was placed. */
    val discount: String = context.getString(R.string.order_placed_on, orderDate)
    val countText: String? get() = orderStatus
}
