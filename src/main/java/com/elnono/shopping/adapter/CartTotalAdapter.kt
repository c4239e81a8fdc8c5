/*
 * Shows CartTotal rows in one of two ways, both with the same CartTotalBinding layout. As a
 * RecyclerView adapter it binds each row on demand. Through addRows it inflates every row up front
 * and adds them straight to a LinearLayout.
 */
package com.elnono.shopping.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.elnono.shopping.databinding.CartTotalBinding
import com.elnono.shopping.model.CartTotal

/**
 * Label and value rows (an order's products before it is placed), each a CartTotalBinding.
 */
class CartTotalAdapter(private val rows: List<CartTotal>) : RecyclerView.Adapter<CartTotalAdapter.ViewHolder>() {

    class ViewHolder(val binding: CartTotalBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflated without a parent, so the next line gives the root full-width layout params
         * suited to RecyclerView.
         */
        val binding = CartTotalBinding.inflate(LayoutInflater.from(parent.context))
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setCartTotal(rows[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = rows.size

    companion object {
        /** Adds a row for each total to the container, in order. */
        fun addRows(container: LinearLayout, totals: List<CartTotal>) {
            for (total in totals) {
                val row = CartTotalBinding.inflate(LayoutInflater.from(container.context))
                row.setCartTotal(total)
                // Binds at once, so the row already shows its values when it is added.
                row.executePendingBindings()
                container.addView(row.root)
            }
        }
    }
}
