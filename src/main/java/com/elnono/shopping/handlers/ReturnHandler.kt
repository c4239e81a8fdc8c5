/*
 * Collects the return form's values from the ReturnRequestBinding, adds the order and product ids
 * given at construction, and posts them all in one addReturn call under a progress dialog. On
 * error 0 the server's message is toasted, the returns list opens and this screen finishes, so
 * going back does not return to the sent form. Any other answer keeps the form open and shows a
 * popup.
 */
package com.elnono.shopping.handlers

import android.app.Activity
import android.widget.Toast
import com.elnono.shopping.R
import com.elnono.shopping.activity.OrderReturnView
import com.elnono.shopping.databinding.ReturnRequestBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.OrderReturnModel.OrderReturnResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the return form for the order's product. Once the server has it, the returns list opens
 * in place of the form; otherwise the server's reason shows.
 */
class ReturnHandler(private val activity: Activity, private val binding: ReturnRequestBinding,
                    private val orderId: String, private val productId: String) {

    fun onSubmitClicked() {
        // The map keys are the field names the request sends. Values go out as typed, with no
        // checks here, and the quantity stays text; opened is sent as 1 when Yes is checked and 0
        // otherwise.
        val fields = mapOf(
                "order_id" to orderId,
                "product_id" to productId,
                "quantity" to binding.quantityInput.text.toString(),
                "reason" to binding.reasonSpinner.selectedItem.toString(),
                "opened" to if (binding.yesButton.isChecked) "1" else "0",
                "comment" to binding.commentInput.text.toString(),
                "phone" to binding.phoneInput.text.toString(),
                "email" to binding.emailInput.text.toString(),
                "address" to binding.addressInput.text.toString(),
                "city" to binding.cityInput.text.toString(),
                "zip" to binding.zipInput.text.toString())
        AlertDialogHelper().showProgressDialog(activity)
        NetworkManager.addReturn(activity, fields, CallbackWrapper(object : Callback<OrderReturnResponse> {
            override fun onResponse(call: Call<OrderReturnResponse>, response: Response<OrderReturnResponse>) {
                AlertDialogHelper.dismissSweetAlertBox()
                val answer = response.body()
                // error 0 means the return was accepted; a null body or any other code shows the
                // server's message or return_request_failed.
                if (answer?.error == 0) {
                    Toast.makeText(activity, answer.message, Toast.LENGTH_LONG).show()
                    // The returns list opens before finish, so it takes this screen's place.
                    Navigator.navigateTo(activity, OrderReturnView::class.java)
                    activity.finish()
                } else {
                    AlertDialogHelper().showErrorPopUp(activity, "", answer?.message ?: activity.getString(R.string.return_request_failed))
                }
            }

            override fun onFailure(call: Call<OrderReturnResponse>, t: Throwable) {
                AlertDialogHelper.dismissSweetAlertBox()
                AlertDialogHelper().showErrorPopUp(activity, "", activity.getString(R.string.return_request_failed))
            }
        }, activity))
    }
}
