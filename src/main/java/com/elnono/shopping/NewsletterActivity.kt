/*
 * Reads the account to show the customer's current newsletter choice as a yes/no radio group, and
 * sends the checked choice back on save. The container stays hidden until the account arrives, so
 * the group only appears holding a real value. A missing customer closes the page after showing
 * the server's message, while saving closes it only on a status of 0.
 */
package com.elnono.shopping

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import com.elnono.shopping.databinding.NewsletterBinding
import com.elnono.shopping.dialog.MakeToast
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.account.AccountResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Whether the customer receives the newsletter, as the server keeps it; saving closes the page.
 */
class NewsletterActivity : BaseActivity() {

    var binding: NewsletterBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: NewsletterBinding = DataBindingUtil.setContentView(this, R.layout.activity_newsletter)
        this.binding = binding
        Navigator.setupToolbar(this, binding.toolbar as Toolbar, getString(R.string.dashboard_newsletter), true)
        binding.saveSubscriptionButton.setOnClickListener { save() }
        NetworkManager.getAccountInfo(this, CallbackWrapper(object : Callback<AccountResponse> {
            override fun onResponse(call: Call<AccountResponse>, response: Response<AccountResponse>) {
                binding.newsletterProgress.visibility = View.GONE
                val customer = response.body()?.customer
                // Without a customer there is no choice to show, so the page closes after toasting
                // the server's message.
                if (customer == null) {
                    MakeToast().shortToast(this@NewsletterActivity, response.body()?.message)
                    finish()
                    return
                }
                binding.newsletterContainer.visibility = View.VISIBLE
                // A null newsletter value counts as not subscribed, so "no" is checked.
                binding.subscriptionGroup.check(if (customer.newsletter == true) R.id.yes else R.id.no)
            }

            override fun onFailure(call: Call<AccountResponse>, t: Throwable) {
                binding.newsletterProgress.visibility = View.GONE
                MakeToast().shortToast(this@NewsletterActivity, getString(R.string.server_unreachable))
            }
        }, this))
    }

    private fun save() {
        // The choice is sent as "1" or "0". Anything other than the yes option being checked,
        // including a null binding, sends "0".
        val subscribe = if (binding?.yesOption?.isChecked == true) "1" else "0"
        NetworkManager.saveNewsletter(this, subscribe, CallbackWrapper(object : Callback<AccountResponse> {
            override fun onResponse(call: Call<AccountResponse>, response: Response<AccountResponse>) {
                MakeToast().shortToast(this@NewsletterActivity, response.body()?.message)
                // Any other status keeps the page open with the server's message toasted, so the
                // choice can be saved again.
                if (response.body()?.status == 0) finish()
            }

            override fun onFailure(call: Call<AccountResponse>, t: Throwable) {
                MakeToast().shortToast(this@NewsletterActivity, getString(R.string.server_unreachable))
            }
        }, this))
    }
}
