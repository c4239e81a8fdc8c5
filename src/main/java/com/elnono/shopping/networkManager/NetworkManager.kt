package com.elnono.shopping.networkManager

import android.content.Context
import com.elnono.shopping.ApiResponse
import com.elnono.shopping.dagger.ContextModule
import com.elnono.shopping.dagger.DaggerAppComponent
import com.elnono.shopping.model.BaseModel.BaseModel
import com.elnono.shopping.model.GetWishlist.GetWishlist
import com.elnono.shopping.model.ReviewListModel.ReviewListModel
import com.elnono.shopping.model.SubcategoryModel.CategoryResponse
import com.elnono.shopping.model.home.HomeDataModel
import com.elnono.shopping.model.information.InformationResponse
import com.elnono.shopping.model.product.ProductDetail
import com.elnono.shopping.model.response.AddToCartResponse
import com.elnono.shopping.model.response.CurrencyResponse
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

        fun getProduct(context: Context, productId: String?, callback: CallbackWrapper<ProductDetail>) {
            api(context).getProduct(productId).enqueue(callback)
        }

        /** The page-th page (from 1) of limit reviews of the product, latest first. */
        fun getReviews(context: Context, productId: String?, page: String, limit: String, callback: CallbackWrapper<ReviewListModel>) {
            api(context).getReviews(productId, page, limit).enqueue(callback)
        }

        fun addReview(context: Context, productId: String, title: String, nickname: String, detail: String, rating: Int,
                      callback: CallbackWrapper<BaseModel>) {
            api(context).addReview(productId, title, nickname, detail, rating).enqueue(callback)
        }

        fun askQuestion(context: Context, productId: String, question: String, callback: CallbackWrapper<BaseModel>) {
            api(context).askQuestion(productId, question).enqueue(callback)
        }

        fun addToCompare(context: Context, productId: String, callback: CallbackWrapper<BaseModel>) {
            api(context).addToCompare(productId).enqueue(callback)
        }

        fun addToCart(context: Context, productId: String, quantity: Int, callback: CallbackWrapper<AddToCartResponse>) {
            api(context).addToCart(productId, quantity).enqueue(callback)
        }

        fun getCurrencies(context: Context, callback: CallbackWrapper<CurrencyResponse>) {
            api(context).getCurrencies().enqueue(callback)
        }

        /** Makes the session's prices follow the currency with this code. */
        fun updateCurrency(context: Context, currencyCode: String, callback: CallbackWrapper<BaseModel>) {
            api(context).updateCurrency(currencyCode).enqueue(callback)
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
