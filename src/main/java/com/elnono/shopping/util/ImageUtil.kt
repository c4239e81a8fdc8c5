/*
 * Glide image loading exposed as a static method, so binding expressions can call it.
 */
package com.elnono.shopping.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elnono.shopping.R

/**
 * Image loading the bindings do.
 */
object ImageUtil {

    /** Loads the image, or the thumbnail when there is no image, with a placeholder meanwhile. */
    @JvmStatic
    fun loadImage(view: ImageView, imageUrl: String?, thumbnailUrl: String?) {
        // hasText treats null, empty and blank alike, so an imageUrl of spaces also falls back to
        // thumbnailUrl.
        val url = if (StringUtil.hasText(imageUrl)) imageUrl else thumbnailUrl
        // The same drawable serves as placeholder and error image, so a failed or missing URL
        // looks the same as one still loading.
        Glide.with(view)
                .load(url)
                .apply(RequestOptions.placeholderOf(R.drawable.image_loading_placeholder)
                        .error(R.drawable.image_loading_placeholder))
                .into(view)
    }
}
