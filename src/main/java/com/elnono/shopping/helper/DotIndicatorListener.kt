/*
 * Repaints the banner pager's dots whenever a page is selected. Scrolling callbacks do nothing.
 */
package com.elnono.shopping.helper

import android.support.v4.view.ViewPager
import android.widget.ImageView
import com.elnono.shopping.R

/**
 * Marks the dot of the banner page that is shown.
 */
class DotIndicatorListener(private val images: Array<String?>, private val dots: Array<ImageView?>) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        // Walks the images' indices, one dot per image: the dot at position gets the selected
        // drawable, every other dot the unselected one, and a null dot is skipped.
        for (i in images.indices) {
            dots[i]?.setBackgroundResource(if (i == position) R.drawable.selected_dot_icon else R.drawable.unselected_dot_icon)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
