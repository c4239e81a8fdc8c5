package com.elnono.shopping.session

import android.content.Context
import android.databinding.BaseObservable
import com.elnono.shopping.helper.Constants

/**
 * Whether a customer is logged in, as the customer prefs say.
 */
class LoginState(private val context: Context) : BaseObservable() {

    fun isLogin(): Boolean = context.getSharedPreferences(Constants.PreferenceKeys.prefsName(), Context.MODE_PRIVATE)
            .getBoolean(Constants.PreferenceKeys.isLoggedInKey(), false)

    fun isLoggedIn(): Boolean = isLogin()
}
