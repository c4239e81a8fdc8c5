/*
 * A card click opens ViewProductSimple for that product. The heart goes through
 * RecentViewedHandler with the clicked view, so that card's own icon is the one passed, and the
 * button asks the page to add a quantity of one. A null product passes a null id and name on.
 */
package com.elnono.shopping.handlers

import android.view.View
import com.elnono.shopping.ViewProductSimple
import com.elnono.shopping.adapterModel.HomePageAdapteModel
import com.elnono.shopping.model.Product

/**
 * A similar product's card on the product page: it opens its own page, its heart toggles it on the
 * wishlist and its button puts one in the cart.
 */
class ProductClickHandler(private val activity: ViewProductSimple) {

    fun onProductClick(view: View, product: Product?) {
        ViewProductSimple.open(activity, product?.id, product?.name)
    }

    fun onWishlistClick(view: View, product: Product?) {
        RecentViewedHandler(activity).onClickAddToWishlist(view, HomePageAdapteModel(product?.id))
    }

    fun onAddToCartClick(view: View, product: Product?) {
        activity.addToCart(product?.id, 1)
    }
}
