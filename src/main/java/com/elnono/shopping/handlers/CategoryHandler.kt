/*
 * Holds a product listing's chosen sort code, brand id and layout mode as public state, which the
 * owning screen reads when it runs reload or relayout. Both choice dialogs are built by hand as a
 * vertical LinearLayout of radio rows. Tapping a row stores the choice, dismisses the dialog and
 * calls reload, so reload must read sort and manufacturer. Product card clicks are passed on to a
 * ClickHandler for the same activity.
 */
package com.elnono.shopping.handlers

import android.app.Activity
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import com.elnono.shopping.Product
import com.elnono.shopping.R
import com.elnono.shopping.databinding.SortItemLayoutBinding
import com.elnono.shopping.databinding.SortItemLayoutForManufactureBinding
import com.elnono.shopping.model.productlist.Manufacturer
import com.elnono.shopping.model.productlist.SortOption

/**
 * A product listing's clicks and choices: the sort order and the brand to shop by (the screen
 * loads again with them), list or grid (the screen lays the products out again), and the product
 * cards' clicks.
 */
class CategoryHandler(val activity: Activity, private val reload: () -> Unit, private val relayout: () -> Unit = {}) {

    /** What the server offers to choose from, given with the products. */
    var sortOptions: List<SortOption> = emptyList()
    // The brands the server offers; the shop-by dialog puts an all-brands choice in front of them.
    var manufacturers: List<Manufacturer> = emptyList()
    /** The chosen sort code and brand id; null for the server's order and every brand. */
    var sort: String? = null
    var manufacturer: String? = null
    // Defaults to a list; relayout is expected to read this.
    var isGrid = false
    private val clicks = ClickHandler(activity)

    fun onClickShopBy(view: View) {
        val dialog = AlertDialog.Builder(activity).setTitle(R.string.browse_shop_by).create()
        val rows = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        // The first choice has a null id, so picking it resets manufacturer to null. It also shows
        // checked while no brand is chosen, since null == null.
        val choices = listOf(Manufacturer(null, activity.getString(R.string.browse_all_brands))) + manufacturers
        choices.forEach { brand ->
            val row = SortItemLayoutForManufactureBinding.inflate(activity.layoutInflater, rows, false)
            row.radioButton.isChecked = brand.id == manufacturer
            row.labelText.text = brand.name
            row.rootLayout.setOnClickListener {
                manufacturer = brand.id
                dialog.dismiss()
                reload()
            }
            rows.addView(row.root)
        }
        dialog.setView(rows)
        dialog.show()
    }

    fun onClickSortBy(view: View) {
        val dialog = AlertDialog.Builder(activity).setTitle(R.string.browse_sort_by).create()
        val rows = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        sortOptions.forEach { option ->
            val row = SortItemLayoutBinding.inflate(activity.layoutInflater)
            // A row is checked when its code equals sort, so with sort null none is checked unless
            // an option's code is null. With no sortOptions, the dialog shows only its title.
            row.radioButton.isChecked = option.code == sort
            row.labelText.text = option.label
            row.rootLayout.setOnClickListener {
                sort = option.code
                dialog.dismiss()
                reload()
            }
            rows.addView(row.root)
        }
        dialog.setView(rows)
        dialog.show()
    }

    /** The search results' sort button: the same choice of order. */
    fun onClickSortByViewMore(view: View) {
        onClickSortBy(view)
    }

    fun onClickViewSwitcher(view: View) {
        // Flips the mode and lets the screen lay the products out again, without reloading them.
        isGrid = !isGrid
        relayout()
    }

    fun onProductClick(view: View, product: Product?) {
        clicks.openProduct(product?.id)
    }

    fun onWishlistClick(view: View, product: Product?) {
        // A null product stops here; the callback then sets the new wishlist state on this same
        // Product.
        product ?: return
        clicks.toggleWishlist(view, product.id) { product.setWishlisted(it) }
    }

    fun onAddToCartClick(view: View, product: Product?) {
        clicks.addToCart(product?.id)
    }
}
