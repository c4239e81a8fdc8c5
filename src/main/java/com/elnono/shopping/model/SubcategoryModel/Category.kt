/*
 * Holds one category page entry in nullable vars. Every field type is itself serializable, so a
 * whole list of entries can be written into a fragment's arguments.
 */
package com.elnono.shopping.model.SubcategoryModel

import java.io.Serializable

/**
 * An entry of the category page: a subcategory, or the leading "view all" entry that stands for
 * the whole category. Serializable so that the list travels in the list fragment's arguments.
 */
class Category : Serializable {
    /** True when the subcategory has subcategories of its own, so it opens as a category page. */
    var hasChildren: Boolean? = null
    var name: String? = null
    /** "#RRGGBB", painted behind the category's banner. */
    var dominantColor: String? = null
    /** The id of the category the entry stands for; the "view all" entry's is the page's own. */
    var path: String? = null
    var icon: String? = null
    var image: String? = null
}
