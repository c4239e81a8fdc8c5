/*
 * Gives screens one function per server request. Each one builds the Retrofit interface through
 * the Dagger component for the given context, creates the matching Call and enqueues it. The
 * request then runs off the calling thread, and its result reaches the screen only through the
 * CallbackWrapper. Nothing is returned and no state is kept between calls. A few functions shape
 * their arguments first, such as saveAddress turning a form into named fields. The nested
 * WishlistApi groups more requests but reaches the interface through the same api function.
 */
package com.elnono.shopping.networkManager

import android.content.Context
import com.elnono.shopping.ApiResponse
import com.elnono.shopping.dagger.ContextModule
import com.elnono.shopping.dagger.DaggerAppComponent
import com.elnono.shopping.model.CartData
import com.elnono.shopping.model.CheckoutResponse
import com.elnono.shopping.model.ShippingMethodModel.ShippingMethod
import com.elnono.shopping.model.BaseModel.BaseModel
import com.elnono.shopping.model.GetWishlist.GetWishlist
import com.elnono.shopping.model.ReviewListModel.ReviewListModel
import com.elnono.shopping.model.SubcategoryModel.CategoryResponse
import com.elnono.shopping.model.home.HomeDataModel
import com.elnono.shopping.model.information.InformationResponse
import com.elnono.shopping.model.response.ShopResponse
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
import com.elnono.shopping.model.productlist.ProductListResponse
import com.elnono.shopping.model.productlist.SearchResponse
import com.elnono.shopping.model.product.ProductDetail
import com.elnono.shopping.model.response.CurrencyResponse
import com.elnono.shopping.model.response.WishlistResponse
import com.elnono.shopping.guestcheckout.GuestCheckoutForm
import com.elnono.shopping.model.address.AddressDetail
import com.elnono.shopping.model.address.AddressResponse
import com.elnono.shopping.model.address.CountryList
import com.elnono.shopping.model.address.GetAddress

/**
 * Every request the screens make, sent through the ApiInteface that the app's component gives.
 */
class NetworkManager {

    /**
     * Members are called as NetworkManager.name without an instance; the class itself holds no
     * state.
     */
    companion object {
        /**
         * Builds a new component from a new ContextModule on every call, so each request fetches
         * its interface from a fresh object graph and nothing is cached in this class.
         */
        fun api(context: Context): ApiInteface =
                DaggerAppComponent.builder().setContextModule(ContextModule(context)).build().apiInterface

        /**
         * Like every function here it returns at once; the answer or failure arrives later on the
         * wrapper, and enqueue on an already used Call would throw, which is why each function
         * creates a new one.
         */
        fun refreshToken(context: Context, callback: CallbackWrapper<ApiResponse>) {
            api(context).refreshToken().enqueue(callback)
        }

        fun getHomepage(context: Context, callback: CallbackWrapper<HomeDataModel>) {
            api(context).getHomepage().enqueue(callback)
        }

        fun fetchWishlist(context: Context, callback: CallbackWrapper<GetWishlist>) {
            api(context).fetchWishlist().enqueue(callback)
        }

        /**
         * Pass null for the request that carries no id; the interface then omits the parameter.
         */
        fun getCategories(context: Context, id: String?, callback: CallbackWrapper<CategoryResponse>) {
            api(context).getCategories(id).enqueue(callback)
        }

        /**
         * Null arguments are not sent as fields at all, so the server sees them as missing rather
         * than empty.
         */
        fun saveShop(context: Context, shopName: String?, description: String?, callback: CallbackWrapper<ShopResponse>) {
            api(context).saveShop(shopName, description).enqueue(callback)
        }

        fun fetchAddresses(context: Context, callback: CallbackWrapper<GetAddress>) {
            api(context).fetchAddresses().enqueue(callback)
        }

        fun getAddressDetail(context: Context, id: String, callback: CallbackWrapper<AddressDetail>) {
            api(context).getAddressDetail(id).enqueue(callback)
        }

        /** Saves the form as a new address, or as the addressId one when that is given. */
        fun saveAddress(context: Context, addressId: String?, form: GuestCheckoutForm, callback: CallbackWrapper<AddressResponse>) {
            // Builds the form fields from the form's values: eleven entries, with country and zone
            // filled from the names coutryName and stateName and not from ids.
            val fields = hashMapOf("firstName" to form.firstName, "lastName" to form.lastName,
                    "telephone" to form.telephone, "fax" to form.fax, "company" to form.company,
                    "address1" to form.address1, "address2" to form.address2, "city" to form.city,
                    "zip" to form.zip, "country" to form.coutryName, "zone" to form.stateName)
            // address_id is added only when one is given, so a null addressId sends eleven fields
            // and "12" sends twelve with address_id=12; the server tells the two cases apart by
            // that key alone.
            addressId?.let { fields["address_id"] = it }
            // The map goes out as form fields, so none of the form's values may be null.
            api(context).saveAddress(fields).enqueue(callback)
        }

        fun deleteAddress(context: Context, addressId: String, callback: CallbackWrapper<AddressResponse>) {
            // The answer is an AddressResponse, the same type saveAddress gets.
            api(context).deleteAddress(addressId).enqueue(callback)
        }

        fun fetchCountries(context: Context, callback: CallbackWrapper<CountryList>) {
            api(context).fetchCountries().enqueue(callback)
        }

        /** Logs in with the customer's email as the username. */
        fun login(context: Context, username: String, password: String, callback: CallbackWrapper<LoginResponse>) {
            api(context).login(username, password).enqueue(callback)
        }

        fun registerCustomer(context: Context, customerGroup: String, firstName: String, lastName: String, email: String,
                             telephone: String, fax: String, company: String, address1: String, address2: String,
                             city: String, postcode: String, countryId: String, zoneId: String, password: String,
                             newsletter: String, agree: String, seller: String, storeName: String,
                             callback: CallbackWrapper<RegistrationResponse>) {
            // Forwards the arguments in the interface's order; the two parameter lists must stay
            // aligned, since a swap between String parameters would still compile.
            api(context).registerCustomer(customerGroup, firstName, lastName, email, telephone, fax, company, address1,
                    address2, city, postcode, countryId, zoneId, password, newsletter, agree, seller, storeName).enqueue(callback)
        }

        fun checkEmail(context: Context, email: String, callback: CallbackWrapper<EmailCheckResponse>) {
            api(context).checkEmail(email).enqueue(callback)
        }

        /** Ends the session on the server; the answer carries the token of a new guest session. */
        fun logout(context: Context, callback: CallbackWrapper<ApiResponse>) {
            api(context).logout().enqueue(callback)
        }

        fun getAccountInfo(context: Context, callback: CallbackWrapper<AccountResponse>) {
            api(context).getAccountInfo().enqueue(callback)
        }

        fun saveAccountInfo(context: Context, firstName: String, lastName: String, email: String, telephone: String,
                            fax: String, callback: CallbackWrapper<AccountResponse>) {
            // Sends all five fields every time, so a caller changing one value must still pass the
            // current values of the others.
            api(context).saveAccountInfo(firstName, lastName, email, telephone, fax).enqueue(callback)
        }

        fun changePassword(context: Context, password: String, confirm: String, callback: CallbackWrapper<AccountResponse>) {
            // Both strings are forwarded as typed; this function does not compare them.
            api(context).changePassword(password, confirm).enqueue(callback)
        }

        /** subscribe is "1" to subscribe to the newsletter and "0" to unsubscribe. */
        fun saveNewsletter(context: Context, subscribe: String, callback: CallbackWrapper<AccountResponse>) {
            api(context).saveNewsletter(subscribe).enqueue(callback)
        }

        fun getDownloads(context: Context, callback: CallbackWrapper<DownloadsResponse>) {
            api(context).getDownloads().enqueue(callback)
        }

        fun getWallet(context: Context, callback: CallbackWrapper<WalletResponse>) {
            api(context).getWallet().enqueue(callback)
        }

        fun getNotifications(context: Context, callback: CallbackWrapper<NotificationResponse>) {
            api(context).getNotifications().enqueue(callback)
        }

        /** A page (from "1") of the customer's orders, ten to a page. */
        fun getMyOrders(context: Context, page: String, callback: CallbackWrapper<DashboardMyOrdersResponse>) {
            // The page goes out as given in the query string; paging is left to the caller, which
            // asks again with the next number.
            api(context).getMyOrders(page).enqueue(callback)
        }

        /** A page (from "1") of the customer's most recent orders, five to a page. */
        fun fetchDashboardMyOrders(context: Context, page: String, callback: CallbackWrapper<DashboardMyOrder>) {
            api(context).fetchDashboardMyOrders(page).enqueue(callback)
        }

        fun getOrderDetails(context: Context, orderId: String, callback: CallbackWrapper<OrderDetailsResponse>) {
            // The orderId goes as a query parameter; the answer type differs from the order lists
            // above.
            api(context).getOrderDetails(orderId).enqueue(callback)
        }

        /** Sends a return request's form fields; the answer holds the new return. */
        fun addReturn(context: Context, fields: Map<String, String>, callback: CallbackWrapper<OrderReturnResponse>) {
            // The map is sent untouched, so the caller must supply every key the server needs, and
            // none may be null.
            api(context).addReturn(fields).enqueue(callback)
        }

        /** The products of the category and its subcategories, sorted and kept to one brand when given. */
        fun getCategoryProducts(context: Context, id: String?, sort: String?, manufacturer: String?,
                                callback: CallbackWrapper<ProductListResponse>) {
            // Any null argument is left out of the request: id "20", sort null and manufacturer
            // "8" become products?id=20&manufacturer=8, so an unsorted, unfiltered list needs only
            // the id.
            api(context).getCategoryProducts(id, sort, manufacturer).enqueue(callback)
        }

        fun searchProducts(context: Context, query: String, sort: String?, callback: CallbackWrapper<SearchResponse>) {
            // sort may be null, in which case only q is sent.
            api(context).searchProducts(query, sort).enqueue(callback)
        }


        fun getCart(context: Context, callback: CallbackWrapper<CartData>) {
            api(context).getCart().enqueue(callback)
        }

        /** The answer's cartCount is the number of products in the cart afterwards. */
        fun addToCart(context: Context, productId: String, quantity: Int, callback: CallbackWrapper<CartData>) {
            // Two quick calls for the same product are two separate requests whose answers can
            // arrive in either order, so the later CartData is not necessarily the newer cart.
            api(context).addToCart(productId, quantity).enqueue(callback)
        }

        fun updateCart(context: Context, productId: String, quantity: Int, callback: CallbackWrapper<CartData>) {
            // quantity replaces the product's amount as sent; the answer is the whole cart.
            api(context).updateCart(productId, quantity).enqueue(callback)
        }

        fun removeFromCart(context: Context, productId: String, callback: CallbackWrapper<CartData>) {
            // Answers with the whole cart, so the caller can redraw from the response alone.
            api(context).removeFromCart(productId).enqueue(callback)
        }

        fun emptyCart(context: Context, callback: CallbackWrapper<CartData>) {
            // Sends no fields; the answer is the cart after emptying.
            api(context).emptyCart().enqueue(callback)
        }

        fun applyCoupon(context: Context, code: String, callback: CallbackWrapper<CartData>) {
            // The code goes as the coupon field; a refused code still comes back as CartData, and
            // the caller reads the result from it.
            api(context).applyCoupon(code).enqueue(callback)
        }

        fun applyVoucher(context: Context, code: String, callback: CallbackWrapper<CartData>) {
            // Same shape as applyCoupon but sent to the voucher endpoint under the voucher field.
            api(context).applyVoucher(code).enqueue(callback)
        }

        fun moveToWishlist(context: Context, productId: String, callback: CallbackWrapper<CartData>) {
            // The answer is CartData, not WishlistResponse, so it describes the cart after the
            // product leaves it.
            api(context).moveToWishlist(productId).enqueue(callback)
        }


        fun getCheckoutAddresses(context: Context, callback: CallbackWrapper<CheckoutResponse>) {
            // Fetches the customer's addresses for the checkout screens; the answer is a
            // CheckoutResponse like the other checkout steps.
            api(context).getCheckoutAddresses().enqueue(callback)
        }

        /** fields: firstName, lastName, company, address1, address2, city, zip, country_id, zone_id, default. */
        fun addCheckoutAddress(context: Context, fields: Map<String, String>, callback: CallbackWrapper<CheckoutResponse>) {
            // None of the keys listed above may be given a null value, since Retrofit rejects null
            // map values.
            api(context).addCheckoutAddress(fields).enqueue(callback)
        }

        fun savePaymentAddress(context: Context, addressId: String, shipToSame: Boolean, callback: CallbackWrapper<CheckoutResponse>) {
            // shipToSame is sent as "true" or "false".
            api(context).savePaymentAddress(addressId, shipToSame).enqueue(callback)
        }

        fun saveShippingAddress(context: Context, addressId: String, callback: CallbackWrapper<CheckoutResponse>) {
            api(context).saveShippingAddress(addressId).enqueue(callback)
        }

        /** The address fields with email, telephone and fax; the answer is the shipping methods. */
        fun guestCheckout(context: Context, fields: Map<String, String>, callback: CallbackWrapper<ShippingMethod>) {
            // Sends the map as form fields, so every value must be non-null.
            api(context).guestCheckout(fields).enqueue(callback)
        }

        fun getShippingMethods(context: Context, functionName: String, addressId: String, callback: CallbackWrapper<ShippingMethod>) {
            // functionName becomes a path segment after checkout/, so the caller picks the
            // endpoint by name.
            api(context).getShippingMethods(functionName, addressId).enqueue(callback)
        }

        fun saveShippingMethod(context: Context, code: String, comment: String, callback: CallbackWrapper<CheckoutResponse>) {
            // comment is required by the signature; pass an empty string when there is none.
            api(context).saveShippingMethod(code, comment).enqueue(callback)
        }

        fun getPaymentMethods(context: Context, callback: CallbackWrapper<CheckoutResponse>) {
            // Sends no parameters; the answer is a CheckoutResponse.
            api(context).getPaymentMethods().enqueue(callback)
        }

        fun savePaymentMethod(context: Context, code: String, comment: String, callback: CallbackWrapper<CheckoutResponse>) {
            // Same rule as saveShippingMethod: comment must be a string, possibly empty.
            api(context).savePaymentMethod(code, comment).enqueue(callback)
        }

        fun getOrderSummary(context: Context, callback: CallbackWrapper<CheckoutResponse>) {
            // Sends no parameters; the answer is a CheckoutResponse.
            api(context).getOrderSummary().enqueue(callback)
        }

        fun placeOrder(context: Context, callback: CallbackWrapper<CheckoutResponse>) {
            // Sends no fields, so what gets ordered is decided on the server alone.
            api(context).placeOrder().enqueue(callback)
        }

        fun getProduct(context: Context, productId: String?, callback: CallbackWrapper<ProductDetail>) {
            // A null productId drops the id from the request instead of failing here.
            api(context).getProduct(productId).enqueue(callback)
        }

        /** The page-th page (from 1) of limit reviews of the product, latest first. */
        fun getReviews(context: Context, productId: String?, page: String, limit: String, callback: CallbackWrapper<ReviewListModel>) {
            // page and limit are passed through as text: page "2" with limit "10" asks for the
            // second ten reviews of the product.
            api(context).getReviews(productId, page, limit).enqueue(callback)
        }

        fun addReview(context: Context, productId: String, title: String, nickname: String, detail: String, rating: Int,
                      callback: CallbackWrapper<BaseModel>) {
            // rating goes as an Int and is not range-checked here.
            api(context).addReview(productId, title, nickname, detail, rating).enqueue(callback)
        }

        fun askQuestion(context: Context, productId: String, question: String, callback: CallbackWrapper<BaseModel>) {
            // Forwards the product and question text as form fields; the answer is a plain
            // BaseModel.
            api(context).askQuestion(productId, question).enqueue(callback)
        }

        fun addToCompare(context: Context, productId: String, callback: CallbackWrapper<BaseModel>) {
            // The answer is a plain BaseModel; nothing here records that the product was added.
            api(context).addToCompare(productId).enqueue(callback)
        }

        fun getCurrencies(context: Context, callback: CallbackWrapper<CurrencyResponse>) {
            // The answer lists the currencies and the selected code, used together with
            // updateCurrency.
            api(context).getCurrencies().enqueue(callback)
        }

        /** Makes the session's prices follow the currency with this code. */
        fun updateCurrency(context: Context, currencyCode: String, callback: CallbackWrapper<BaseModel>) {
            // The answer is a plain BaseModel; to show the new prices the caller has to fetch the
            // pages again.
            api(context).updateCurrency(currencyCode).enqueue(callback)
        }
    }

    /**
     * A nested object called as NetworkManager.WishlistApi.name; it can call the companion's api
     * by plain name because a nested declaration sees the outer class's companion scope.
     */
    object WishlistApi {
        /** Adds the product, or takes it off when it is already there; the answer says which. */
        fun addToWishlist(context: Context, productId: String, callback: CallbackWrapper<WishlistResponse>) {
            // The answer's isWishlisted tells the caller the state afterwards, so the screen
            // should follow it rather than assume the product was added.
            api(context).addToWishlist(productId).enqueue(callback)
        }

        fun removeFromWishlist(context: Context, productId: String, callback: CallbackWrapper<WishlistResponse>) {
            // Answers with the same WishlistResponse as addToWishlist.
            api(context).removeFromWishlist(productId).enqueue(callback)
        }

        fun fetchInformation(context: Context, id: String, callback: CallbackWrapper<InformationResponse>) {
            // id is required here, unlike the nullable ids of the catalogue requests.
            api(context).fetchInformation(id).enqueue(callback)
        }

        fun getOrderReturns(context: Context, callback: CallbackWrapper<OrderReturnResponse>) {
            // Sends no parameters; the answer uses the same OrderReturnResponse type as addReturn.
            api(context).getOrderReturns().enqueue(callback)
        }

        fun getReturnInfo(context: Context, returnId: String, callback: CallbackWrapper<ReturnInfoModel>) {
            // The returnId goes as a query parameter.
            api(context).getReturnInfo(returnId).enqueue(callback)
        }
    }
}
