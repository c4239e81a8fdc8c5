/*
 * Keeps one cart line in nullable vars. Prices and totals are text, not numbers, so summing or
 * comparing them means parsing first.
 */
package com.elnono.shopping.model

/**
 * One line of the cart as the server sends it: the product, its chosen options (size, colour),
 * the quantity and prices in the session's currency, and whether the stock covers the quantity.
 */
class CartItem {
    var productId: String? = null
    var name: String? = null
    var brand: String? = null
    var imgUrl: String? = null
    var imgUrlThumb: String? = null
    var size: String? = null
    var color: String? = null
    /**
     * Defaults to 0, while every other field starts as null.
     */
    var quantity: Int = 0
    var price: String? = null
    var total: String? = null
    /** The price line under the name: unit price, quantity and line total. */
    var subTitle: String? = null
    var availability: String? = null
    /** True when the stock does not cover the quantity. */
    var hasError: Boolean? = null
    var onSale: Boolean? = null
}
