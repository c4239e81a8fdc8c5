package com.elnono.shopping.networkManager

import android.content.Context
import com.elnono.shopping.ApiResponse
import com.elnono.shopping.dagger.ContextModule
import com.elnono.shopping.dagger.DaggerAppComponent
import com.elnono.shopping.model.GetWishlist.GetWishlist
import com.elnono.shopping.model.SubcategoryModel.CategoryResponse
import com.elnono.shopping.model.home.HomeDataModel
import com.elnono.shopping.model.information.InformationResponse
import com.elnono.shopping.model.productlist.ProductListResponse
import com.elnono.shopping.model.productlist.SearchResponse
import com.elnono.shopping.model.response.AddToCartResponse
import com.elnono.shopping.model.response.WishlistResponse

/**
 * Every request the screens make, sent through the ApiInteface that the app's component gives.
 */
class NetworkManager {

    companion object {
        fun api(context: Context): ApiInteface =
                DaggerAppComponent.builder().setContextModule(ContextModule(context)).build().apiInterface

        fun refreshToken(context: Context, callback: CallbackWrapper<ApiResponse>) {
            api(context).refreshToken().enqueue(callback)
        }

        fun getHomepage(context: Context, callback: CallbackWrapper<HomeDataModel>) {
            api(context).getHomepage().enqueue(callback)
        }

        fun fetchWishlist(context: Context, callback: CallbackWrapper<GetWishlist>) {
            api(context).fetchWishlist().enqueue(callback)
        }

        fun getCategories(context: Context, id: String?, callback: CallbackWrapper<CategoryResponse>) {
            api(context).getCategories(id).enqueue(callback)
        }

        /** The products of the category and its subcategories, sorted and kept to one brand when given. */
        fun getCategoryProducts(context: Context, id: String?, sort: String?, manufacturer: String?,
                                callback: CallbackWrapper<ProductListResponse>) {
            api(context).getCategoryProducts(id, sort, manufacturer).enqueue(callback)
        }

        fun searchProducts(context: Context, query: String, sort: String?, callback: CallbackWrapper<SearchResponse>) {
            api(context).searchProducts(query, sort).enqueue(callback)
        }

        fun addToCart(context: Context, productId: String, quantity: String, callback: CallbackWrapper<AddToCartResponse>) {
            api(context).addToCart(productId, quantity).enqueue(callback)
        }
    }

    object WishlistApi {
        /** Adds the product, or takes it off when it is already there; the answer says which. */
        fun addToWishlist(context: Context, productId: String, callback: CallbackWrapper<WishlistResponse>) {
            api(context).addToWishlist(productId).enqueue(callback)
        }

        fun removeFromWishlist(context: Context, productId: String, callback: CallbackWrapper<WishlistResponse>) {
            api(context).removeFromWishlist(productId).enqueue(callback)
        }

        fun fetchInformation(context: Context, id: String, callback: CallbackWrapper<InformationResponse>) {
            api(context).fetchInformation(id).enqueue(callback)
        }
    }
}
