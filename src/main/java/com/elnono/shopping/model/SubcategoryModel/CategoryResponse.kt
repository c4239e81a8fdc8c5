/*
 * Check error before reading categories, which may be null.
 */
package com.elnono.shopping.model.SubcategoryModel

/**
 * The server's answer for a category: error 1 (with a message) for an unknown category, else its
 * subcategories.
 */
class CategoryResponse {
    var error: Int? = null
    var categories: List<Category>? = null
}
