/*
 * Binds each CartItem to a cart row with the cart's shared CartHandler. It also sets the quantity
 * text from the cart_quantity string and shows the row's error area only for items that are marked
 * as having an error.
 */
package com.elnono.shopping.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnono.shopping.R
import com.elnono.shopping.databinding.CartItemBinding
import com.elnono.shopping.handlers.CartHandler
import com.elnono.shopping.model.CartItem

/**
 * The cart's lines, each bound to a CartItemBinding with the cart's handler.
 */
class CartAdapter(private val items: List<CartItem>, private val handler: CartHandler) : RecyclerView.Adapter<CartAdapter.ViewHolder>() {

    class ViewHolder(val binding: CartItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflated without a parent, so the root has no layout params; the next line sets them so
         * the row spans the list's width.
         */
        val binding = CartItemBinding.inflate(LayoutInflater.from(parent.context))
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setItem(item)
        holder.binding.setHandler(handler)
        // The quantity text is formatted here from cart_quantity, using the item's quantity.
        holder.binding.quantityText.text = holder.itemView.context.getString(R.string.cart_quantity, item.quantity)
        // hasError is nullable. Only true shows the error area, and null or false hide it, which
        // also clears it on recycled rows.
        holder.binding.errorLayout.visibility = if (item.hasError == true) View.VISIBLE else View.GONE
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
