/*
 * Each name is a @JvmStatic function, so Java callers use Constants.PreferenceKeys.x() the same
 * way Kotlin callers do.
 */
package com.elnono.shopping.helper

/**
 * Names of the prefs file, its keys and the app's broadcast actions.
 */
object Constants {

    object PreferenceKeys {
        /**
         * The keys below are read and written in the prefs file named here, as saveLogin does.
         */
        @JvmStatic fun prefsName() = "customerData"
        @JvmStatic fun isLoggedInKey() = "isLoggedIn"
        @JvmStatic fun cartCountKey() = "cartItems"
        @JvmStatic fun customerIdKey() = "customerId"
        @JvmStatic fun customerNameKey() = "customerName"
        @JvmStatic fun customerEmailKey() = "customerEmail"
        @JvmStatic fun homeCountKey() = "homeCount"
        @JvmStatic fun idKey() = "id"
        @JvmStatic fun navigateKey() = "navigate"
        @JvmStatic fun broadcastAction() = "com.elnono.shopping.HOMEPAGE"
    }
}
