/*
 * Reuses the home screen's item_home_seller card for each SubcategoryV3Item, always stretched to
 * the list's width, and inflates it with the activity's inflater. Nothing here reacts to a tap;
 * the rows only display.
 */
package com.elnono.shopping.adapter

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elnono.shopping.R
import com.elnono.shopping.data.SubcategoryV3Item
import com.elnono.shopping.dialog.ImageBindingAdapter

/**
 * The sellers list's rows: the shop's logo, name and what it sells, dimmed while it is closed.
 */
class SubcategoryV3Adapter(private val sellers: ArrayList<SubcategoryV3Item>, private val activity: FragmentActivity) :
        RecyclerView.Adapter<SubcategoryV3Adapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.seller_image)!!
        val title: TextView = view.findViewById<TextView>(R.id.seller_title)!!
        val subtitle: TextView = view.findViewById<TextView>(R.id.seller_subtitle)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = activity.layoutInflater.inflate(R.layout.item_home_seller, parent, false)
        view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val seller = sellers[position]
        ImageBindingAdapter.loadImage(holder.image, seller.imageUrl)
        holder.title.text = seller.title
        holder.subtitle.text = seller.subtitle
        // Unlike the home cards, only an explicit false dims a row, so a seller whose isActive is
        // null shows at full strength. Alpha is set on every bind, so a recycled row loses the
        // dimming of a closed shop.
        holder.itemView.alpha = if (seller.isActive == false) 0.5f else 1f
    }

    override fun getItemCount(): Int = sellers.size
}
