/*
 * Shows one order's details in three blocks built by hand after one server request: an
 * OrderItemBinding summary card, a row per ordered product, and a text line per total and address.
 * The heading is set from the extras before any request, so it shows even without a network. The
 * offline check or a failed request shows the no-network view, and a status other than 0 shows the
 * server's message.
 */
package com.elnono.shopping

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elnono.shopping.activity.ReturnRequestActivity
import com.elnono.shopping.databinding.OrderDetailsBinding
import com.elnono.shopping.databinding.OrderItemBinding
import com.elnono.shopping.databinding.OrderedProductsItemBinding
import com.elnono.shopping.handlers.OrderItemHandler
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.OrderItem
import com.elnono.shopping.model.myorder.OrderDetailsResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One of the customer's orders (extras "mOrderId" and "status"): its card, its products, each with
 * a return action, then its totals and addresses.
 */
class ViewMyOrderActivity : BaseActivity() {

    var binding: OrderDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details)
        Navigator.setupToolbar(this, binding!!.divider as Toolbar, getString(R.string.order_details_title), true)
        val orderId = intent.getStringExtra("mOrderId") ?: ""
        // The heading takes the order id and the status extra as given; a missing id becomes an
        // empty string, and that same id is sent to the server below.
        binding!!.headingText.text = getString(R.string.order_heading, orderId, intent.getStringExtra("status"))
        // Checked before the request, so an offline screen ends here with the progress bar hidden
        // and no callback to wait for.
        if (!isNetworkAvailable()) {
            binding!!.progressBar.visibility = View.GONE
            showNoNetwork(this)
            return
        }
        NetworkManager.getOrderDetails(this, orderId, CallbackWrapper(object : Callback<OrderDetailsResponse> {
            override fun onResponse(call: Call<OrderDetailsResponse>, response: Response<OrderDetailsResponse>) {
                binding!!.progressBar.visibility = View.GONE
                val order = response.body()
                // A missing body also fails this test and falls to the error branch with a null
                // message.
                if (order?.status == 0) {
                    setData(order)
                } else {
                    binding!!.errorText.text = order?.message
                    binding!!.errorText.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<OrderDetailsResponse>, t: Throwable) {
                binding!!.progressBar.visibility = View.GONE
                showNoNetwork(this@ViewMyOrderActivity)
            }
        }, this))
    }

    private fun setData(order: OrderDetailsResponse) {
        val products = order.products.orEmpty()
        // Attached straight to ptContainer by the last argument, so the summary card needs no
        // addView.
        val card = DataBindingUtil.inflate<OrderItemBinding>(layoutInflater, R.layout.order_item, binding!!.ptContainer, true)
        // The card's product text joins all product names, giving "Shirt, Mug" for two products; a
        // product without a name adds an empty entry.
        card.setItem(OrderItem(order.orderId, products.joinToString(", ") { it.name ?: "" }, order.orderDate,
                order.orderStatus, order.total, getString(R.string.order_items_num, order.quantity)))
        card.setHandler(OrderItemHandler(this))
        // Runs the pending bindings now, so the card shows the item in this same pass.
        card.executePendingBindings()
        Glide.with(this).load(order.image).into(card.itemImage)
        for (product in products) {
            val row = OrderedProductsItemBinding.inflate(layoutInflater)
            row.paymentNameText.text = product.name
            row.modelText.text = product.model
            row.priceText.text = getString(R.string.order_price, product.price)
            row.quantityText.text = product.quantity
            row.subtotalText.text = product.subtotal
            // Each button captures its own product, so the return request opens for that product
            // of this order.
            row.returnOrderButton.setOnClickListener {
                Navigator.navigateTo(this, ReturnRequestActivity::class.java) {
                    putExtra("mOrderId", order.orderId)
                    putExtra("productId", product.productId)
                }
            }
            binding!!.tableLayout.addView(row.root)
        }
        // Totals and addresses are title/value lines of one shape, joined with totals first; two
        // totals and one address give three lines.
        for (line in order.totals.orEmpty() + order.addresses.orEmpty()) {
            val text = TextView(this)
            text.text = getString(R.string.order_line, line.title, line.value)
            // setPadding takes raw pixels, so this puts an 8-pixel gap above each line.
            text.setPadding(0, 8, 0, 0)
            binding!!.dataContainer.addView(text)
        }
    }
}
