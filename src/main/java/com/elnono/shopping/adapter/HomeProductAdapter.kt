/*
 * Turns each CarouselProduct into an item_home_product card and wires its two taps. fillWidth is
 * read once per inflated card, so changing it later affects only cards inflated afterwards. The
 * optional wishlistHandler decides whether the heart appears at all, and it receives a
 * HomePageAdapteModel that carries only the product's id.
 */
package com.elnono.shopping.adapter

import android.app.Activity
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elnono.shopping.R
import com.elnono.shopping.ViewProductSimple
import com.elnono.shopping.adapterModel.HomePageAdapteModel
import com.elnono.shopping.data.home.CarouselProduct
import com.elnono.shopping.dialog.ImageBindingAdapter
import com.elnono.shopping.handlers.RecentViewedHandler

/**
 * Product cards of the home screen: picture, name and price, the old price struck through when
 * the product is on offer. In a grid each card takes its column's width. A card opens its product's
 * page; with a wishlist handler, its heart puts the product on the wishlist or takes it off.
 */
class HomeProductAdapter(private val products: List<CarouselProduct>, private val fillWidth: Boolean,
                         private val wishlistHandler: RecentViewedHandler? = null) :
        RecyclerView.Adapter<HomeProductAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.product_image)!!
        val name: TextView = view.findViewById<TextView>(R.id.product_name)!!
        val price: TextView = view.findViewById<TextView>(R.id.product_price)!!
        val specialPrice: TextView = view.findViewById<TextView>(R.id.product_special_price)!!
        val wishlist: ImageView = view.findViewById<ImageView>(R.id.product_wishlist)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_product, parent, false)
        if (fillWidth) {
            // Overrides the layout's own width, so the grid cell sizes the card instead of the
            // card sizing itself.
            view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = products[position]
        ImageBindingAdapter.loadProductImage(holder.image, product.image, product.name)
        holder.name.text = product.name
        holder.price.text = product.price
        // Null and an empty string both count as no offer; for example, a product priced "20.00"
        // with a special price of "" shows only the plain price.
        val onOffer = !product.specialPrice.isNullOrEmpty()
        holder.specialPrice.text = product.specialPrice
        holder.specialPrice.visibility = if (onOffer) View.VISIBLE else View.GONE
        // Sets or clears the strike-through bit on every bind, because a recycled holder may still
        // carry it from a product that was on offer. The other paint flags are kept.
        holder.price.paintFlags = if (onOffer) holder.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                else holder.price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        // The card's context must be an Activity, or the cast throws when the card is clicked.
        holder.itemView.setOnClickListener { ViewProductSimple.open(it.context as Activity, product.id, product.name) }
        holder.wishlist.visibility = if (wishlistHandler != null) View.VISIBLE else View.GONE
        holder.wishlist.setOnClickListener { wishlistHandler?.onClickAddToWishlist(it, HomePageAdapteModel(product.id)) }
    }

    override fun getItemCount(): Int = products.size
}
