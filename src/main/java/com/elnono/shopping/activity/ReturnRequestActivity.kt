/*
 * Runs a two-step flow in one activity. onCreate fetches the order with getOrderDetails and lists
 * its products, and choosing one calls showForm, which replaces the content view with the return
 * form. listBinding holds the list layout, and formBinding is set only after a form has been
 * shown. The form's view model and its ReturnHandler are built from the same fetched order, so the
 * handler works on the order and product that the form shows. Without a network, the progress bar
 * is hidden and no request is made.
 */
package com.elnono.shopping.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ArrayAdapter
import com.elnono.shopping.BaseActivity
import com.elnono.shopping.R
import com.elnono.shopping.databinding.MyReturnBinding
import com.elnono.shopping.databinding.ReturnRequestBinding
import com.elnono.shopping.handlers.ReturnHandler
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.myorder.OrderDetailsResponse
import com.elnono.shopping.models.ReturnRequest
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A return request for a product of one of the customer's orders (extra "mOrderId"): first the
 * order's products to choose from, then the return form filled from the order. With a
 * "productId" extra the form opens for that product at once.
 */
class ReturnRequestActivity : BaseActivity() {

    /**
     * Set at the start of onCreate, before any of the !! uses below.
     */
    var listBinding: MyReturnBinding? = null
    var formBinding: ReturnRequestBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_return)
        Navigator.setupToolbar(this, listBinding!!.toolbarDivider as Toolbar, getString(R.string.return_request_title), true)
        // A missing extra becomes an empty string, which is still passed to getOrderDetails.
        val orderId = intent.getStringExtra("mOrderId") ?: ""
        listBinding!!.headingText.text = getString(R.string.return_choose_product, orderId)
        if (!isNetworkAvailable()) {
            listBinding!!.requestBar.visibility = View.GONE
            showNoNetwork(this)
            return
        }
        NetworkManager.getOrderDetails(this, orderId, CallbackWrapper(object : Callback<OrderDetailsResponse> {
            override fun onResponse(call: Call<OrderDetailsResponse>, response: Response<OrderDetailsResponse>) {
                listBinding!!.requestBar.visibility = View.GONE
                val order = response.body()
                // A null body has a null status, so it lands here too and shows a null message.
                // Past this check, order is non-null.
                if (order?.status != 0) {
                    listBinding!!.headingText.text = order?.message
                    return
                }
                val products = order.products.orEmpty()
                listBinding!!.returnList.adapter = ArrayAdapter(this@ReturnRequestActivity, android.R.layout.simple_list_item_1,
                        products.map { getString(R.string.return_product_line, it.name, it.quantity) })
                // position indexes products directly because the adapter lists them in the same
                // order.
                listBinding!!.returnList.setOnItemClickListener { _, _, position, _ -> showForm(order, products[position]) }
                // When the "productId" extra matches a listed product, its form opens at once; the
                // first match wins.
                products.firstOrNull { it.productId == intent.getStringExtra("productId") }?.let { showForm(order, it) }
            }

            override fun onFailure(call: Call<OrderDetailsResponse>, t: Throwable) {
                listBinding!!.requestBar.visibility = View.GONE
                showNoNetwork(this@ReturnRequestActivity)
            }
        }, this))
    }

    /** Shows the return form for the product, filled from the order. */
    private fun showForm(order: OrderDetailsResponse, product: OrderDetailsResponse.Product) {
        // Replaces the list layout with a freshly inflated form. listBinding stays set but is no
        // longer on screen.
        val form: ReturnRequestBinding = DataBindingUtil.setContentView(this, R.layout.activity_return_request)
        formBinding = form
        Navigator.setupToolbar(this, form.toolbarDivider as Toolbar, getString(R.string.return_form_title, product.name), true)
        form.setViewModel(ReturnRequest.ReturnRequestViewModel(order.telephone, order.orderId, order.postcode, order.email,
                order.shippingMethod, order.orderDate, order.city, order.street))
        // The quantity field starts at 1.
        form.quantityInput.setText("1")
        form.reasonSpinner.adapter = ArrayAdapter.createFromResource(this, R.array.return_reasons,
                android.R.layout.simple_spinner_dropdown_item)
        // Both ids must be non-null here, or the !! throws.
        form.setHandler(ReturnHandler(this, form, order.orderId!!, product.productId!!))
        // Applies the view model and handler now, rather than on the next frame.
        form.executePendingBindings()
    }
}
