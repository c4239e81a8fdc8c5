package com.elnono.shopping.networkManager

import android.content.Context
import com.elnono.shopping.ApiResponse
import com.elnono.shopping.dagger.ContextModule
import com.elnono.shopping.dagger.DaggerAppComponent
import com.elnono.shopping.model.GetWishlist.GetWishlist
import com.elnono.shopping.model.SubcategoryModel.CategoryResponse
import com.elnono.shopping.model.home.HomeDataModel
import com.elnono.shopping.model.information.InformationResponse
import com.elnono.shopping.model.DashboardMyOrder.DashboardMyOrder
import com.elnono.shopping.model.OrderReturnInfoModel.ReturnInfoModel
import com.elnono.shopping.model.OrderReturnModel.OrderReturnResponse
import com.elnono.shopping.model.myorder.DashboardMyOrdersResponse
import com.elnono.shopping.model.myorder.OrderDetailsResponse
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

        /** A page (from "1") of the customer's orders, ten to a page. */
        fun getMyOrders(context: Context, page: String, callback: CallbackWrapper<DashboardMyOrdersResponse>) {
            api(context).getMyOrders(page).enqueue(callback)
        }

        /** A page (from "1") of the customer's most recent orders, five to a page. */
        fun fetchDashboardMyOrders(context: Context, page: String, callback: CallbackWrapper<DashboardMyOrder>) {
            api(context).fetchDashboardMyOrders(page).enqueue(callback)
        }

        fun getOrderDetails(context: Context, orderId: String, callback: CallbackWrapper<OrderDetailsResponse>) {
            api(context).getOrderDetails(orderId).enqueue(callback)
        }

        /** Sends a return request's form fields; the answer holds the new return. */
        fun addReturn(context: Context, fields: Map<String, String>, callback: CallbackWrapper<OrderReturnResponse>) {
            api(context).addReturn(fields).enqueue(callback)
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

        fun getOrderReturns(context: Context, callback: CallbackWrapper<OrderReturnResponse>) {
            api(context).getOrderReturns().enqueue(callback)
        }

        fun getReturnInfo(context: Context, returnId: String, callback: CallbackWrapper<ReturnInfoModel>) {
            api(context).getReturnInfo(returnId).enqueue(callback)
        }
    }
}
