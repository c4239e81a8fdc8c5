/*
 * Holds the product page's data as read-only values. Only the name goes to the base ProductDetail,
 * and this class keeps no name of its own. Prices, tax and reward points are text already
 * formatted. images and relatedProducts reuse the picture and similar-product models.
 * dominantColor is text that must be parsed before painting. showReview is private, so callers
 * read it through its function.
 */
package com.elnono.shopping.model.product

import com.elnono.shopping.model.Banner
import com.elnono.shopping.model.Product

/**
 * A product as the server's "product" endpoint sends it for the product page: status 0 with the
 * product, its prices in the session's currency, or status 1 with a message.
 */
class ProductDetail(
        val status: Int?,
        val message: String?,
        val id: String?,
        name: String?,
        val price: String?,
        /** The reduced price; empty when the product is not on offer. */
        val specialPrice: String?,
        /** What the special price saves, e.g. "Save 25%". */
        val specialPriceInfo: String?,
        val tax: String?,
        val rewardPoints: String?,
        val stockStatus: String?,
        val manufacturer: String?,
        val weight: String?,
        /** The average review rating in whole stars, 0 with no reviews. */
        val rating: Int,
        /** The number of reviews as the page writes it, e.g. "3 reviews". */
        private val showReview: String?,
        val showSellerCard: Boolean?,
        val sellerName: String?,
        val sellerEmail: String?,
        val sellerPhone: String?,
        val image: String?,
        val images: ArrayList<Banner>?,
        /** HTML. */
        val description: String?,
        val shortDescription: String?,
        val attributeGroups: List<AttributeGroup>?,
        val customOptions: List<CustomOption>?,
        val tierPrices: List<TierPrice>?,
        val relatedProducts: List<Product>?,
        /** The colour ("#RRGGBB") of the product's category. */
        val dominantColor: String?,
        val url: String?,
        val isWishlisted: Boolean?
) : com.elnono.shopping.data.product.ProductDetail(name) {

    /**
     * Exposes the private showReview value, so the page reads the review count text through this
     * function rather than a property.
     */
    fun showReview(): String? = showReview
}
