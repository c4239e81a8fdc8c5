package com.elnono.shopping.model.response

/** The answer to adding a product to the cart: status 0 with the cart's new item count. */
class AddToCartResponse(val status: Int?, val message: String?, val cartCount: Int?)
