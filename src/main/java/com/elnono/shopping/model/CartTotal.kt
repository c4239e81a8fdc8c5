package com.elnono.shopping.model

/** One row of totals, or of an order's products: its label and its value as shown. */
class CartTotal(var label: String? = null, var value: String? = null)
