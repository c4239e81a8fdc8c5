/*
 * Lists the signed-in customer's saved addresses. onCreate checks connectivity, builds the layout
 * and starts a fetch. The fetch's callback fills a list that is bound to a RecyclerView. The
 * callback, the list and the adapter are kept in fields, so the refetch in onActivityResult, run
 * after the address form returns OK, reuses the same callback and redraws the list. Adding and
 * editing both open NewAddressForm with one request code; they differ only in their extras.
 */
package com.elnono.shopping

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.elnono.shopping.adapter.AddressAdapter
import com.elnono.shopping.model.AddressModel
import com.elnono.shopping.databinding.AddressBookBinding
import com.elnono.shopping.helper.Constants
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.address.GetAddress
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddrBookActivity : BaseActivity() {

    private var binding: AddressBookBinding? = null
    private var sharedPrefs: SharedPreferences? = null
    lateinit var addressContainer: LinearLayout

    private var addressCallback: Callback<GetAddress>? = null

    private var adapter: AddressAdapter? = null
    private var addressList: ArrayList<AddressModel>? = null

    /**
     * Shared by the add and edit flows, so onActivityResult handles a result from either one the
     * same way.
     */
    private var requestCode = 1

    private var dataContainer: LinearLayout? = null
    private var progressBar: ProgressBar? = null

    private var isInternetAvailable: Boolean = false
    /**
     * Result code passed to setResult on back; it differs from Activity.RESULT_OK, which is -1.
     */
    private val backResultCode = 201

    fun addNewAddress(v: View) {
        Navigator.navigateTo(this, NewAddressForm::class.java, requestCode) {
            putExtra("activity_title", resources.getString(R.string.add_new_add))
        }
    }

    /**
     * Online only when an active network exists and is both connected and available; a null
     * activeNetworkInfo gives false. onCreate calls this before inflating any layout.
     */
    override fun updateOnlineStatus() {
        val connectivityManager = applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        isInternetAvailable = (activeNetwork != null
                && activeNetwork.isConnected
                && activeNetwork.isAvailable)
    }

    fun changeAddress(v: View) {
        Navigator.navigateTo(this, NewAddressForm::class.java, requestCode) {
            // The clicked view's tag carries the address id, which the form receives as a string
            // under "mAddressId".
            putExtra("mAddressId", v.tag.toString())
            putExtra("activity_title", resources.getString(R.string.edit_address))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only an OK result from the form triggers a refetch. setResult(RESULT_OK) also tells
        // whoever opened this screen that an address changed.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            NetworkManager.fetchAddresses(context = this@AddrBookActivity,
                    callback = CallbackWrapper(addressCallback, this@AddrBookActivity))

        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
        setResult(backResultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateOnlineStatus()
        if (isInternetAvailable) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_addr_book)

            // On API 21 and above the shadow view is hidden; on older versions it stays visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding!!.shadowView.visibility = View.GONE
            }

            val toolBar = binding?.dividerView?.findViewById<Toolbar>(R.id.toolbar)
            Navigator.setupToolbar(this, toolBar, getString(R.string.addrbook_action_title), true)

            val recyclerView = binding?.addressList
            recyclerView?.isNestedScrollingEnabled = false

            // The data container stays hidden behind the progress bar until a response with a
            // status other than 1 reveals it.
            dataContainer = binding?.addressBookContainer!!
            progressBar = binding?.progressBar!!
            dataContainer?.visibility = View.GONE

            // Refers to the same view as dataContainer; only its layout params are set here.
            addressContainer = binding?.addressBookContainer!!
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addressContainer.layoutParams = params

            sharedPrefs = getSharedPreferences("customerData", Context.MODE_PRIVATE)

            val isLoggedIn = sharedPrefs!!.getBoolean("isLoggedIn", false)
            // Starts the login screen without returning, so onCreate goes on and the fetch below
            // still runs.
            if (!isLoggedIn) {
                Navigator.navigateTo(this, LoginActivity::class.java)
            }
            addressList = ArrayList()

            addressCallback = object : Callback<GetAddress> {
                override fun onResponse(call: Call<GetAddress>, response: Response<GetAddress>) {
                    // Any status other than 1 renders the list; status 1 instead shows the body's
                    // message in the error view.
                    if (response.body()!!.status != 1) {
                        progressBar?.visibility = View.GONE
                        dataContainer?.visibility = View.VISIBLE

                        // Old rows and list entries are cleared before refilling, so a refetch
                        // after the form returns doesn't duplicate addresses.
                        binding?.addressList?.removeAllViews()
                        if (addressList!!.size != 0) {
                            addressList!!.clear()
                            adapter?.notifyDataSetChanged()
                        }
                        // An empty address array shows the error view and leaves the list empty;
                        // otherwise the error view is hidden.
                        if (response.body()?.addresses?.size == 0) {
                            findViewById<TextView>(ResourceIds.ErrorViewIds.error_tv)?.visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(ResourceIds.ErrorViewIds.error_tv)?.visibility = View.GONE
                        }

                        for (i in response.body()?.addresses!!.indices) {
                            // Each address becomes an AddressModel made from its id, its name and
                            // the response's top-level extra, which every item shares.
                            addressList?.add(AddressModel(
                                    response.body()!!.addresses!![i].id,
                                    response.body()!!.addresses!![i].name!!,
                                    response.body()!!.extra
                            ))

                            adapter = AddressAdapter(
                                    this@AddrBookActivity,
                                    addressList!!
                            )
                            if (recyclerView != null) {
                                recyclerView.layoutManager = LinearLayoutManager(this@AddrBookActivity, LinearLayoutManager.VERTICAL, false)
                            }
                            recyclerView?.adapter = adapter
                        }

                    } else if (response.body()?.status!! == 1) {
                        progressBar?.visibility = View.GONE
                        findViewById<TextView>(ResourceIds.ErrorViewIds.error_tv)?.visibility = View.VISIBLE
                        findViewById<TextView>(ResourceIds.ErrorViewIds.error_tv)?.text = response.body()?.message
                    } else {
                        progressBar?.visibility = View.GONE
                    }
                }

                // A transport failure hides the spinner and shows the no-network view; the data
                // container stays hidden.
                override fun onFailure(call: Call<GetAddress>, t: Throwable) {
                    progressBar?.visibility = View.GONE
                    showNoNetwork(this@AddrBookActivity)
                }

            }

            // The callback is wrapped in a CallbackWrapper tied to this activity, the same way as
            // in the refetch in onActivityResult.
            NetworkManager.fetchAddresses(context = this@AddrBookActivity,
                    callback = CallbackWrapper(addressCallback, this@AddrBookActivity))
        } else {
            // Offline at creation: no content view is set and no fetch is started.
            showNoNetwork(this)
        }
    }

    override fun onResume() {
        // cartMenuItem may still be null here, so the badge is updated only once the menu item
        // exists. The count is read as a string under "cartItems", defaulting to "0".
        cartMenuItem?.run {
            val wishPrefs = getSharedPreferences(Constants.PreferenceKeys.prefsName(), Context.MODE_PRIVATE)
            val icon = cartMenuItem!!.icon as LayerDrawable
            CartBadge.update(this@AddrBookActivity, icon, wishPrefs.getString("cartItems", "0")
            )
        }
        super.onResume()
    }

}
