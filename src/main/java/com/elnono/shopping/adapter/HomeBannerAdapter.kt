/*
 * Feeds a ViewPager one ImageView per banner, built in code rather than inflated. The pager calls
 * instantiateItem for each page it keeps, which adds the picture to the container and returns that
 * same view as the page's key. destroyItem removes that view again, and isViewFromObject matches a
 * page to its key by identity.
 */
package com.elnono.shopping.adapter

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elnono.shopping.R
import com.elnono.shopping.dialog.ImageBindingAdapter
import com.elnono.shopping.model.home.BannerItem

/**
 * The home screen's banner pages, one full-size picture each.
 */
class HomeBannerAdapter(private val banners: List<BannerItem>) : PagerAdapter() {

    override fun getCount(): Int = banners.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(container.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // The placeholder is a background, so it stays behind the picture and shows until the
        // loader draws one.
        image.setBackgroundResource(R.drawable.home_image_placeholder)
        ImageBindingAdapter.loadBannerImage(image, banners[position].title, banners[position].image)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
