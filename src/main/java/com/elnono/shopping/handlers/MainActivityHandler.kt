/*
 * Builds the home screen's drawer rows, brand strip and footer links from data the activity hands
 * in, and makes the browse action open the drawer. The drawer rows need both the DrawerLayout and
 * the home data, which can arrive in either order. For that reason setDrawerLayout and setHomeData
 * both call fillDrawer, which does nothing until the drawer is known and leaves the rows empty
 * while there is no home data.
 */
package com.elnono.shopping.handlers

import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import com.elnono.shopping.MainActivity
import com.elnono.shopping.R
import com.elnono.shopping.adapter.FooterMenuAdapter
import com.elnono.shopping.adapter.HomeBrandAdapter
import com.elnono.shopping.databinding.LeftNavBinding
import com.elnono.shopping.dialog.ImageBindingAdapter
import com.elnono.shopping.model.Brand
import com.elnono.shopping.model.LeftNavItem
import com.elnono.shopping.model.home.HomeDataModel

/**
 * The home screen's handlers: fills the left drawer with the home categories and the brands
 * section with brand cards, and opens the drawer to browse.
 */
class MainActivityHandler(val mainActivity: MainActivity) : HomeHandlers(mainActivity) {

    /**
     * Both fields start null and are kept so that whichever of the drawer and the home data
     * arrives second can fill the rows.
     */
    private var drawerLayout: DrawerLayout? = null
    private var homeModel: HomeDataModel? = null

    fun setDrawerLayout(drawerLayout: DrawerLayout) {
        this.drawerLayout = drawerLayout
        fillDrawer()
    }

    fun setBrands(brands: ArrayList<Brand>) {
        // The brand list must exist in the layout; it is looked up on every call and scrolls
        // sideways.
        val list = mainActivity.findViewById<RecyclerView>(R.id.brand_cards)!!
        list.layoutManager = LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = HomeBrandAdapter(brands, BrandClickHandler(mainActivity))
    }

    fun setHomeData(model: HomeDataModel) {
        homeModel = model
        fillDrawer()
        showFooterMenus()
    }

    /** The home page's information links, at the foot of the home screen. */
    private fun showFooterMenus() {
        val list = mainActivity.findViewById<RecyclerView>(R.id.footer_menu) ?: return
        list.layoutManager = LinearLayoutManager(mainActivity)
        // Nested scrolling is turned off so the list moves with the page that contains it.
        list.isNestedScrollingEnabled = false
        // A home model without footer menus shows an empty list.
        list.adapter = FooterMenuAdapter(mainActivity, homeModel?.footerMenu ?: ArrayList())
    }

    /** The drawer lists every category, so browsing opens it. */
    override fun onBrowseClick() {
        drawerLayout?.openDrawer(GravityCompat.START)
    }

    /** One drawer row per home category, each opening its category. */
    private fun fillDrawer() {
        val drawer = drawerLayout ?: return
        val rows = drawer.findViewById<LinearLayout>(R.id.nav_rows)!!
        // Old rows are removed first, so a second call, for example when the home data arrives
        // after the drawer, replaces the rows instead of adding duplicates.
        rows.removeAllViews()
        // One LeftNavHandler serves every row.
        val handler = LeftNavHandler(drawer)
        homeModel?.categories?.forEach { category ->
            val row = LeftNavBinding.inflate(mainActivity.layoutInflater)
            row.setItem(LeftNavItem(category.name, category))
            row.setHandler(handler)
            ImageBindingAdapter.loadImage(row.image, category.image)
            // executePendingBindings applies the item and the handler at once, before the row is
            // added.
            row.executePendingBindings()
            rows.addView(row.root)
        }
    }
}
