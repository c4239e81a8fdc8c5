/*
 * Runs the clicked recent search again through SearchDialogActivity.search with its stored text; a
 * null item or a null text does nothing.
 */
package com.elnono.shopping.handlers

import android.view.View
import com.elnono.shopping.activity.SearchDialogActivity
import com.elnono.shopping.roomdatabase.RecentSearchEntity

/**
 * A recent search's click: the search runs again.
 */
class RecentSearchHandler(private val activity: SearchDialogActivity) {

    fun onRecentSearchClick(view: View, item: RecentSearchEntity?) {
        item?.searchText?.let { activity.search(it) }
    }
}
