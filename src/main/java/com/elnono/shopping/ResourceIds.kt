/*
 * Exposes R.id values under named nested objects; here only the error text id.
 */
package com.elnono.shopping

/**
 * Ids of views that screens look up by name of their role.
 */
object ResourceIds {

    object ErrorViewIds {
        /** The text that shows an error or an empty list. */
        val error_tv = R.id.error_tv
    }
}
