/*
 * Keeps session, login, cart, wishlist, GDPR and customer values in one private shared-preferences
 * file behind static accessors. Nearly every method opens that file, named by
 * Constants.PreferenceKeys.prefsName(), through prefs. Writes use apply, which updates the
 * in-memory values at once and saves to disk in the background, so a read right after a write
 * already sees the new value. Reads of missing keys fall back to fixed defaults such as "0", false
 * or null.
 */
package com.elnono.shopping.dialog

import android.content.Context
import android.content.SharedPreferences
import com.elnono.shopping.helper.Constants
import com.elnono.shopping.model.account.CustomerData
import com.google.gson.Gson

/**
 * Reads and writes the app's state in the customer prefs file.
 */
class AppPreferences {

    companion object {
        private fun prefs(context: Context): SharedPreferences =
                context.getSharedPreferences(Constants.PreferenceKeys.prefsName(), Context.MODE_PRIVATE)

        /**
         * Unlike the other setters, this writes to whatever preferences file the caller names, not
         * the shared customer file.
         */
        fun setStringPref(context: Context, prefsName: String, key: String, value: String) {
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply()
        }

        /**
         * Reads the key the caller passes, so it sees setCount's value only when given
         * Constants.PreferenceKeys.cartCountKey(); an unset key gives "0".
         */
        fun getCartCount(context: Context, key: String): String? = prefs(context).getString(key, "0")

        fun setCount(context: Context, count: String?) {
            prefs(context).edit().putString(Constants.PreferenceKeys.cartCountKey(), count).apply()
        }

        fun setToken(context: Context, token: String) {
            prefs(context).edit().putString("token", token).apply()
        }

        /**
         * Null until setToken or logOut stores a token.
         */
        fun getToken(context: Context): String? = prefs(context).getString("token", null)

        fun setRefreshToken(context: Context, refreshToken: String) {
            prefs(context).edit().putString("refreshToken", refreshToken).apply()
        }

        fun setHomeUpdateFlag(context: Context, update: Boolean) {
            prefs(context).edit().putBoolean("updateHome", update).apply()
        }

        /**
         * False when the flag was never set.
         */
        fun shouldReloadHome(context: Context): Boolean = prefs(context).getBoolean("updateHome", false)

        fun setLoginFlag(context: Context, loggedIn: Boolean) {
            prefs(context).edit().putBoolean(Constants.PreferenceKeys.isLoggedInKey(), loggedIn).apply()
        }

        /** Whether a screen is waiting for its data from the server. */
        fun setLoading(context: Context, loading: Boolean) {
            prefs(context).edit().putBoolean("isLoading", loading).apply()
        }

        fun setWishlistCount(context: Context, count: String) {
            prefs(context).edit().putString("wishlistCount", count).apply()
        }

        /** Keeps the home data's GDPR flag as the status text that getGdprStatus gives. */
        fun setBooleanPref(context: Context, gdprEnabled: Boolean?) {
            // true gives "1"; false or null gives "0", the same text getGdprStatus returns when
            // nothing was stored.
            prefs(context).edit().putString("gdprStatus", if (gdprEnabled == true) "1" else "0").apply()
        }

        fun getGdprStatus(context: Context): String? = prefs(context).getString("gdprStatus", "0")

        /** Keeps the logged-in customer's data as the server gave it, as JSON. */
        fun saveCustomerData(context: Context, data: CustomerData?) {
            prefs(context).edit().putString("customer", Gson().toJson(data)).apply()
        }

        /** Back to a guest with the given session token: the login flag is cleared and the customer forgotten. */
        fun logOut(context: Context, guestToken: String) {
            // All these changes go through one editor and one apply, so they are committed
            // together.
            prefs(context).edit().putBoolean(Constants.PreferenceKeys.isLoggedInKey(), false)
                    .remove(Constants.PreferenceKeys.customerIdKey()).remove(Constants.PreferenceKeys.customerNameKey())
                    .remove(Constants.PreferenceKeys.customerEmailKey()).remove("customer")
                    .putString("token", guestToken).apply()
        }
    }
}
