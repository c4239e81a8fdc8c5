/*
 * Loads the customer's wallet from the server once, in onCreate, and shows it in a two-page
 * ViewPager with tabs. The response is kept in wallet so that showTotal can show the reward total
 * or the balance whenever the selected page changes. The page listener is registered before any
 * adapter exists, so it only fires once the response has set up the pages. A body that is missing
 * or whose status is not 0 closes the screen after a toast. A failed call only shows a toast and
 * leaves the screen empty.
 */
package com.elnono.shopping

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.elnono.shopping.databinding.WalletBinding
import com.elnono.shopping.dialog.MakeToast
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.account.WalletEntry
import com.elnono.shopping.model.account.WalletResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The customer's reward points and transactions, one tab each, with the total of the tab shown
 * above it. The extra "tab" picks the first tab shown: 0 reward points, 1 transactions.
 */
class WalletActivity : BaseActivity() {

    /**
     * Kept as a field so that showTotal can reach the views after onCreate returns.
     */
    var binding: WalletBinding? = null
    /**
     * Null until a response with status 0 arrives.
     */
    private var wallet: WalletResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: WalletBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallet)
        this.binding = binding
        Navigator.setupToolbar(this, binding.toolbarView as Toolbar, getString(R.string.wallet_title), true)
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showTotal(position)
        })
        NetworkManager.getWallet(this, CallbackWrapper(object : Callback<WalletResponse> {
            override fun onResponse(call: Call<WalletResponse>, response: Response<WalletResponse>) {
                val body = response.body()
                // A null body gives a null status, which is also not 0, so a missing body takes
                // this path as well. Past this check, body is smart-cast to non-null.
                if (body?.status != 0) {
                    MakeToast().shortToast(this@WalletActivity, body?.message)
                    finish()
                    return
                }
                wallet = body
                // The list order fixes what each tab means: index 0 is rewards and index 1 is
                // transactions, matching getPageTitle and showTotal. A null list becomes an empty
                // page.
                binding.pager.adapter = WalletPagerAdapter(listOf(body.rewards ?: emptyList(), body.transactions ?: emptyList()))
                binding.tabLayout.setupWithViewPager(binding.pager)
                // With the default 0 the page does not change, so onPageSelected does not fire and
                // the next line shows the total directly. ViewPager clamps an out-of-range value
                // to 0 or 1.
                binding.pager.currentItem = intent.getIntExtra("tab", 0)
                showTotal(binding.pager.currentItem)
            }

            override fun onFailure(call: Call<WalletResponse>, t: Throwable) {
                MakeToast().shortToast(this@WalletActivity, getString(R.string.server_unreachable))
            }
        }, this))
    }

    /**
     * Any tab other than 0 shows the balance.
     */
    private fun showTotal(tab: Int) {
        binding?.walletBalance?.text = if (tab == 0) getString(R.string.wallet_points_total, wallet?.rewardTotal)
                else getString(R.string.wallet_balance, wallet?.balance)
    }

    /** A list page for each tab: what each entry was for, its points or amount, and its date. */
    private inner class WalletPagerAdapter(private val pages: List<List<WalletEntry>>) : PagerAdapter() {

        override fun getCount() = pages.size

        override fun getPageTitle(position: Int): CharSequence =
                getString(if (position == 0) R.string.wallet_reward_points else R.string.wallet_transactions)

        /**
         * Each page is its own ListView, so instantiateItem returns the view itself as the page's
         * key.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        /**
         * Builds a new ListView each time. Each line is the formatted description and amount, then
         * the date on a second line.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val list = ListView(this@WalletActivity)
            list.adapter = ArrayAdapter(this@WalletActivity, android.R.layout.simple_list_item_1,
                    pages[position].map { getString(R.string.wallet_entry, it.description, it.amount) + "\n" + it.dateAdded })
            container.addView(list)
            return list
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
