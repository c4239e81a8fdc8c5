package com.elnono.shopping.model

/**
 * A product as a similar-products card (SimilarProductsBinding) shows it, prices in the session's
 * currency; salePrice is empty when the product is not on offer.
 */
class Product(
        val id: String?,
        val name: String?,
        val image: String?,
        val thumbnailImage: String?,
        val price: String?,
        val salePrice: String?,
        val brand: String?,
        val inStock: Boolean?
)
