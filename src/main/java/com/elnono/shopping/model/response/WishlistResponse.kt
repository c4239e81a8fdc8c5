package com.elnono.shopping.model.response

/**
 * The server's answer to adding a product to the wishlist: status 0 on success, the message to
 * show, and whether the product is on the wishlist afterwards.
 */
class WishlistResponse(val status: Int?, val message: String?, val isWishlisted: Boolean?)
