/*
 * Closes the drawer it was built with on every row click, then passes the row's category to
 * HomeHandlers.openCategory with the clicked view's context; a null item only closes the drawer.
 */
package com.elnono.shopping.handlers

import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.view.View
import com.elnono.shopping.model.LeftNavItem

/**
 * A left-drawer row's click: closes the drawer and opens the row's category.
 */
class LeftNavHandler(private val drawer: DrawerLayout) {

    fun openAccount(view: View, item: LeftNavItem?) {
        drawer.closeDrawer(GravityCompat.START)
        item?.let { HomeHandlers.openCategory(view.context, it.category) }
    }
}
