/*
 * A flat wishlist item whose computed properties rename its fields for the row's layout. Each
 * getter reads the constructor value on every call, so nothing is cached.
 */
package com.elnono.shopping.data

/**
 * A product on the customer's wishlist, as one row of the wishlist screen (ProductItemBinding3)
 * shows it.
 */
class ProductItem2(
        val id: String?,
        val name: String,
        val thumbnail: String?,
        val finalPrice: String,
        val specialPrice: String?,
        val sku: String?,
        val productUrl: String?,
        val isInWishlist: Boolean,
        val typeId: String?,
        val hasOptions: Boolean?
) {
    // What the row reads: the thumbnail is the only picture a wishlist item has.
    val imageUrl: String? get() = thumbnail
    val thumbnailUrl: String? get() = thumbnail
    /**
     * The row's price is the final price; a special price fills both salePrice and description.
     */
    val price: String get() = finalPrice
    /** When set, the row greys the regular price and shows this one as the description. */
    val salePrice: String? get() = specialPrice
    val description: String? get() = specialPrice
    val subtitle: String? get() = sku
    /** Wishlist items carry no "new" mark. */
    val isNew: Boolean? get() = false
}
