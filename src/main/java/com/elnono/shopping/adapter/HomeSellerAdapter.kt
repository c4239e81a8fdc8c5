/*
 * Inflates item_home_seller for each shop and fills it from SellerItem: the logo goes through
 * ImageBindingAdapter, and the title and subtitle are set as text. Widening to the parent happens
 * once, at inflation, when fillWidth is set. Otherwise a card keeps the width its layout gives it.
 */
package com.elnono.shopping.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elnono.shopping.R
import com.elnono.shopping.dialog.ImageBindingAdapter
import com.elnono.shopping.model.home.SellerItem

/**
 * Shop cards of the home screen: logo, name and what the shop sells, dimmed while the shop is
 * closed. In a grid each card takes its column's width.
 */
class HomeSellerAdapter(private val sellers: List<SellerItem>, private val fillWidth: Boolean) :
        RecyclerView.Adapter<HomeSellerAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.seller_image)!!
        val title: TextView = view.findViewById<TextView>(R.id.seller_title)!!
        val subtitle: TextView = view.findViewById<TextView>(R.id.seller_subtitle)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_seller, parent, false)
        if (fillWidth) {
            view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val seller = sellers[position]
        ImageBindingAdapter.loadImage(holder.image, seller.imageUrl)
        holder.title.text = seller.title
        holder.subtitle.text = seller.subtitle
        // Only an explicit true shows the card at full strength. False and null both dim it to
        // half, so a seller whose isActive is null appears closed. Setting alpha on every bind
        // also undoes any dimming a recycled card carries.
        holder.itemView.alpha = if (seller.isActive == true) 1f else 0.5f
    }

    override fun getItemCount(): Int = sellers.size
}
