/*
 * Fills the home screen's lists and banner pager from the home page data, building a fresh adapter
 * over the given items on every call. Row lists go through showRow, which sets a horizontal linear
 * layout, and grids go through showGrid, which sets two columns. Both then install the adapter, so
 * calling a method again replaces the whole list. @JvmStatic lets Java and binding code call these
 * as plain static methods.
 */
package com.elnono.shopping.dialog

import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.elnono.shopping.adapter.HomeBannerAdapter
import com.elnono.shopping.adapter.HomeCategoryAdapter
import com.elnono.shopping.adapter.HomeProductAdapter
import com.elnono.shopping.adapter.HomePromoAdapter
import com.elnono.shopping.adapter.HomeSellerAdapter
import com.elnono.shopping.data.home.CarouselProduct
import com.elnono.shopping.handlers.RecentViewedHandler
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.home.BannerItem
import com.elnono.shopping.model.home.CategoryItem
import com.elnono.shopping.model.home.ProductCarousel
import com.elnono.shopping.model.home.ProductItem
import com.elnono.shopping.model.home.RecentViewedData
import com.elnono.shopping.model.home.SellerData
import com.elnono.shopping.model.home.SellerItem

/**
 * Puts the home page's lists into the home screen's lists and banner pager. A null list shows as
 * an empty one.
 */
object BindingAdapters {

    @JvmStatic
    fun bindProducts(view: RecyclerView, products: ArrayList<ProductItem>?) {
        showGrid(view, HomeProductAdapter(products.orEmpty(), true))
    }

    @JvmStatic
    fun bindBanners(view: ViewPager, banners: ArrayList<BannerItem>?) {
        view.adapter = HomeBannerAdapter(banners.orEmpty())
    }

    @JvmStatic
    fun bindCategories(view: RecyclerView, categories: ArrayList<CategoryItem>?) {
        showRow(view, HomeCategoryAdapter(categories.orEmpty()))
    }

    /** The shops that are open now. */
    @JvmStatic
    fun bindSellers(view: RecyclerView, sellers: List<SellerItem>?) {
        // Only sellers whose isActive is exactly true are kept; a null flag counts as closed.
        showRow(view, HomeSellerAdapter(sellers.orEmpty().filter { it.isActive == true }, false))
    }

    @JvmStatic
    fun bindSellerData(view: RecyclerView, sellerData: SellerData?) {
        // No filtering here: every seller in the data is shown, and a null SellerData or item list
        // shows none.
        showRow(view, HomeSellerAdapter(sellerData?.items.orEmpty(), false))
    }

    @JvmStatic
    fun bindRecentViewed(view: RecyclerView, recentViewed: RecentViewedData?) {
        // The adapter gets a RecentViewedHandler built on the list's own context.
        showRow(view, HomeProductAdapter(recentViewed?.items.orEmpty(), false, RecentViewedHandler(view.context)))
    }

    @JvmStatic
    fun bindPromos(view: RecyclerView, promos: ArrayList<ProductCarousel>?) {
        // Promos stack vertically, unlike the other lists, and leave scrolling to the page.
        Navigator.setupLinearLayout(view, view.context, LinearLayoutManager.VERTICAL)
        view.isNestedScrollingEnabled = false
        view.adapter = HomePromoAdapter(promos.orEmpty())
    }

    /** Every shop, the closed ones dimmed. */
    @JvmStatic
    fun bindSellerGrid(view: RecyclerView, sellers: List<SellerItem>?) {
        showGrid(view, HomeSellerAdapter(sellers.orEmpty(), true))
    }

    @JvmStatic
    fun setProducts(view: RecyclerView, products: ArrayList<CarouselProduct>?) {
        showRow(view, HomeProductAdapter(products.orEmpty(), false))
    }

    private fun showRow(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        Navigator.setupLinearLayout(view, view.context, LinearLayoutManager.HORIZONTAL)
        view.adapter = adapter
    }

    private fun showGrid(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        // Two columns: 5 items fill three rows, with one item in the last row.
        view.layoutManager = GridLayoutManager(view.context, 2)
        // Lets the enclosing scroll container move the grid instead of the grid scrolling on its
        // own.
        view.isNestedScrollingEnabled = false
        view.adapter = adapter
    }
}
