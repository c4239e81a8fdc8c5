package com.elnono.shopping.util

/**
 * Text checks the bindings make.
 */
object StringUtil {

    /** True when the text has something other than white space. */
    @JvmStatic
    fun hasText(text: String?): Boolean = !text.isNullOrBlank()
}
