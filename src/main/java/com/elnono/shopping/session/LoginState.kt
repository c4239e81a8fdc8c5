/*
 * Observable login flag for data binding, read from the customer prefs file named in Constants.
 */
package com.elnono.shopping.session

import android.content.Context
import android.content.SharedPreferences
import android.databinding.BaseObservable
import com.elnono.shopping.helper.Constants

/**
 * Whether a customer is logged in, as the customer prefs say. Bound views are told when the login
 * flag changes, wherever it is written.
 */
class LoginState(private val context: Context) : BaseObservable() {

    private val prefs = context.getSharedPreferences(Constants.PreferenceKeys.prefsName(), Context.MODE_PRIVATE)

    // Held here because the prefs keep their listeners only weakly.
    private val loginListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == Constants.PreferenceKeys.isLoggedInKey()) notifyChange()
    }

    init {
        prefs.registerOnSharedPreferenceChangeListener(loginListener)
    }

    /**
     * Read fresh on each call and false when never written, so a binding that re-reads after
     * notifyChange gets the new value.
     */
    fun isLogin(): Boolean = prefs.getBoolean(Constants.PreferenceKeys.isLoggedInKey(), false)

    /**
     * Same answer as isLogin, under a second name for callers.
     */
    fun isLoggedIn(): Boolean = isLogin()
}
