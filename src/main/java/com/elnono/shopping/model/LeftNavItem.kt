package com.elnono.shopping.model

import com.elnono.shopping.model.home.CategoryItem

/**
 * A row of the left drawer: the name it shows and the category it opens.
 */
class LeftNavItem(val name: String?, val category: CategoryItem)
