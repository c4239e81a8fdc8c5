package com.elnono.shopping.model.productlist

import com.elnono.shopping.Product

/**
 * The server's products of a category: status 0 with the products, the sort options and the
 * brands to shop by; status 1 with a message for an unknown category.
 */
class ProductListResponse(val status: Int?, val message: String?, val products: List<Product>?,
                          val sortOptions: List<SortOption>?, val manufacturers: List<Manufacturer>?)

/** An order the server can list products in: the code it takes and the label to show. */
class SortOption(val code: String?, val label: String?)

/** A brand to shop by. */
class Manufacturer(val id: String?, val name: String?)
