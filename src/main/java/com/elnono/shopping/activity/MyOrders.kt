/*
 * Shows the user's orders as a paged list in a RecyclerView. onCreate requests page 1 through
 * NetworkManager, and initialLoadCallback builds the adapter, installs a linear layout and
 * attaches the scroll listener. Later pages are requested from that listener, each with a new
 * lazyLoadCallback that appends to the same adapter. The listener and both callbacks share
 * loading, loadedCount, totalItems and pageNumber, which together decide when another page is
 * requested. Status 1 or a missing order list shows the error text, and a response without a body
 * goes to onFailure.
 */
package com.elnono.shopping.activity

import android.content.Context
import android.content.res.Resources
import android.databinding.DataBindingUtil
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.elnono.shopping.BaseActivity
import com.elnono.shopping.R
import com.elnono.shopping.adapter.DashBoardMyOrderAdapter
import com.elnono.shopping.model.Category
import com.elnono.shopping.databinding.MyOrdersBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.myorder.DashboardMyOrdersResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class MyOrders : BaseActivity() {


  private var binding : MyOrdersBinding?=null
  private var recyclerView: RecyclerView? = null
  private var adapter: DashBoardMyOrderAdapter? = null
  private var initialLoadCallback: Callback<DashboardMyOrdersResponse>? = null
  private var lazyLoadCallback: Callback<DashboardMyOrdersResponse>? = null
  private var loading = false
  /**
   * The server's "total" count, re-read from every page. It stays 0 until the first page arrives.
   */
  private var totalItems: Int = 0
  /**
   * The running sum of orders added to the adapter, compared with the last visible position to
   * detect the end of the loaded list.
   */
  private var loadedCount: Int = 0
  protected var toast: Toast? = null
  protected var pageNumber = 1


  // Shows the scroll position and requests the next page once the last loaded item is visible
  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      var lastVisibleItemPosition: Int
      try {
        // A failed cast falls back to GridLayoutManager. The initial load installs a
        // LinearLayoutManager before attaching this listener, so this first cast is the one used.
        val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
      } catch (e: Exception) {
        val layoutManager = recyclerView.getLayoutManager() as GridLayoutManager
        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
      }

      try {
        // For example, last visible position 9 with totalItems 25 gives "10", then the string
        // resource, then "25". One Toast is reused and its text is updated, so fast scrolling does
        // not queue many toasts.
        val text = (lastVisibleItemPosition + 1).toString() + resources.getString(R.string.of_toast_for_no_of_item) + totalItems
        if (toast != null)
          toast!!.setText(text)
        else
          toast = Toast.makeText(this@MyOrders, text, Toast.LENGTH_SHORT)
      } catch (e: Resources.NotFoundException) {
        e.printStackTrace()
      }

      // The count is shown only while scrolling down by more than 5 pixels per event.
      if (dy > 5)
        toast!!.show()
      try {
        // For example, with loadedCount 10 and totalItems 25, reaching position 9 requests page 2.
        // Once loadedCount reaches totalItems, no further request is made.
        if (lastVisibleItemPosition == loadedCount - 1 && loadedCount < totalItems && !loading) {
          // Set before the request so later scroll events don't send the same page again. It is
          // cleared when a page with orders arrives, or when the request fails.
          loading = true
          // Page 1 comes from the initial load, so each lazy load advances the page before
          // requesting it; a failed request steps back, so the next scroll asks for it again.
          pageNumber += 1
          // A fresh callback object is built for every page request.
          createLazyLoadCallback()
          AlertDialogHelper().showProgressDialog(this@MyOrders)
          NetworkManager.getMyOrders(this@MyOrders, pageNumber.toString(), CallbackWrapper(lazyLoadCallback,
                  this@MyOrders))
        }
      } catch (ex: NumberFormatException) {
        ex.printStackTrace()
      }


    }

  }
  private fun createLazyLoadCallback() {
    lazyLoadCallback = object : Callback<DashboardMyOrdersResponse> {

      override fun onResponse(call: Call<DashboardMyOrdersResponse>, response: Response<DashboardMyOrdersResponse>) {
        // Closes the progress dialog opened before the lazy request.
        AlertDialogHelper.dismissSweetAlertBox()
        if (response.body()?.status == 1) {
          this@MyOrders.binding!!.errorText.visibility = View.VISIBLE
        } else if (response.body()?.status == 0) {
          if (response.body()!!.orders != null) {
           this@MyOrders.binding!!.errorText.visibility = View.GONE
            val temp = java.util.ArrayList<Category>()
            val orders = response.body()!!.orders!!
            for (i in orders.indices) {
              val myOrder = orders[i]
              temp.add(Category(this@MyOrders, myOrder.orderId!!, myOrder.orderDate, myOrder
                      .orderStatus, myOrder.productName!!, myOrder.quantity!!,
                      myOrder.productImage!!))
            }
            // Appends to the adapter created by the initial load, which exists because this
            // listener is attached only after that adapter is set.
            adapter?.addItems(temp)
            adapter?.notifyDataSetChanged()
            loadedCount += orders.size
            // Re-reading the total on each page means a changed server count moves the stopping
            // point.
            totalItems = Integer.parseInt(response.body()!!.total)
            loading = false
          } else {
            if (this@MyOrders.binding?.errorText!=null) {
              this@MyOrders.binding?.errorText?.visibility = View.VISIBLE
            }
          }
        } else if (response.body() == null) {
          // An error status has no body: the page failed.
          onFailure(call, HttpException(response))
        }
      }

      override fun onFailure(call: Call<DashboardMyOrdersResponse>, t: Throwable) {
        AlertDialogHelper.dismissSweetAlertBox()
        // Also reached from onResponse when a response has no body.
        loading = false
        pageNumber -= 1
      }

    }

  }
  /**
   * Sets the fade-out transition before leaving the screen.
   */
  override fun onBackPressed() {
    overridePendingTransition(R.anim.nothing, R.anim.fadeout);
    super.onBackPressed()
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inflates the layout through data binding; every view below is reached through binding.
    binding= DataBindingUtil.setContentView(this@MyOrders, R.layout.activity_my_orders)
    recyclerView =binding?.orderList

    Navigator.setupToolbar(this, binding?.toolbarView?.findViewById<Toolbar>(R.id.toolbar), getString(R.string.myorder_action_title), true)
    initialLoadCallback = object : Callback<DashboardMyOrdersResponse> {
      override fun onResponse(call: Call<DashboardMyOrdersResponse>, response: Response<DashboardMyOrdersResponse>) {
        this@MyOrders.binding?.progressBar?.visibility = View.GONE
        val status = response.body()?.status
        // A null body gives a null status, which matches neither 1 nor 0.
        if (status == 1) {
          this@MyOrders.binding?.errorText?.visibility = View.VISIBLE
        } else if (response.body() != null && response.body()!!.status == 0) {
          if (response.body()!!.orders != null) {
            this@MyOrders.binding!!.errorText.visibility = View.GONE

            val temp: ArrayList<Category> = ArrayList<Category>()
            val orders = response.body()!!.orders!!
            for (i in orders.indices) {
              val order = orders[i]
              temp.add(Category(this@MyOrders, order.orderId!!, order.orderDate, order
                      .orderStatus, order.productName!!, order.quantity!!,
                      order.productImage!!))
            }

            // This is the only place the adapter is created; lazy loads only add to it.
            adapter = DashBoardMyOrderAdapter(temp, this@MyOrders)
            recyclerView!!.adapter = adapter
            recyclerView!!.layoutManager = LinearLayoutManager(this@MyOrders)
            // The listener is attached only after the first page is shown, so lazy loading starts
            // once loadedCount and totalItems hold real values.
            recyclerView!!.addOnScrollListener(scrollListener)
            loadedCount += orders.size
            totalItems = Integer.parseInt(response.body()!!.total)
          } else {
            if (this@MyOrders.binding?.errorText!=null) {
              this@MyOrders.binding?.errorText?.visibility = View.VISIBLE
            }
          }
        } else if (response.body() == null) {
          // An error status has no body: the request failed.
          onFailure(call, HttpException(response))
        }
      }

      override fun onFailure(call: Call<DashboardMyOrdersResponse>, t: Throwable) {
        this@MyOrders.binding?.progressBar?.visibility = View.GONE
        // Every failure, including an HTTP error passed on from onResponse, shows the same
        // no-network message.
        showNoNetwork(this@MyOrders)
      }
    }

    // Connectivity is checked once before the first request, and nothing here retries it later.
    if (isNetworkAvailable()) {
      NetworkManager.getMyOrders(this@MyOrders, pageNumber.toString(), CallbackWrapper(initialLoadCallback,
              this@MyOrders))
    } else {
      showNoNetwork(this)
    }
  }

  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    // Hides the bell action on this screen before the base class prepares the menu.
    val item: MenuItem = menu.findItem(R.id.action_bell)
    item.setVisible(false)

    return super.onPrepareOptionsMenu(menu)
  }

  override fun isNetworkAvailable(): Boolean {
    val cm = applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = cm.activeNetworkInfo
    // Needs an active network that reports itself both connected and available. With no active
    // network, the result is false.
    return activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable
  }
}
