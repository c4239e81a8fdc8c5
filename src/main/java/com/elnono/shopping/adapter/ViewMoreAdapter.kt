/*
 * Shows products in a RecyclerView, one data-bound card per item. onCreateViewHolder inflates the
 * item binding, and the holder fixes the image size once. onBindViewHolder then styles the price
 * text by whether the item has a special price, gives the binding the item and a click handler,
 * and applies it at once. The list is held by reference and read again on each bind.
 */
package com.elnono.shopping.adapter

import android.app.Activity
import android.graphics.Paint
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.elnono.shopping.R
import com.elnono.shopping.adapterModel.HomePageAdapteModel
import com.elnono.shopping.databinding.ViewMoreItemBinding
import com.elnono.shopping.handlers.ClickHandler
import com.elnono.shopping.helper.DisplayUtils
import com.elnono.shopping.dialog.StringUtils

import java.util.ArrayList

// Adapter for the "view more" product list
class ViewMoreAdapter(private val context: Activity, private val data: ArrayList<HomePageAdapteModel>) : RecyclerView.Adapter<ViewMoreAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        // The count follows the list passed in, so changes to that list show only after the
        // adapter is notified.
        return data.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = data[position]
        // A special price replaces the price, so the price is struck through.
        if (!StringUtils.isEmpty(item.getSpecialPrice())) {
            holder.getViewMoreItemLayoutBinding().priceText.textSize = 12f
            // OR-ing keeps the view's existing paint flags and adds the strike-through.
            holder.getViewMoreItemLayoutBinding().priceText.paintFlags = holder.getViewMoreItemLayoutBinding().priceText.paintFlags or
                    Paint.STRIKE_THRU_TEXT_FLAG

        } else {
            // Views are recycled, so the strike-through and small size set for an item with a
            // special price must be cleared here.
            holder.getViewMoreItemLayoutBinding().priceText.textSize = 14f
            // Zero clears the strike-through but also every other paint flag on this view.
            holder.getViewMoreItemLayoutBinding().priceText.paintFlags = 0
            holder.getViewMoreItemLayoutBinding().priceText.text = item.getPrice()
        }
        holder.getViewMoreItemLayoutBinding().setProduct(item)
        // The position is set on every bind because holders are reused for other rows, so code
        // holding only the image view can find its row.
        holder.getViewMoreItemLayoutBinding().productImage.setTag(R.id.productImage, position)
        // A new ClickHandler is built on each bind, each given the hosting Activity.
        holder.getViewMoreItemLayoutBinding().setHandler(ClickHandler(context))
        // Applies the bindings now instead of on the next frame, so a recycled row does not
        // briefly show the previous item.
        holder.getViewMoreItemLayoutBinding().executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // With attachToRoot false, RecyclerView adds the view itself and the parent only supplies
        // layout params.
        val viewMoreItemLayoutBinding = ViewMoreItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyViewHolder(viewMoreItemLayoutBinding)
    }

    inner class MyViewHolder (private val binding: ViewMoreItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val homeProductCardView: CardView = binding.cardView
        private val productImage: ImageView = binding.productImage
        private val price: TextView = binding.priceText
        private val specialPrice: TextView = binding.stockText
        private val wishlist: ImageView = binding.wishlistIcon
        private val llParent: LinearLayout = binding.parentLayout

        /**
         * Runs once per holder, not per bind. With a 1080 px screen width, each side is 540 px.
         */
        init {
            // Square image, half the screen width
            productImage.layoutParams = FrameLayout.LayoutParams(DisplayUtils.getScreenWidth() / 2, DisplayUtils.getScreenWidth() / 2)
        }

        /**
         * Binding code reaches the item views only through this getter.
         */
        fun getViewMoreItemLayoutBinding(): ViewMoreItemBinding {
            return binding
        }
    }

}
