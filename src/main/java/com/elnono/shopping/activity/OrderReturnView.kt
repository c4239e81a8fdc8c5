/*
 * Fetches the user's order returns and shows them as a vertical list, or a "no returns" message
 * when there are none. onCreate sets up the layout and toolbar, then calls makeApiCall only if
 * checkConn finds a usable network. makeApiCall shows a progress dialog, requests the returns, and
 * always dismisses the dialog in the callback. On success it passes the list to setData, which
 * builds the RecyclerView adapter. The activity registers on the shared event bus in onStart and
 * unregisters in onStop, but its subscriber ignores every message.
 */
package com.elnono.shopping.activity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnono.shopping.BaseActivity
import com.elnono.shopping.DataModels.OrderReturnItem
import com.elnono.shopping.R
import com.elnono.shopping.adapter.OrderReturnAdapter
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.eventBus.EventBusHolder
import com.elnono.shopping.model.OrderReturnModel.OrderReturnResponse
import com.elnono.shopping.model.OrderReturnModel.ReturnDatum
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderReturnView : BaseActivity() {
    fun checkConn(): Boolean {
        val connectivity = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivity.activeNetworkInfo
        // True only when an active network exists and is both connected and available; a network
        // that is available but not connected gives false.
        return !(info == null || !info.isConnected || !info.isAvailable)
    }

    private fun setData(orderReturnArrayList: List<ReturnDatum>) {
        val recyclerView = findViewById<View>(R.id.order_return) as RecyclerView
        val ordered: ArrayList<OrderReturnItem> = ArrayList<OrderReturnItem>()
        for (i in orderReturnArrayList.indices) {
            val returnDatum = orderReturnArrayList[i]
            // Each ReturnDatum becomes one OrderReturnItem in the same order, so every one of
            // these five fields must be non-null.
            ordered.add(OrderReturnItem(returnDatum.orderId!!, returnDatum.orderDate!!, returnDatum.product!!,
                returnDatum.returnStatus!!, returnDatum.returnId!!))
        }

        val adapter = OrderReturnAdapter(ordered, this)
        // Vertical and not reversed, so the first return in the response is drawn at the top.
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    private fun makeApiCall() {
        val dialogHelper = AlertDialogHelper()
        dialogHelper.showProgressDialog(this)
        NetworkManager.WishlistApi.getOrderReturns(this, CallbackWrapper(object : Callback<OrderReturnResponse> {
            override fun onResponse(
                call: Call<OrderReturnResponse>?,
                response: Response<OrderReturnResponse>?
            ) {
                // The progress dialog is dismissed before any branching, so it closes whether or
                // not data arrives.
                AlertDialogHelper.dismissSweetAlertBox()
                // The list is shown only when error is not 1 and returnData has entries; for
                // example, error 0 with three entries fills the list, while error 1 or an empty
                // list shows the message.
                if (response!!.body()!!.error != 1 && response.body()!!.returnData!!.size != 0) {
                    setData(response.body()!!.returnData!!)
                } else {
                    val textView = findViewById<View>(R.id.error_tv) as TextView
                    textView.visibility = View.VISIBLE
                    textView.text = resources.getString(R.string.no_return)
                }
            }

            // On a failed request only the dialog is closed; neither the list nor the message
            // appears.
            override fun onFailure(call: Call<OrderReturnResponse>?, t: Throwable?) {
                AlertDialogHelper.dismissSweetAlertBox()
            }
        }, this))

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_return_view)
        // The outer view with id toolbar holds an inner view with the same id, and the inner one
        // is cast to Toolbar.
        val toolbar = findViewById<ViewGroup>(R.id.toolbar)!!.findViewById<View>(R.id.toolbar) as Toolbar
        setToolbar(toolbar)
        setSupportActionBar(getToolbar())
        val title = findViewById<ViewGroup>(R.id.toolbar)!!.findViewById<View>(R.id.title) as TextView
        title.text = getString(R.string.return_inforation)
        // With no network the request is never sent, and only the no-network screen is shown.
        if (!checkConn()) {
            showNoNetwork(this)
            return
        }
        makeApiCall()
    }

    @Subscribe
    fun getMessageEvent(message: String) {


    }

    override fun onStart() {
        super.onStart()
        // The safe call skips registration when the holder returns no bus; onStop mirrors this so
        // the two calls stay paired.
        EventBusHolder.getEventBus()?.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusHolder.getEventBus()?.unregister(this)
    }
}
