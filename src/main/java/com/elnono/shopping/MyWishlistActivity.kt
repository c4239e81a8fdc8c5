/*
 * Shows the signed-in customer's wishlist. onCreate checks connectivity, then either warns a guest
 * or fetches the wishlist through NetworkManager. The fetch callback passes the response body to
 * setWishlistData, which maps the items into a list for GetWishlistAdapter or shows the empty
 * layout. updateWishlist repeats the fetch with the same stored callback, so it should only run
 * after onCreate has set that callback and setWishlistData has assigned spinner.
 */
package com.elnono.shopping

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.View
import android.widget.ProgressBar
import com.elnono.shopping.adapter.GetWishlistAdapter
import com.elnono.shopping.analytics.MobikulApplication
import com.elnono.shopping.data.ProductItem2
import com.elnono.shopping.databinding.WishlistBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.dialog.AppPreferences
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.GetWishlist.GetWishlist
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyWishlistActivity : BaseActivity() {

    private var binding: WishlistBinding? = null
    /**
     * Assigned only inside setWishlistData, so reading it before the first response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var spinner:ProgressBar

    /**
     * Created only for logged-in users in onCreate, and reused by updateWishlist for every later
     * fetch.
     */
    private var wishlistCallback: Callback<GetWishlist>? = null
    private var adapter: GetWishlistAdapter? = null

    /**
     * Builds a new adapter on each call rather than updating the old one; for example, three items
     * give three ProductItem2 rows, each marked isInWishlist = true.
     */
    private fun setWishlistData(data: GetWishlist?) {

        // A null body or a null or empty item list shows the empty layout with the server message,
        // which is null when the body is null.
        if (data?.items()?.isEmpty() == false) {
            val productItemList = ArrayList<ProductItem2>()
            // binding is non-null here because the callback is only registered after onCreate has
            // inflated the layout.
            val recyclerView = binding!!.wishlistRecycler

            // Each item's name and price must be non-null, or the mapping throws.
            for (i in 0 until data.items()!!.size) {
                val item = data.items()!![i]
                val productItem = ProductItem2(
                    id = item.id(),
                    name = item.name()!!,
                    thumbnail = item.thumbnail(),
                    finalPrice = item.price()!!,
                    specialPrice = item.specialPrice(),
                    sku = item.sku(),
                    productUrl = item.url(),
                    isInWishlist = true,
                    typeId = item.typeId(),
                    hasOptions = item.hasOptions()
                )
                productItemList.add(productItem)
            }

            binding?.wishlistContainer?.visibility = View.VISIBLE
            // Replacing the adapter makes a refresh through updateWishlist show the latest list in
            // full.
            adapter = GetWishlistAdapter(this, productItemList)
            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            spinner = binding!!.wishlistProgress
            spinner.visibility = View.GONE
        } else {
            // The empty state hides the scroll view and shows emptyLayout with the server message
            // instead.
            binding?.scrollView?.visibility = View.GONE
            binding?.emptyLayout?.visibility = View.VISIBLE
            binding?.emptyText?.text = data?.message()
            binding?.emptyText?.visibility = View.VISIBLE
        }
        // The spinner is hidden on every path.
        spinner = binding?.wishlistProgress!!
        spinner.visibility = View.GONE
    }

    /**
     * Null until onCreate inflates the layout, and it stays null when onCreate returned early
     * while offline.
     */
    fun getBinding(): WishlistBinding? {
        return binding
    }

    /**
     * The reply goes through wishlistCallback into setWishlistData, which hides the spinner again.
     */
    fun updateWishlist() {
        spinner.visibility = View.VISIBLE
        NetworkManager.fetchWishlist(this, CallbackWrapper(wishlistCallback, this))
    }

    override fun updateOnlineStatus() {
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Counts as online only when an active network exists and is both connected and available;
        // a null network means offline.
        setOnline(activeNetwork?.isConnected == true && activeNetwork.isAvailable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateOnlineStatus()
        // Returning here skips setContentView, so binding stays null and no fetch is made.
        if (!isOnline()) {
            showNoNetwork(this)
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_wishlist)
        setMobikulApplication(application as MobikulApplication)
        val toolbar = binding?.toolbarView?.findViewById<Toolbar>(R.id.toolbar)
        Navigator.setupToolbar(this, toolbar, getString(R.string.mywishlist_action_title), true)
        // A missing "isLoggedIn" flag defaults to false, so the user is treated as a guest.
        if (!getSharedPreferences("customerData", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)) {
            AlertDialogHelper().showWarningWishlistPopUp(this, "", resources.getString(R.string.guest_wishlist_msg))
        } else {
            wishlistCallback = object : Callback<GetWishlist> {
                // A failed request does nothing here, so setWishlistData is not called.
                override fun onFailure(call: Call<GetWishlist>, t: Throwable) {
                }

                override fun onResponse(call: Call<GetWishlist>, response: Response<GetWishlist>) {
                    setWishlistData(response.body())
                }
            }
            NetworkManager.fetchWishlist(this, CallbackWrapper(wishlistCallback, this))
            AppPreferences.setLoading(this, true)
            // The container stays hidden until setWishlistData reveals it for a non-empty result.
            binding!!.wishlistContainer.visibility = View.GONE
            binding!!.moveToHomeButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Closes the wishlist before opening MainActivity, so it is not left on the
                    // back stack.
                    finish()
                    Navigator.navigateTo(this@MyWishlistActivity, MainActivity::class.java)
                }
            })
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Hides the wishlist action because the user is already on this screen.
        menu?.findItem(R.id.action_wishlist)?.isVisible=false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        // cartMenuItem can be null before the options menu exists. The badge uses the stored
        // "cartItems" count, which defaults to "0".
        if (cartMenuItem != null) {
            var preference = getSharedPreferences("customerData", Context.MODE_PRIVATE)
            CartBadge.update(this, cartMenuItem!!.icon as LayerDrawable, preference.getString("cartItems", "0"))
        }
        super.onResume()
    }
}
