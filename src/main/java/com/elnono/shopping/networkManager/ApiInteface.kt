package com.elnono.shopping.networkManager

import com.elnono.shopping.ApiResponse
import com.elnono.shopping.model.information.InformationResponse
import com.elnono.shopping.model.DashboardMyOrder.DashboardMyOrder
import com.elnono.shopping.model.OrderReturnInfoModel.ReturnInfoModel
import com.elnono.shopping.model.OrderReturnModel.OrderReturnResponse
import com.elnono.shopping.model.myorder.DashboardMyOrdersResponse
import com.elnono.shopping.model.myorder.OrderDetailsResponse
import com.elnono.shopping.model.GetWishlist.GetWishlist
import com.elnono.shopping.model.SubcategoryModel.CategoryResponse
import com.elnono.shopping.model.home.HomeDataModel
import com.elnono.shopping.model.response.WishlistResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The shop server's REST endpoints.
 */
interface ApiInteface {

    @POST("refreshToken")
    fun refreshToken(): Call<ApiResponse>

    @GET("wishlist")
    fun fetchWishlist(): Call<GetWishlist>

    @FormUrlEncoded
    @POST("wishlist/add")
    fun addToWishlist(@Field("product_id") productId: String): Call<WishlistResponse>

    @FormUrlEncoded
    @POST("wishlist/remove")
    fun removeFromWishlist(@Field("product_id") productId: String): Call<WishlistResponse>

    @GET("homepage")
    fun getHomepage(): Call<HomeDataModel>

    @GET("categories")
    fun getCategories(@Query("id") id: String?): Call<CategoryResponse>

    @GET("information")
    fun fetchInformation(@Query("id") id: String): Call<InformationResponse>

    @GET("myOrders")
    fun getMyOrders(@Query("page") page: String): Call<DashboardMyOrdersResponse>

    @GET("dashboardOrders")
    fun fetchDashboardMyOrders(@Query("page") page: String): Call<DashboardMyOrder>

    @GET("orderDetails")
    fun getOrderDetails(@Query("order_id") orderId: String): Call<OrderDetailsResponse>

    @GET("returns")
    fun getOrderReturns(): Call<OrderReturnResponse>

    @GET("returnInfo")
    fun getReturnInfo(@Query("return_id") returnId: String): Call<ReturnInfoModel>

    @FormUrlEncoded
    @POST("returns/add")
    fun addReturn(@FieldMap fields: Map<String, String>): Call<OrderReturnResponse>
}
