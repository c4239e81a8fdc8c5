package com.elnono.shopping.networkManager

import android.content.Context
import com.elnono.shopping.ApiResponse
import com.elnono.shopping.dagger.ContextModule
import com.elnono.shopping.dagger.DaggerAppComponent
import com.elnono.shopping.model.CartData
import com.elnono.shopping.model.CheckoutResponse
import com.elnono.shopping.model.CountryList
import com.elnono.shopping.model.ShippingMethodModel.ShippingMethod
import com.elnono.shopping.model.GetWishlist.GetWishlist
import com.elnono.shopping.model.SubcategoryModel.CategoryResponse
import com.elnono.shopping.model.home.HomeDataModel
import com.elnono.shopping.model.information.InformationResponse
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

        fun getCart(context: Context, callback: CallbackWrapper<CartData>) {
            api(context).getCart().enqueue(callback)
        }

        /** The answer's cartCount is the number of products in the cart afterwards. */
        fun addToCart(context: Context, productId: String, quantity: Int, callback: CallbackWrapper<CartData>) {
            api(context).addToCart(productId, quantity).enqueue(callback)
        }

        fun updateCart(context: Context, productId: String, quantity: Int, callback: CallbackWrapper<CartData>) {
            api(context).updateCart(productId, quantity).enqueue(callback)
        }

        fun removeFromCart(context: Context, productId: String, callback: CallbackWrapper<CartData>) {
            api(context).removeFromCart(productId).enqueue(callback)
        }

        fun emptyCart(context: Context, callback: CallbackWrapper<CartData>) {
            api(context).emptyCart().enqueue(callback)
        }

        fun applyCoupon(context: Context, code: String, callback: CallbackWrapper<CartData>) {
            api(context).applyCoupon(code).enqueue(callback)
        }

        fun applyVoucher(context: Context, code: String, callback: CallbackWrapper<CartData>) {
            api(context).applyVoucher(code).enqueue(callback)
        }

        fun moveToWishlist(context: Context, productId: String, callback: CallbackWrapper<CartData>) {
            api(context).moveToWishlist(productId).enqueue(callback)
        }

        fun getCountries(context: Context, callback: CallbackWrapper<CountryList>) {
            api(context).getCountries().enqueue(callback)
        }

        fun getCheckoutAddresses(context: Context, callback: CallbackWrapper<CheckoutResponse>) {
            api(context).getCheckoutAddresses().enqueue(callback)
        }

        /** fields: firstName, lastName, company, address1, address2, city, zip, country_id, zone_id, default. */
        fun addCheckoutAddress(context: Context, fields: Map<String, String>, callback: CallbackWrapper<CheckoutResponse>) {
            api(context).addCheckoutAddress(fields).enqueue(callback)
        }

        fun savePaymentAddress(context: Context, addressId: String, shipToSame: Boolean, callback: CallbackWrapper<CheckoutResponse>) {
            api(context).savePaymentAddress(addressId, shipToSame).enqueue(callback)
        }

        fun saveShippingAddress(context: Context, addressId: String, callback: CallbackWrapper<CheckoutResponse>) {
            api(context).saveShippingAddress(addressId).enqueue(callback)
        }

        /** The address fields with email, telephone and fax; the answer is the shipping methods. */
        fun guestCheckout(context: Context, fields: Map<String, String>, callback: CallbackWrapper<ShippingMethod>) {
            api(context).guestCheckout(fields).enqueue(callback)
        }

        fun getShippingMethods(context: Context, functionName: String, addressId: String, callback: CallbackWrapper<ShippingMethod>) {
            api(context).getShippingMethods(functionName, addressId).enqueue(callback)
        }

        fun saveShippingMethod(context: Context, code: String, comment: String, callback: CallbackWrapper<CheckoutResponse>) {
            api(context).saveShippingMethod(code, comment).enqueue(callback)
        }

        fun getPaymentMethods(context: Context, callback: CallbackWrapper<CheckoutResponse>) {
            api(context).getPaymentMethods().enqueue(callback)
        }

        fun savePaymentMethod(context: Context, code: String, comment: String, callback: CallbackWrapper<CheckoutResponse>) {
            api(context).savePaymentMethod(code, comment).enqueue(callback)
        }

        fun getOrderSummary(context: Context, callback: CallbackWrapper<CheckoutResponse>) {
            api(context).getOrderSummary().enqueue(callback)
        }

        fun placeOrder(context: Context, callback: CallbackWrapper<CheckoutResponse>) {
            api(context).placeOrder().enqueue(callback)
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
