/*
 * Binds each Category in items to a product_summary row, with one DashBoardMyOrderHandler built
 * from the activity and shared by all rows. items is the caller's list, and addItems grows it in
 * place for paging.
 */
package com.elnono.shopping.adapter

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnono.shopping.R
import com.elnono.shopping.databinding.ProductSummaryBinding
import com.elnono.shopping.handlers.DashBoardMyOrderHandler
import com.elnono.shopping.model.Category

/**
 * The rows of the orders lists, one order each; its action opens the order's details.
 */
class DashBoardMyOrderAdapter(private val items: ArrayList<Category>, activity: Activity) :
        RecyclerView.Adapter<DashBoardMyOrderAdapter.ViewHolder>() {

    private val handler = DashBoardMyOrderHandler(activity)

    /** Appends a further page of orders; the caller tells the list of the change. */
    fun addItems(list: ArrayList<Category>) {
        // Appends to the same list that was passed to the constructor, so the caller's list grows
        // too.
        items.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against the parent without attaching, so the row gets the RecyclerView's layout
        // params.
        val binding = DataBindingUtil.inflate<ProductSummaryBinding>(LayoutInflater.from(parent.context),
                R.layout.product_summary, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setModel(items[position])
        holder.binding.setHandler(handler)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ProductSummaryBinding) : RecyclerView.ViewHolder(binding.root)
}
