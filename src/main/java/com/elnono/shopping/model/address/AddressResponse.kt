package com.elnono.shopping.model.address

/**
 * The server's answer to saving or deleting an address: status 0 on success, the message to show
 * and the saved address's id.
 */
class AddressResponse(val status: Int?, val message: String?, val id: String?)
