package com.elnono.shopping.networkManager

import com.elnono.shopping.ApiResponse
import com.elnono.shopping.model.information.InformationResponse
import com.elnono.shopping.model.GetWishlist.GetWishlist
import com.elnono.shopping.model.SubcategoryModel.CategoryResponse
import com.elnono.shopping.model.home.HomeDataModel
import com.elnono.shopping.model.response.ShopResponse
import com.elnono.shopping.model.response.WishlistResponse
import com.elnono.shopping.model.address.AddressDetail
import com.elnono.shopping.model.address.AddressResponse
import com.elnono.shopping.model.address.CountryList
import com.elnono.shopping.model.address.GetAddress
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

    @FormUrlEncoded
    @POST("shop")
    fun saveShop(@Field("shop_name") shopName: String?, @Field("description") description: String?): Call<ShopResponse>

    @GET("addresses")
    fun fetchAddresses(): Call<GetAddress>

    @GET("address")
    fun getAddressDetail(@Query("id") id: String): Call<AddressDetail>

    @FormUrlEncoded
    @POST("address/save")
    fun saveAddress(@FieldMap fields: Map<String, String>): Call<AddressResponse>

    @FormUrlEncoded
    @POST("address/delete")
    fun deleteAddress(@Field("address_id") addressId: String): Call<AddressResponse>

    @GET("countries")
    fun fetchCountries(): Call<CountryList>
}
