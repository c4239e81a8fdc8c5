/*
 * Opens the card item's image address with ACTION_VIEW, so any app that handles that address shows
 * it; a null item or a null address opens nothing.
 */
package com.elnono.shopping.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elnono.shopping.model.Item

/**
 * A click on a picture card (ImageCardBinding): shows the picture in full, in the app that views
 * its address.
 */
class ItemHandler2(private val context: Context) {

    fun onItemClick(item: Item?) {
        val url = item?.imageUrl ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
