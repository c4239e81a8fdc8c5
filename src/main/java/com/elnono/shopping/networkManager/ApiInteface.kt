package com.elnono.shopping.networkManager

import com.elnono.shopping.ApiResponse
import com.elnono.shopping.model.CartData
import com.elnono.shopping.model.CheckoutResponse
import com.elnono.shopping.model.CountryList
import com.elnono.shopping.model.ShippingMethodModel.ShippingMethod
import com.elnono.shopping.model.information.InformationResponse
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
import retrofit2.http.Path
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

    @GET("cart")
    fun getCart(): Call<CartData>

    @FormUrlEncoded
    @POST("cart/add")
    fun addToCart(@Field("product_id") productId: String, @Field("quantity") quantity: Int): Call<CartData>

    @FormUrlEncoded
    @POST("cart/update")
    fun updateCart(@Field("product_id") productId: String, @Field("quantity") quantity: Int): Call<CartData>

    @FormUrlEncoded
    @POST("cart/remove")
    fun removeFromCart(@Field("product_id") productId: String): Call<CartData>

    @POST("cart/empty")
    fun emptyCart(): Call<CartData>

    @FormUrlEncoded
    @POST("cart/coupon")
    fun applyCoupon(@Field("coupon") code: String): Call<CartData>

    @FormUrlEncoded
    @POST("cart/voucher")
    fun applyVoucher(@Field("voucher") code: String): Call<CartData>

    @FormUrlEncoded
    @POST("cart/moveToWishlist")
    fun moveToWishlist(@Field("product_id") productId: String): Call<CartData>

    @GET("countries")
    fun getCountries(): Call<CountryList>

    @GET("checkout/addresses")
    fun getCheckoutAddresses(): Call<CheckoutResponse>

    @FormUrlEncoded
    @POST("checkout/address/add")
    fun addCheckoutAddress(@FieldMap fields: Map<String, String>): Call<CheckoutResponse>

    @FormUrlEncoded
    @POST("checkout/paymentAddress/save")
    fun savePaymentAddress(@Field("address_id") addressId: String, @Field("ship_to_same") shipToSame: Boolean): Call<CheckoutResponse>

    @FormUrlEncoded
    @POST("checkout/shippingAddress/save")
    fun saveShippingAddress(@Field("address_id") addressId: String): Call<CheckoutResponse>

    @FormUrlEncoded
    @POST("checkout/guest")
    fun guestCheckout(@FieldMap fields: Map<String, String>): Call<ShippingMethod>

    @GET("checkout/{function}")
    fun getShippingMethods(@Path("function") functionName: String, @Query("address_id") addressId: String): Call<ShippingMethod>

    @FormUrlEncoded
    @POST("checkout/shippingMethod/save")
    fun saveShippingMethod(@Field("shipping_method") code: String, @Field("comment") comment: String): Call<CheckoutResponse>

    @GET("checkout/paymentMethod")
    fun getPaymentMethods(): Call<CheckoutResponse>

    @FormUrlEncoded
    @POST("checkout/paymentMethod/save")
    fun savePaymentMethod(@Field("payment_method") code: String, @Field("comment") comment: String): Call<CheckoutResponse>

    @GET("checkout/confirm")
    fun getOrderSummary(): Call<CheckoutResponse>

    @POST("checkout/placeOrder")
    fun placeOrder(): Call<CheckoutResponse>
}
