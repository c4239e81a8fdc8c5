/*
 * Each method dismisses the optional dialog first and then navigates with Navigator.navigateTo, so
 * the dialog never stays behind the new screen. Only registration changes shared state: it sets
 * the static CreateAccountActivity.redirectFlag, which HomeHandlers.onClickSignUp sets to false.
 */
package com.elnono.shopping.handlers

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.elnono.shopping.CheckoutActivity
import com.elnono.shopping.CreateAccountActivity
import com.elnono.shopping.LoginActivity
import com.elnono.shopping.helper.Navigator

/**
 * The choices a guest has on the way to checkout: log in, register, or check out as a guest.
 * Each closes the dialog it was offered in.
 */
class AuthClickHandler(private val activity: Activity, private val dialog: Dialog?) {

    fun onClickLogin(view: View) {
        // When no dialog was passed, the safe call does nothing and the method only navigates.
        dialog?.dismiss()
        Navigator.navigateTo(activity, LoginActivity::class.java)
    }

    /**
     * Registering sets CreateAccountActivity.redirectFlag, so the new customer is sent on to
     * checkout, and opens CreateAccountActivity. That screen is another issue's, not yet here.
     */
    fun onClickRegister(view: View) {
        dialog?.dismiss()
        CreateAccountActivity.redirectFlag = true
        Navigator.navigateTo(activity, CreateAccountActivity::class.java)
    }

    fun onClickGuest(view: View) {
        dialog?.dismiss()
        Navigator.navigateTo(activity, CheckoutActivity::class.java)
    }
}
