/*
 * Declares the shop server's HTTP calls for Retrofit, which builds the implementation from these
 * annotations. Each method maps to a path relative to the Retrofit base URL and returns a Call
 * that runs once, by execute or enqueue. Form-encoded POSTs send their @Field values as the
 * request body, @Query values go into the query string, and each answer is parsed into the
 * declared model type. NetworkManager gets an instance through the app's Dagger component and
 * enqueues every call with a CallbackWrapper.
 */
package com.elnono.shopping.networkManager

import com.elnono.shopping.ApiResponse
import com.elnono.shopping.model.CartData
import com.elnono.shopping.model.CheckoutResponse
import com.elnono.shopping.model.ShippingMethodModel.ShippingMethod
import com.elnono.shopping.model.information.InformationResponse
import com.elnono.shopping.model.account.AccountResponse
import com.elnono.shopping.model.account.DownloadsResponse
import com.elnono.shopping.model.account.EmailCheckResponse
import com.elnono.shopping.model.account.LoginResponse
import com.elnono.shopping.model.account.RegistrationResponse
import com.elnono.shopping.model.account.WalletResponse
import com.elnono.shopping.model.notification.NotificationResponse
import com.elnono.shopping.model.DashboardMyOrder.DashboardMyOrder
import com.elnono.shopping.model.OrderReturnInfoModel.ReturnInfoModel
import com.elnono.shopping.model.OrderReturnModel.OrderReturnResponse
import com.elnono.shopping.model.myorder.DashboardMyOrdersResponse
import com.elnono.shopping.model.myorder.OrderDetailsResponse
import com.elnono.shopping.model.GetWishlist.GetWishlist
import com.elnono.shopping.model.SubcategoryModel.CategoryResponse
import com.elnono.shopping.model.BaseModel.BaseModel
import com.elnono.shopping.model.ReviewListModel.ReviewListModel
import com.elnono.shopping.model.home.HomeDataModel
import com.elnono.shopping.model.response.ShopResponse
import com.elnono.shopping.model.productlist.ProductListResponse
import com.elnono.shopping.model.productlist.SearchResponse
import com.elnono.shopping.model.product.ProductDetail
import com.elnono.shopping.model.response.CurrencyResponse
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

    /**
     * A null id leaves the parameter out of the URL: null requests categories, while "20" requests
     * categories?id=20.
     */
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

    /**
     * Each map entry becomes one form field; Retrofit throws IllegalArgumentException if any key
     * or value is null, so every entry must be set before the call.
     */
    @FormUrlEncoded
    @POST("address/save")
    fun saveAddress(@FieldMap fields: Map<String, String>): Call<AddressResponse>

    @FormUrlEncoded
    @POST("address/delete")
    fun deleteAddress(@Field("address_id") addressId: String): Call<AddressResponse>

    @GET("countries")
    fun fetchCountries(): Call<CountryList>

    @FormUrlEncoded
    @POST("customer/login")
    fun login(@Field("username") username: String, @Field("password") password: String): Call<LoginResponse>

    @FormUrlEncoded
    @POST("customer/register")
    fun registerCustomer(@Field("customer_group") customerGroup: String, @Field("firstname") firstName: String,
                         @Field("lastname") lastName: String, @Field("email") email: String,
                         @Field("telephone") telephone: String, @Field("fax") fax: String, @Field("company") company: String,
                         @Field("address_1") address1: String, @Field("address_2") address2: String, @Field("city") city: String,
                         @Field("postcode") postcode: String, @Field("country_id") countryId: String,
                         @Field("zone_id") zoneId: String, @Field("password") password: String,
                         @Field("newsletter") newsletter: String, @Field("agree") agree: String, @Field("seller") seller: String,
                         @Field("store_name") storeName: String): Call<RegistrationResponse>

    /**
     * The email travels in the query string, URL-encoded by Retrofit, instead of in a form body.
     */
    @GET("customer/emailExists")
    fun checkEmail(@Query("email") email: String): Call<EmailCheckResponse>

    @POST("customer/logout")
    fun logout(): Call<ApiResponse>

    @GET("customer/account")
    fun getAccountInfo(): Call<AccountResponse>

    @FormUrlEncoded
    @POST("customer/account/save")
    fun saveAccountInfo(@Field("firstname") firstName: String, @Field("lastname") lastName: String,
                        @Field("email") email: String, @Field("telephone") telephone: String,
                        @Field("fax") fax: String): Call<AccountResponse>

    @FormUrlEncoded
    @POST("customer/password")
    fun changePassword(@Field("password") password: String, @Field("confirm") confirm: String): Call<AccountResponse>

    @FormUrlEncoded
    @POST("customer/newsletter")
    fun saveNewsletter(@Field("subscribe") subscribe: String): Call<AccountResponse>

    @GET("customer/downloads")
    fun getDownloads(): Call<DownloadsResponse>

    @GET("customer/wallet")
    fun getWallet(): Call<WalletResponse>

    @GET("notifications")
    fun getNotifications(): Call<NotificationResponse>

    /**
     * page is sent as text, so "1" requests myOrders?page=1; the answer type differs from
     * fetchDashboardMyOrders below even though both take a page.
     */
    @GET("myOrders")
    fun getMyOrders(@Query("page") page: String): Call<DashboardMyOrdersResponse>

    /**
     * Same page parameter as getMyOrders but a different endpoint and a DashboardMyOrder answer.
     */
    @GET("dashboardOrders")
    fun fetchDashboardMyOrders(@Query("page") page: String): Call<DashboardMyOrder>

    @GET("orderDetails")
    fun getOrderDetails(@Query("order_id") orderId: String): Call<OrderDetailsResponse>

    @GET("returns")
    fun getOrderReturns(): Call<OrderReturnResponse>

    @GET("returnInfo")
    fun getReturnInfo(@Query("return_id") returnId: String): Call<ReturnInfoModel>

    /**
     * Like saveAddress, the whole form goes as a map, so no entry may be null.
     */
    @FormUrlEncoded
    @POST("returns/add")
    fun addReturn(@FieldMap fields: Map<String, String>): Call<OrderReturnResponse>

    /**
     * Each null argument is left out of the query: id "20", sort null and manufacturer "8" request
     * products?id=20&manufacturer=8.
     */
    @GET("products")
    fun getCategoryProducts(@Query("id") id: String?, @Query("sort") sort: String?,
                            @Query("manufacturer") manufacturer: String?): Call<ProductListResponse>

    /**
     * query is always sent; sort is dropped when null.
     */
    @GET("search")
    fun searchProducts(@Query("q") query: String, @Query("sort") sort: String?): Call<SearchResponse>


    @GET("cart")
    fun getCart(): Call<CartData>

    /**
     * Retrofit turns the Int into its decimal text, so a quantity of 2 is sent as quantity=2.
     */
    @FormUrlEncoded
    @POST("cart/add")
    fun addToCart(@Field("product_id") productId: String, @Field("quantity") quantity: Int): Call<CartData>

    /**
     * Same fields as addToCart, and it also answers with the whole CartData rather than a status
     * alone.
     */
    @FormUrlEncoded
    @POST("cart/update")
    fun updateCart(@Field("product_id") productId: String, @Field("quantity") quantity: Int): Call<CartData>

    @FormUrlEncoded
    @POST("cart/remove")
    fun removeFromCart(@Field("product_id") productId: String): Call<CartData>

    /**
     * No fields and no FormUrlEncoded, since there is nothing to send but the request itself.
     */
    @POST("cart/empty")
    fun emptyCart(): Call<CartData>

    @FormUrlEncoded
    @POST("cart/coupon")
    fun applyCoupon(@Field("coupon") code: String): Call<CartData>

    @FormUrlEncoded
    @POST("cart/voucher")
    fun applyVoucher(@Field("voucher") code: String): Call<CartData>

    /**
     * Answers with CartData, so the caller gets the cart as it stands after the product has left
     * it.
     */
    @FormUrlEncoded
    @POST("cart/moveToWishlist")
    fun moveToWishlist(@Field("product_id") productId: String): Call<CartData>


    @GET("checkout/addresses")
    fun getCheckoutAddresses(): Call<CheckoutResponse>

    /**
     * The map is sent as form fields, so every key and value must be non-null.
     */
    @FormUrlEncoded
    @POST("checkout/address/add")
    fun addCheckoutAddress(@FieldMap fields: Map<String, String>): Call<CheckoutResponse>

    /**
     * The Boolean is sent as its text, "true" or "false".
     */
    @FormUrlEncoded
    @POST("checkout/paymentAddress/save")
    fun savePaymentAddress(@Field("address_id") addressId: String, @Field("ship_to_same") shipToSame: Boolean): Call<CheckoutResponse>

    @FormUrlEncoded
    @POST("checkout/shippingAddress/save")
    fun saveShippingAddress(@Field("address_id") addressId: String): Call<CheckoutResponse>

    /**
     * Answers with the same ShippingMethod type as getShippingMethods, so a guest gets the
     * shipping choices straight from the address form.
     */
    @FormUrlEncoded
    @POST("checkout/guest")
    fun guestCheckout(@FieldMap fields: Map<String, String>): Call<ShippingMethod>

    /**
     * functionName fills the last path segment and is URL-encoded, so a "/" in it is escaped
     * rather than adding segments; functionName "x" with addressId "5" requests
     * checkout/x?address_id=5.
     */
    @GET("checkout/{function}")
    fun getShippingMethods(@Path("function") functionName: String, @Query("address_id") addressId: String): Call<ShippingMethod>

    /**
     * comment is always sent; an empty string is sent as an empty field, only null would be
     * skipped, and this signature does not allow null.
     */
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

    /**
     * A POST with no fields, so what gets ordered is decided on the server alone.
     */
    @POST("checkout/placeOrder")
    fun placeOrder(): Call<CheckoutResponse>

    /**
     * A null id drops the parameter from the URL, as in getCategories.
     */
    @GET("product")
    fun getProduct(@Query("id") id: String?): Call<ProductDetail>

    /**
     * page and limit are strings placed as given into the query; productId is dropped when null.
     */
    @GET("reviews")
    fun getReviews(@Query("id") productId: String?, @Query("page") page: String, @Query("limit") limit: String): Call<ReviewListModel>

    /**
     * rating is an Int, sent as its decimal text.
     */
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

    @GET("currencies")
    fun getCurrencies(): Call<CurrencyResponse>

    /**
     * The code goes as one form field; the answer is only a BaseModel, not the new currency list.
     */
    @FormUrlEncoded
    @POST("currency")
    fun updateCurrency(@Field("code") currencyCode: String): Call<BaseModel>
}
