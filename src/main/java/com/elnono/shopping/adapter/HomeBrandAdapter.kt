/*
 * Binds each brand to a card inflated from SingleLayoutBrandsBinding and passes the one shared
 * click handler as a binding variable, so the card's layout decides what a tap does.
 */
package com.elnono.shopping.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnono.shopping.databinding.SingleLayoutBrandsBinding
import com.elnono.shopping.handlers.BrandClickHandler
import com.elnono.shopping.model.Brand

/**
 * The home screen's brand cards.
 */
class HomeBrandAdapter(private val brands: List<Brand>, private val handler: BrandClickHandler) :
        RecyclerView.Adapter<HomeBrandAdapter.Holder>() {

    class Holder(val binding: SingleLayoutBrandsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(SingleLayoutBrandsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setBrand(brands[position])
        holder.binding.setHandler(handler)
        /**
         * Applies both variables at once rather than on the next frame, so a recycled card never
         * shows its previous brand while the list scrolls.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = brands.size
}
