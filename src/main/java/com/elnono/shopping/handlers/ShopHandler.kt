/*
 * Sends the shop name and description from ShopDetails.ShopModel to the server under a progress
 * dialog and toasts the reply. Every reply with a body is shown the same way, as the server's
 * message, whatever its status. Only an empty body or a failed request shows shop_submit_failed,
 * and a null model sends nothing.
 */
package com.elnono.shopping.handlers

import android.app.Activity
import android.widget.Toast
import com.elnono.shopping.R
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.model.response.ShopResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import com.elnono.shopping.ui.ShopDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The shop form's submit (ShopDetailsBinding): sends the shop name and description to the server
 * and shows its answer.
 */
class ShopHandler(private val activity: Activity) {

    fun onSubmitClick(model: ShopDetails.ShopModel?) {
        if (model == null) {
            return
        }
        AlertDialogHelper().showProgressDialog(activity)
        NetworkManager.saveShop(activity, model.shopName, model.description, CallbackWrapper(object : Callback<ShopResponse> {
            override fun onResponse(call: Call<ShopResponse>, response: Response<ShopResponse>) {
                // The dialog is dismissed in both callbacks before the toast shows.
                AlertDialogHelper.dismissSweetAlertBox()
                Toast.makeText(activity, response.body()?.message ?: activity.getString(R.string.shop_submit_failed),
                        Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(call: Call<ShopResponse>, t: Throwable) {
                AlertDialogHelper.dismissSweetAlertBox()
                Toast.makeText(activity, activity.getString(R.string.shop_submit_failed), Toast.LENGTH_SHORT).show()
            }
        }, activity))
    }
}
