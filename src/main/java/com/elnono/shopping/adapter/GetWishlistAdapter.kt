/*
 * Binds each ProductItem2 in items to a product_item_wishlist card, with one ProductItemHandler
 * built from the wishlist activity and shared by all rows.
 */
package com.elnono.shopping.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnono.shopping.MyWishlistActivity
import com.elnono.shopping.R
import com.elnono.shopping.data.ProductItem2
import com.elnono.shopping.databinding.ProductItemBinding3
import com.elnono.shopping.handlers.ProductItemHandler

/**
 * The rows of the wishlist screen, one product card each.
 */
class GetWishlistAdapter(activity: MyWishlistActivity, private val items: ArrayList<ProductItem2>) :
        RecyclerView.Adapter<GetWishlistAdapter.ViewHolder>() {

    /**
     * One handler serves every row; each row supplies its own item through the binding.
     */
    private val handler = ProductItemHandler(activity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against the parent without attaching, so the card gets the RecyclerView's
        // layout params.
        val binding = DataBindingUtil.inflate<ProductItemBinding3>(LayoutInflater.from(parent.context),
                R.layout.product_item_wishlist, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setItem(items[position])
        holder.binding.setHandler(handler)
        // Binds now, so a recycled row never shows the previous item.
        holder.binding.executePendingBindings()
    }

    /**
     * The count follows items, so rows appear or disappear as that list changes.
     */
    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ProductItemBinding3) : RecyclerView.ViewHolder(binding.root)
}
