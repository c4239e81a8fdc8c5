package com.elnono.shopping.data

/**
 * A seller row of the sellers list (SubCategoryV3Theme): the shop's name, logo and what it sells,
 * dimmed while the shop is closed.
 */
class SubcategoryV3Item(val title: String?, val imageUrl: String, val subtitle: String?, val sellerId: Int,
                        val categoryId: String?, val isActive: Boolean?)
