package com.elnono.shopping.model

/**
 * One row of the address book: the address's id, its text, and the id of the customer's default
 * address.
 */
class AddressModel(val id: String?, val address: String, val extra: String?)
