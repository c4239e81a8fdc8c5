/*
 * Handles a tap on a product's wishlist heart. If the saved "isLoggedIn" flag is set, it shows a
 * progress dialog, sends the product id to the wishlist API and, on a status-0 reply, shows the
 * server's message and sets the tapped icon. Otherwise it opens a login warning popup that carries
 * the product id.
 */
package com.elnono.shopping.handlers

import android.content.Context
import android.support.v7.content.res.AppCompatResources
import android.view.View
import android.widget.ImageView
import com.elnono.shopping.R
import com.elnono.shopping.adapterModel.HomePageAdapteModel
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.dialog.MakeToast
import com.elnono.shopping.helper.Constants
import com.elnono.shopping.model.response.WishlistResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecentViewedHandler(val mContext: Context) {

    /**
     * The view must be an ImageView, because the success path casts it before changing its
     * drawable.
     */
    fun onClickAddToWishlist(view: View, adapteModel: HomePageAdapteModel) {
        val sp = mContext.getSharedPreferences(Constants.PreferenceKeys.prefsName(), Context.MODE_PRIVATE)
        // A missing key reads as false, so a user with no saved flag gets the login popup.
        val status = sp.getBoolean("isLoggedIn", false)
        if (status) {
            val addToWishlistCallback = object : Callback<WishlistResponse> {
                override fun onResponse(call: Call<WishlistResponse>, response: Response<WishlistResponse>) {
                    AlertDialogHelper.dismissSweetAlertBox()
                    // The toast and icon change happen only for status 0; any other status just
                    // closes the dialog.
                    if (response.body()!!.status == 0) {

                        MakeToast().shortToast(mContext, response.body()!!.message)

                        // Update the heart icon to reflect the new wishlist state
                        if (response.body()!!.isWishlisted != null) {
                            // A null isWishlisted falls through to the unselected icon, the same
                            // as false.
                            if (response.body()!!.isWishlisted == true) {
                                (view as ImageView).setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.wishlist_selected))
                            } else {
                                (view as ImageView).setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.wishlist_v3_unselected))
                            }

                        } else {
                            (view as ImageView).setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.wishlist_v3_unselected))

                        }


                    }

                }

                // On failure the dialog is closed and the icon is left as it was.
                override fun onFailure(call: Call<WishlistResponse>, t: Throwable) {
                    AlertDialogHelper.dismissSweetAlertBox()
                }
            }

            val alertDialog = AlertDialogHelper()
            // The dialog opens before the request is queued, and both callback paths close it.
            alertDialog.showProgressDialog(mContext)
            NetworkManager.WishlistApi.addToWishlist(mContext, adapteModel.productId.toString(),
                    CallbackWrapper<WishlistResponse>(addToWishlistCallback, mContext))
        } else {
            // Not logged in: ask the user to log in first
            val alertDialog = AlertDialogHelper()
            alertDialog.showWarningLoginPopUp(mContext, "", mContext.resources.getString(R.string.wishlist_msg), adapteModel.productId.toString())

        }
    }

}
