package com.elnono.shopping.networkManager

import com.elnono.shopping.ApiResponse
import com.elnono.shopping.model.information.InformationResponse
import com.elnono.shopping.model.GetWishlist.GetWishlist
import com.elnono.shopping.model.SubcategoryModel.CategoryResponse
import com.elnono.shopping.model.home.HomeDataModel
import com.elnono.shopping.model.productlist.ProductListResponse
import com.elnono.shopping.model.productlist.SearchResponse
import com.elnono.shopping.model.response.AddToCartResponse
import com.elnono.shopping.model.response.WishlistResponse
import retrofit2.Call
import retrofit2.http.Field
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

    @GET("products")
    fun getCategoryProducts(@Query("id") id: String?, @Query("sort") sort: String?,
                            @Query("manufacturer") manufacturer: String?): Call<ProductListResponse>

    @GET("search")
    fun searchProducts(@Query("q") query: String, @Query("sort") sort: String?): Call<SearchResponse>

    @FormUrlEncoded
    @POST("cart/add")
    fun addToCart(@Field("product_id") productId: String, @Field("quantity") quantity: String): Call<AddToCartResponse>
}
