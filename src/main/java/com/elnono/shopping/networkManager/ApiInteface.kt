package com.elnono.shopping.networkManager

import com.elnono.shopping.ApiResponse
import com.elnono.shopping.model.information.InformationResponse
import com.elnono.shopping.model.GetWishlist.GetWishlist
import com.elnono.shopping.model.SubcategoryModel.CategoryResponse
import com.elnono.shopping.model.BaseModel.BaseModel
import com.elnono.shopping.model.ReviewListModel.ReviewListModel
import com.elnono.shopping.model.home.HomeDataModel
import com.elnono.shopping.model.product.ProductDetail
import com.elnono.shopping.model.response.AddToCartResponse
import com.elnono.shopping.model.response.CurrencyResponse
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

    @GET("product")
    fun getProduct(@Query("id") id: String?): Call<ProductDetail>

    @GET("reviews")
    fun getReviews(@Query("id") productId: String?, @Query("page") page: String, @Query("limit") limit: String): Call<ReviewListModel>

    @FormUrlEncoded
    @POST("reviews/add")
    fun addReview(@Field("product_id") productId: String, @Field("title") title: String, @Field("nickname") nickname: String,
                  @Field("detail") detail: String, @Field("rating") rating: Int): Call<BaseModel>

    @FormUrlEncoded
    @POST("product/question")
    fun askQuestion(@Field("product_id") productId: String, @Field("question") question: String): Call<BaseModel>

    @FormUrlEncoded
    @POST("compare/add")
    fun addToCompare(@Field("product_id") productId: String): Call<BaseModel>

    @FormUrlEncoded
    @POST("cart/add")
    fun addToCart(@Field("product_id") productId: String, @Field("quantity") quantity: Int): Call<AddToCartResponse>

    @GET("currencies")
    fun getCurrencies(): Call<CurrencyResponse>

    @FormUrlEncoded
    @POST("currency")
    fun updateCurrency(@Field("code") currencyCode: String): Call<BaseModel>
}
