package com.elnono.shopping.model.product

/** A choice the customer makes before buying the product, e.g. its size. */
class CustomOption(val title: String?)
