/*
 * Binds each OrderReturnItem into an order_return_item row through OrderItemBinding2 and sends a
 * tap to the ReturnInfo screen. The activity passed in serves twice: it formats the return and
 * order numbers from string resources, and it is the activity Navigator starts the next screen
 * from.
 */
package com.elnono.shopping.adapter

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnono.shopping.DataModels.OrderReturnItem
import com.elnono.shopping.R
import com.elnono.shopping.activity.ReturnInfo
import com.elnono.shopping.databinding.OrderItemBinding2
import com.elnono.shopping.helper.Constant
import com.elnono.shopping.helper.Navigator

/**
 * The rows of the returns list, one return each; a row opens the return's details.
 */
class OrderReturnAdapter(private val items: ArrayList<OrderReturnItem>, private val activity: Activity) :
        RecyclerView.Adapter<OrderReturnAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<OrderItemBinding2>(LayoutInflater.from(parent.context),
                R.layout.order_return_item, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The resource is a format string that takes the id, so the resource, not the bare id,
        // decides how the line reads.
        holder.binding.returnId.text = activity.getString(R.string.return_number, item.returnId)
        holder.binding.returnStatus.text = item.returnStatus
        holder.binding.orderId.text = activity.getString(R.string.return_order_number, item.orderId)
        holder.binding.orderDate.text = item.orderDate
        // The row's last line names the returned product.
        holder.binding.customerName.text = item.product
        holder.binding.root.setOnClickListener {
            // Adds the return's id under Constant.RETURN_ID. The id is captured at bind time, so a
            // recycled row opens the return it now shows.
            Navigator.navigateTo(activity, ReturnInfo::class.java) { putExtra(Constant.RETURN_ID, item.returnId) }
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: OrderItemBinding2) : RecyclerView.ViewHolder(binding.root)
}
