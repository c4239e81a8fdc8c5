package com.elnono.shopping.adapterModel

/**
 * One address of the address list: its id, its text, and the id of the customer's default
 * address.
 */
class GetAddressAdaperModel(val id: String?, val address: String, val defaultAddress: String?)
