package com.elnono.shopping.model.product

/** A choice the customer makes before buying the product, e.g. its size, and the values to choose from. */
class CustomOption(val title: String?, val values: List<String>?)
