/*
 * Loads the customer's details from the server into editable fields and sends them back, or sends
 * a new password, through one shared save button. onCreate inflates the binding, stores it in the
 * field the helpers read, picks the form from the intent and starts the fetch. showPasswordForm
 * flips passwordMode, which decides at click time whether saveAccount or savePassword runs. Both
 * saves share savedCallback, which copies the returned customer into preferences on a status-0
 * answer.
 */
package com.elnono.shopping

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import com.elnono.shopping.databinding.AccountInfoBinding
import com.elnono.shopping.dialog.AppPreferences
import com.elnono.shopping.dialog.MakeToast
import com.elnono.shopping.helper.Constants
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.account.AccountResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The customer's account information as the server keeps it, edited and saved there; with the
 * extra "changePassword" set to true (or after its button) the page sets a new password instead.
 */
class AccountInfoActivity : BaseActivity() {

    var binding: AccountInfoBinding? = null
    /**
     * Only showPasswordForm sets this. The save button reads it on each click, so switching forms
     * also switches which request the button sends.
     */
    private var passwordMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null local shadows the nullable field, and the callbacks below close over this
        // local, so they need no null checks.
        val binding: AccountInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_info)
        this.binding = binding
        Navigator.setupToolbar(this, binding.toolbarDivider as Toolbar, getString(R.string.profile_edit_account), true)
        // This must follow the assignment above, because showPasswordForm reads the field and does
        // nothing while it is still null.
        showPasswordForm(intent.getBooleanExtra("changePassword", false))
        binding.changePasswordButton.setOnClickListener { showPasswordForm(true) }
        binding.cancelButton.setOnClickListener { finish() }
        binding.secondButton.setOnClickListener { if (passwordMode) savePassword() else saveAccount() }
        // The account fetch runs in both modes; in password mode the fields it fills are hidden
        // but still filled.
        NetworkManager.getAccountInfo(this, CallbackWrapper(object : Callback<AccountResponse> {
            override fun onResponse(call: Call<AccountResponse>, response: Response<AccountResponse>) {
                binding.progressBar.visibility = View.GONE
                val customer = response.body()?.customer
                // A missing body, or an answer without a customer, shows the server's message
                // (which may itself be null) and closes the page, since there is nothing to edit.
                if (customer == null) {
                    MakeToast().shortToast(this@AccountInfoActivity, response.body()?.message)
                    finish()
                    return
                }
                binding.emailValueInput.setText(customer.email)
                binding.firstNameValueInput.setText(customer.firstName)
                binding.lastNameValueInput.setText(customer.lastName)
                binding.phoneValueInput.setText(customer.telephone)
                binding.faxValueInput.setText(customer.fax)
            }

            override fun onFailure(call: Call<AccountResponse>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                MakeToast().shortToast(this@AccountInfoActivity, getString(R.string.server_unreachable))
            }
        }, this))
    }

    /** Shows either the account fields or the new password fields. */
    private fun showPasswordForm(show: Boolean) {
        val binding = binding ?: return
        passwordMode = show
        val accountVisibility = if (show) View.GONE else View.VISIBLE
        binding.accountInfoContainer.visibility = accountVisibility
        binding.accountInfoContainer2.visibility = accountVisibility
        binding.changePasswordButton.visibility = accountVisibility
        binding.passwordContainer.visibility = if (show) View.VISIBLE else View.GONE
        // The title view is looked up by id across the whole activity; if it isn't found, the ?.
        // call skips setting the title.
        findViewById<android.widget.TextView>(R.id.title)?.text =
                getString(if (show) R.string.profile_change_password else R.string.profile_edit_account)
    }

    private fun saveAccount() {
        val binding = binding ?: return
        NetworkManager.saveAccountInfo(this, binding.firstNameValueInput.text.toString(), binding.lastNameValueInput.text.toString(),
                binding.emailValueInput.text.toString(), binding.phoneValueInput.text.toString(),
                binding.faxValueInput.text.toString(), CallbackWrapper(savedCallback(), this))
    }

    private fun savePassword() {
        val binding = binding ?: return
        NetworkManager.changePassword(this, binding.newPasswordInput.text.toString(),
                binding.newConfirmPasswordInput.text.toString(), CallbackWrapper(savedCallback(), this))
    }

    /** Shows the server's message; once saved, the name and email kept for the other screens follow and the page closes. */
    private fun savedCallback() = object : Callback<AccountResponse> {
        override fun onResponse(call: Call<AccountResponse>, response: Response<AccountResponse>) {
            val body = response.body()
            MakeToast().shortToast(this@AccountInfoActivity, body?.message)
            // Status 0 means success. A null body also returns here, because null != 0, so past
            // this line body is non-null; on any return the page stays open for another try.
            if (body?.status != 0) return
            body.customer?.let {
                AppPreferences.setStringPref(this@AccountInfoActivity, Constants.PreferenceKeys.prefsName(),
                        Constants.PreferenceKeys.customerNameKey(), "${it.firstName} ${it.lastName}")
                AppPreferences.setStringPref(this@AccountInfoActivity, Constants.PreferenceKeys.prefsName(),
                        Constants.PreferenceKeys.customerEmailKey(), it.email ?: "")
                AppPreferences.saveCustomerData(this@AccountInfoActivity, it)
            }
            // The page closes on any status-0 answer, even one without a customer; in that case
            // the preferences are left as they were.
            finish()
        }

        // Unlike a failed load, a failed save leaves the page open with the user's input in place.
        override fun onFailure(call: Call<AccountResponse>, t: Throwable) {
            MakeToast().shortToast(this@AccountInfoActivity, getString(R.string.server_unreachable))
        }
    }
}
