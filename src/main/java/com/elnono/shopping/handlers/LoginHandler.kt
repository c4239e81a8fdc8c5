/*
 * Checks the login form, sends the credentials through NetworkManager and, on success, stores the
 * session in AppPreferences before closing the screen. When the screen was opened with a non-empty
 * productId extra, that product is first added to the wishlist, and the screen closes only after
 * that request ends, whatever its outcome. The progress dialog covers only the login call.
 * Registration opens CreateAccountActivity after setting its redirectFlag to false.
 */
package com.elnono.shopping.handlers

import android.view.View
import com.elnono.shopping.CreateAccountActivity
import com.elnono.shopping.LoginActivity
import com.elnono.shopping.R
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.dialog.AppPreferences
import com.elnono.shopping.dialog.MakeToast
import com.elnono.shopping.helper.Constants
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.LoginViewModel
import com.elnono.shopping.model.account.LoginResponse
import com.elnono.shopping.model.response.WishlistResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The login screen's actions: logging in with the email and password of the view model, and
 * opening registration.
 */
class LoginHandler(val activity: LoginActivity) {

    /** Both fields must be filled before anything is sent; the server checks the credentials. */
    fun onClickLogin(view: View, model: LoginViewModel) {
        // Without a binding there is no form to check or to show errors on, so the click is
        // ignored.
        val binding = activity.binding ?: return
        // Earlier errors are cleared first, so only the first failing field shows an error.
        binding.userLayout.error = null
        binding.passLayout.error = null
        // The email is trimmed both for this check and for the request, so a value made only of
        // spaces counts as empty; the password is used exactly as typed.
        if (model.username.trim().isEmpty()) {
            binding.userLayout.error = activity.getString(R.string.login_email_required)
            return
        }
        if (model.password.isEmpty()) {
            binding.passLayout.error = activity.getString(R.string.login_password_required)
            return
        }
        AlertDialogHelper().showProgressDialog(activity)
        NetworkManager.login(activity, model.username.trim(), model.password, CallbackWrapper(object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                AlertDialogHelper.dismissSweetAlertBox()
                val body = response.body()
                // error 0 means success. A null body also lands in this branch, since null is not
                // 0, and shows server_unreachable.
                if (body?.error != 0) {
                    MakeToast().shortToast(activity, body?.message ?: activity.getString(R.string.server_unreachable))
                    return
                }
                // saveLogin runs before any further request or finish, so the stored token and
                // customer details are in place by then.
                saveLogin(body)
                val productId = activity.intent.getStringExtra("productId")
                // A non-empty productId sends the flow to addToWishlist, which finishes the screen
                // itself; otherwise the server's message is toasted and the screen closes here.
                if (productId.isNullOrEmpty()) {
                    MakeToast().shortToast(activity, body.message)
                    activity.finish()
                } else {
                    addToWishlist(productId)
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                AlertDialogHelper.dismissSweetAlertBox()
                MakeToast().shortToast(activity, activity.getString(R.string.server_unreachable))
            }
        }, activity))
    }

    fun onClickRegister(view: View) {
        // redirectFlag is a companion field shared by every CreateAccountActivity, so it is set
        // just before that screen opens.
        CreateAccountActivity.redirectFlag = false
        Navigator.navigateTo(activity, CreateAccountActivity::class.java)
    }

    /** Keeps the login where every screen reads it, and the session token the server gave. */
    private fun saveLogin(body: LoginResponse) {
        val data = body.customerData
        // Missing values are stored as empty strings rather than skipped, so every key is written
        // on each login.
        AppPreferences.setToken(activity, body.token ?: "")
        AppPreferences.setStringPref(activity, Constants.PreferenceKeys.prefsName(), Constants.PreferenceKeys.customerIdKey(), body.customerId ?: "")
        // The display name is the first and last name joined by one space.
        AppPreferences.setStringPref(activity, Constants.PreferenceKeys.prefsName(), Constants.PreferenceKeys.customerNameKey(), "${data?.firstName} ${data?.lastName}")
        AppPreferences.setStringPref(activity, Constants.PreferenceKeys.prefsName(), Constants.PreferenceKeys.customerEmailKey(), data?.email ?: "")
        AppPreferences.saveCustomerData(activity, data)
        // The login flag is set last, after every value it stands for has been stored.
        AppPreferences.setLoginFlag(activity, true)
    }

    /** The product the guest wanted to keep goes on the wishlist now, then the screen closes. */
    private fun addToWishlist(productId: String) {
        // The screen closes on both outcomes. The toast shows the server's message, or
        // server_unreachable on failure, and no progress dialog covers this call.
        NetworkManager.WishlistApi.addToWishlist(activity, productId, CallbackWrapper(object : Callback<WishlistResponse> {
            override fun onResponse(call: Call<WishlistResponse>, response: Response<WishlistResponse>) {
                MakeToast().shortToast(activity, response.body()?.message)
                activity.finish()
            }

            override fun onFailure(call: Call<WishlistResponse>, t: Throwable) {
                MakeToast().shortToast(activity, activity.getString(R.string.server_unreachable))
                activity.finish()
            }
        }, activity))
    }
}
