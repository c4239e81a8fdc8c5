package com.elnono.shopping.data.product

/**
 * A product as its options row (ThemeQtyItemBinding) shows it: by name. The product page's
 * model.product.ProductDetail is one of these.
 */
open class ProductDetail(val name: String?)
