/*
 * Shows the customer's dashboard: the toolbar, a link to all orders, a link to the newsletter
 * screen, and two fragments for recent orders and addresses. onResume asks the server for the
 * account every time the screen comes back. A good answer shows the greeting and the subscription
 * state; no customer or a failure hides the progress and shows a toast.
 */
package com.elnono.shopping

import android.databinding.DataBindingUtil
import android.support.v7.widget.Toolbar
import android.os.Bundle
import android.view.View
import com.elnono.shopping.databinding.DashboardBinding2
import com.elnono.shopping.dialog.MakeToast
import com.elnono.shopping.fragment.AddressListFragment
import com.elnono.shopping.fragment.DashBoardMyOrders
import com.elnono.shopping.handlers.HomeHandlers
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.account.AccountResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The customer's dashboard: a greeting, the recent orders (DashBoardMyOrders) under the way to all
 * orders, the addresses (AddressListFragment), and the newsletter subscription, read again from the
 * server each time the page shows.
 */
class DashboardActivity : BaseActivity() {

    /**
     * Set in onCreate; onResume returns early if it isn't.
     */
    var binding: DashboardBinding2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DashboardBinding2 = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        this.binding = binding
        Navigator.setupToolbar(this, binding.toolbar as Toolbar, getString(R.string.profile_dashboard), true)
        // A new HomeHandlers is made for each tap and given the tapped view.
        binding.recentOrdersHeading.setOnClickListener { HomeHandlers(this).onClickMyOrders(it) }
        binding.newslettersInfo.setOnClickListener { Navigator.navigateTo(this, NewsletterActivity::class.java) }
        // The fragments are added only on first creation; after a recreation the fragment manager
        // restores them, so adding them again would stack duplicates.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.dashboard_orders, DashBoardMyOrders())
                    .add(R.id.dashboard_addresses, AddressListFragment()).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        val binding = binding ?: return
        NetworkManager.getAccountInfo(this, CallbackWrapper(object : Callback<AccountResponse> {
            override fun onResponse(call: Call<AccountResponse>, response: Response<AccountResponse>) {
                // The progress is hidden for every answer, good or not.
                binding.dashboardProgress.visibility = View.GONE
                val customer = response.body()?.customer
                // With no customer, the server's message is shown and the content stays hidden.
                if (customer == null) {
                    MakeToast().shortToast(this@DashboardActivity, response.body()?.message)
                    return
                }
                binding.dashboardContainer.visibility = View.VISIBLE
                binding.heading.text = getString(R.string.dashboard_greeting, "${customer.firstName} ${customer.lastName}")
                // A null newsletter flag reads as not subscribed.
                binding.newslettersInfo.text = getString(
                        if (customer.newsletter == true) R.string.dashboard_subscribed else R.string.dashboard_not_subscribed)
            }

            override fun onFailure(call: Call<AccountResponse>, t: Throwable) {
                binding.dashboardProgress.visibility = View.GONE
                MakeToast().shortToast(this@DashboardActivity, getString(R.string.server_unreachable))
            }
        }, this))
    }
}
