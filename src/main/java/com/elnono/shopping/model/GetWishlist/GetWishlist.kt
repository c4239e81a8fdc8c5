/*
 * Exposes the wishlist answer read-only: the fields are private vars with no setters, and callers
 * read them through functions of the same names. items is null, not empty, when the message
 * explains why there are none.
 */
package com.elnono.shopping.model.GetWishlist

/**
 * The server's answer to a wishlist fetch: the items, or none and a message (an empty wishlist,
 * or a guest who has to log in).
 */
class GetWishlist {
    private var items: List<Item>? = null
    private var message: String? = null

    fun items(): List<Item>? = items

    fun message(): String? = message

    /** One wishlisted product, with its prices as the shop shows them. */
    class Item {
        private var id: String? = null
        private var name: String? = null
        private var thumbnail: String? = null
        private var price: String? = null
        private var specialPrice: String? = null
        private var sku: String? = null
        private var url: String? = null
        /**
         * Boolean? rather than Boolean, so a missing stock flag reads as null, not false.
         */
        private var inStock: Boolean? = null
        private var typeId: String? = null
        private var hasOptions: Boolean? = null

        fun id(): String? = id
        fun name(): String? = name
        fun thumbnail(): String? = thumbnail
        fun price(): String? = price
        fun specialPrice(): String? = specialPrice
        fun sku(): String? = sku
        fun url(): String? = url
        fun inStock(): Boolean? = inStock
        fun typeId(): String? = typeId
        fun hasOptions(): Boolean? = hasOptions
    }
}
