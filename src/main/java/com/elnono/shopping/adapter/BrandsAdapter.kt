/*
 * Turns each CarousalAdapterModel into a Brand and binds it to a SingleLayoutBrandsBinding card
 * inflated with the activity's inflater.
 */
package com.elnono.shopping.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.elnono.shopping.adapterModel.CarousalAdapterModel
import com.elnono.shopping.databinding.SingleLayoutBrandsBinding
import com.elnono.shopping.model.Brand

/**
 * The brand cards of the "browse by brands" grid, each as wide as its column.
 */
class BrandsAdapter(private val activity: Activity, private val brands: ArrayList<CarousalAdapterModel>) :
        RecyclerView.Adapter<BrandsAdapter.Holder>() {

    class Holder(val binding: SingleLayoutBrandsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = SingleLayoutBrandsBinding.inflate(activity.layoutInflater, parent, false)
        /**
         * Inflating against the parent gives the root layout params, so its width can be changed
         * here. MATCH_PARENT makes each card fill its grid column.
         */
        binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val brand = brands[position]
        // A new Brand is built on every bind from the model's id, name, image and dominantColor.
        holder.binding.setBrand(Brand(brand.id, brand.name, brand.image, brand.dominantColor))
        // Lets accessibility services read out the brand's name for the whole card.
        holder.binding.root.contentDescription = brand.name
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = brands.size
}
