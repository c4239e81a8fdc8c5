/*
 * Builds each pager page from image_item through ImageItemBinding, with the picture and the
 * handler set as binding variables. The page's root view is both what goes into the container and
 * the key the pager later hands to isViewFromObject and destroyItem.
 */
package com.elnono.shopping.adapter

import android.databinding.DataBindingUtil
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnono.shopping.R
import com.elnono.shopping.databinding.ImageItemBinding
import com.elnono.shopping.handlers.ItemHandler
import com.elnono.shopping.model.Banner

/**
 * The pages of a product's pictures, on the product page (where a tap opens the gallery) and in
 * the gallery (with no handler).
 */
class ProductImageAdapter(private val images: List<Banner>, private val handler: ItemHandler?) : PagerAdapter() {

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: ImageItemBinding = DataBindingUtil.inflate(LayoutInflater.from(container.context), R.layout.image_item, container, false)
        binding.setBanner(images[position])
        binding.setHandler(handler)
        // Binds now, so the page is filled in before the pager measures and draws it.
        binding.executePendingBindings()
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }
}
