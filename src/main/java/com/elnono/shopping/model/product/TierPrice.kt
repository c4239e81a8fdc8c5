package com.elnono.shopping.model.product

/** The price of each item when at least quantity items are bought. */
class TierPrice(val quantity: Int?, val price: String?)
