/*
 * Hands each ProductCarousel to a HomeProductCarouselBinding, whose layout draws the title and the
 * row of products. This adapter only counts the carousels and sets that one variable.
 */
package com.elnono.shopping.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnono.shopping.data.home.ProductCarousel
import com.elnono.shopping.databinding.HomeProductCarouselBinding

/**
 * The home screen's promotions, one titled product row each.
 */
class HomePromoAdapter(private val promos: List<ProductCarousel>) : RecyclerView.Adapter<HomePromoAdapter.Holder>() {

    class Holder(val binding: HomeProductCarouselBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(HomeProductCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setCarouselData(promos[position])
        /**
         * Binds at once, so a recycled row shows its new carousel before it is drawn rather than
         * one frame later.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = promos.size
}
