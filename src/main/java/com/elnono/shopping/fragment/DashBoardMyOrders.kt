/*
 * Shows the user's dashboard orders in a list. When the view is created, it inflates a data-bound
 * layout and sends a request for page 1 through NetworkManager, with its callback wrapped in
 * CallbackWrapper. When the response arrives, each order becomes a Category item for a
 * DashBoardMyOrderAdapter on the RecyclerView. An empty order list shows the error text instead.
 * The binding field is shared between view creation and that later callback.
 */
package com.elnono.shopping.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnono.shopping.R
import com.elnono.shopping.adapter.DashBoardMyOrderAdapter
import com.elnono.shopping.model.Category
import com.elnono.shopping.databinding.MyOrderBinding
import com.elnono.shopping.model.DashboardMyOrder.DashboardMyOrder
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Response

class DashBoardMyOrders : Fragment() {
    /**
     * Readable from outside but assigned only in onCreateView, so it is null until the view has
     * been created.
     */
    var ordersBinding: MyOrderBinding? = null
        private set
    private var recyclerView: RecyclerView? = null
    private var adapter: DashBoardMyOrderAdapter? = null
    private var dashBoardMyOrdersCallback: retrofit2.Callback<DashboardMyOrder>? = null
    /**
     * Sent as a string, and it stays 1 within this class.
     */
    private var pageNumber = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ordersBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dash_board_my_orders, container, false)
        recyclerView = ordersBinding!!.orderRecyclerView
        // Built before the request so it can be handed to CallbackWrapper.
        dashBoardMyOrdersCallback = object : retrofit2.Callback<DashboardMyOrder> {
            override fun onFailure(call: Call<DashboardMyOrder>, t: Throwable) {
            }

            override fun onResponse(call: Call<DashboardMyOrder>, response: Response<DashboardMyOrder>) {
                val list = ArrayList<Category>()
                val ordersList = response.body()!!.orders
                // A null orders list leaves the view unchanged, while an empty one shows the error
                // text.
                if (ordersList != null) {
                    val size = ordersList.size
                    if (size == 0) {
                        // no orders: show the error text instead of the list
                        ordersBinding!!.errorText.visibility = View.VISIBLE
                    } else {
                        // Covers each index, so a size of 3 gives 0, 1 and 2.
                        for (i in 0..(size - 1)) {
                            // Title, date, status and quantity must be non-null here, while image
                            // and price pass through as they are.
                            list.add(Category(activity!!, ordersList[i].title!!, ordersList[i].date!!
                                    , ordersList[i].status!!, null, ordersList[i].quantity!!, ordersList[i].image, ordersList[i].price));
                        }
                        // Only builds the adapter while the fragment is attached, since it needs
                        // the activity.
                        if (isAdded) {
                            adapter = DashBoardMyOrderAdapter(list, activity!!)
                        }
                        recyclerView!!.setAdapter(adapter)
                        recyclerView!!.setLayoutManager(LinearLayoutManager(activity))
                        recyclerView!!.setHasFixedSize(true)
                    }
                }
            }


        }
        // Sends a new request each time the view is created.
        NetworkManager.fetchDashboardMyOrders(activity!!
                , pageNumber.toString(), CallbackWrapper(dashBoardMyOrdersCallback, activity))
        // Returns at once; the list is filled later when the response arrives.
        return ordersBinding!!.root;
    }

    override fun onDestroyView() {
        super.onDestroyView();
    }
}
