package com.elnono.shopping.model.response

/**
 * The server's answer to adding a product to the cart: status 0 with the cart's new item count,
 * and the message to show.
 */
class AddToCartResponse(val status: Int?, val message: String?, val cartCount: Int?)
