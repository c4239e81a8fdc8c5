/*
 * Loads the user's saved addresses and lists them in a RecyclerView. onCreateView inflates the
 * bound layout, keeps the content area hidden and asks NetworkManager.fetchAddresses for the
 * addresses, passing addressCallback inside a CallbackWrapper. The callback fills addressItems
 * with one GetAddressAdaperModel per returned address and attaches the adapter. Tapping the
 * new-address row opens NewAddressForm for a result, and an OK result triggers a second fetch
 * through the same callback. So addressCallback must be built in onCreateView before any result
 * can arrive.
 */
package com.elnono.shopping.fragment

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.elnono.shopping.NewAddressForm
import com.elnono.shopping.R
import com.elnono.shopping.adapter.GetAddressAdapter
import com.elnono.shopping.adapterModel.GetAddressAdaperModel
import com.elnono.shopping.databinding.AddressBookBinding2 as FragmentDashboardMyAddressBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.model.address.GetAddress
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddressListFragment : Fragment() {
    private var binding: FragmentDashboardMyAddressBinding? = null
    private var spinner: ProgressBar? = null
    private var contentLayout: LinearLayout? = null
    private var addButtonLayout: LinearLayout? = null
    private var margin: Int = 0
    private var layoutParams: LinearLayout.LayoutParams? = null
    private var requestJson: JSONObject? = null
    /**
     * Used both when starting NewAddressForm and when matching the result, so a change between
     * those two calls makes onActivityResult ignore the result.
     */
    internal var requestCode: Int = 1

    private var addressCallback: Callback<GetAddress>? = null
    private var addressList: RecyclerView? = null
    private var adapter: GetAddressAdapter? = null

    private var addressItems: ArrayList<GetAddressAdaperModel>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_my_address,
                container, false)

        if (Build.VERSION.SDK_INT >= 21) {
            binding!!.shadowView.visibility = View.GONE
        }

        contentLayout = binding!!.addrBookContainer
        spinner = binding!!.addrBookProgress
        addButtonLayout = binding!!.newAddressLayout

        addButtonLayout!!.setOnClickListener({
            val intent = Intent(activity,
                    NewAddressForm::class.java)
            // The form gets its title from this extra.
            intent.putExtra("activity_title", resources.getString(R.string.add_new_add))
            startActivityForResult(intent, requestCode)
        })

        contentLayout!!.visibility = View.GONE

        val scale = resources.displayMetrics.density
        // Converts 10 dp to pixels, truncating: density 2.0 gives 20, and density 1.33 gives 13.3,
        // which becomes 13.
        margin = (10 * scale).toInt()
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        requestJson = JSONObject()
        addressList = binding!!.addressRecyclerView
        addressList!!.isNestedScrollingEnabled = false
        addressItems = ArrayList()



        addressCallback = object : Callback<GetAddress> {
            // On failure the spinner gives way to the retry popup; the content stays hidden.
            override fun onFailure(call: Call<GetAddress>, t: Throwable) {
                spinner!!.visibility = View.GONE
                activity?.let { AlertDialogHelper().showRetryNetWorkPopUp(it) }
            }

            override fun onResponse(call: Call<GetAddress>, response: Response<GetAddress>) {
                // A success response always reveals the content, even when it holds no addresses.
                spinner!!.visibility = View.GONE
                contentLayout!!.visibility = View.VISIBLE

                binding!!.addressRecyclerView.removeAllViews()
                // Clearing before refilling keeps a reload from adding the same addresses twice.
                if (addressItems!!.size != 0) addressItems!!.clear()

                // With null addresses the list stays cleared and no new adapter is built.
                if (response.body()!!.addresses != null) {
                    // The adapter and layout manager are rebuilt for every address added
                    for (i in 0 until response.body()!!.addresses!!.size) {
                        // Each item takes the address id and name, plus the response-level extra
                        // shared by every item. A null name throws here.
                        addressItems!!.add(GetAddressAdaperModel(response.body()!!.addresses!![i].id, response.body()!!.addresses!![i].name!!, response.body()!!.extra))
                        // While the fragment is detached the adapter is not rebuilt, and the one
                        // from before is attached again, or null if none was made yet.
                        if ((isAdded)) adapter = GetAddressAdapter(this@AddressListFragment, addressItems!!)
                        addressList!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        addressList!!.adapter = adapter
                    }
                }
            }

        }
        // activity!! throws if the fragment is not attached when the view is created.
        NetworkManager.fetchAddresses(activity!!, CallbackWrapper(addressCallback, activity))
        return binding!!.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A saved form reloads the list, so the new address shows.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Reusing the same callback means onResponse clears addressItems and rebuilds the list
            // from the fresh data.
            NetworkManager.fetchAddresses(activity!!, CallbackWrapper(addressCallback, activity))
        }
    }
}
