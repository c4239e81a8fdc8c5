package com.elnono.shopping.model.response

/**
 * The server's answer to saving the shop details: status 0 on success, and the message to show.
 */
class ShopResponse(val status: Int?, val message: String?)
