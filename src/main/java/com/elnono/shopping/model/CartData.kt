/*
 * Keeps the cart answer's fields as nullable vars that stay null until filled, so readers check
 * status and null before they use items or totals.
 */
package com.elnono.shopping.model

/**
 * The server's answer about the cart: status 0 with the items and totals (none, and a message,
 * when the cart is empty), or status 1 with the message to show. cartCount is the number of
 * products in the cart afterwards.
 */
class CartData {
    var status: Int? = null
    var message: String? = null
    var cartCount: Int? = null
    var items: List<CartItem>? = null
    var totals: List<CartTotal>? = null
    /** True when the stock does not cover some item's quantity. */
    var hasError: Boolean? = null
    var coupon: String? = null
    var voucher: String? = null
}
