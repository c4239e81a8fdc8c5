/*
 * Validates the address form's required fields, then sends the address with
 * NetworkManager.saveAddress, wrapped in a CallbackWrapper tied to the activity. A progress dialog
 * opens before the request, and both callback paths dismiss it before showing anything else. The
 * server's status decides the outcome: 0 closes the form, and anything else, including a missing
 * body, shows an error pop-up and leaves the form open for another try.
 */
package com.elnono.shopping.handlers

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.elnono.shopping.NewAddressForm
import com.elnono.shopping.R
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.guestcheckout.GuestCheckoutForm
import com.elnono.shopping.model.address.AddressResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The address form's save button: every required field must be filled, then the server saves the
 * address (the form's own one when editing) and the form ends with RESULT_OK.
 */
class AddressHandler3(private val activity: NewAddressForm) {

    fun onRegisterClick(v: View, form: GuestCheckoutForm?) {
        if (form == null) {
            return
        }
        val binding = activity.binding
        // Pairs each required value with the layout that shows its error, so the same list drives
        // both the marking and the stop below.
        val required = listOf(form.firstName to binding.firstNameLayout, form.lastName to binding.lastNameLayout,
                form.telephone to binding.telephoneLayout, form.address1 to binding.address1Layout,
                form.city to binding.cityLayout, form.zip to binding.zipLayout)
        // Every layout is set on each click, so a field filled in since the last attempt loses its
        // old error.
        for ((value, layout) in required) {
            layout.error = if (value.isBlank()) activity.getString(R.string.address_required_field) else null
        }
        // Returns only after all fields are marked, so every blank field shows its error at once
        // rather than one per attempt.
        if (required.any { it.first.isBlank() }) {
            return
        }
        AlertDialogHelper().showProgressDialog(activity)
        NetworkManager.saveAddress(activity, activity.addressId, form, CallbackWrapper(object : Callback<AddressResponse> {
            override fun onResponse(call: Call<AddressResponse>, response: Response<AddressResponse>) {
                AlertDialogHelper.dismissSweetAlertBox()
                val body = response.body()
                // A null body makes the safe-call comparison false, so a status of 1 and an error
                // response with no body both reach the pop-up.
                if (body?.status == 0) {
                    Toast.makeText(activity, body.message, Toast.LENGTH_SHORT).show()
                    // RESULT_OK tells a screen that opened the form for a result that a save
                    // happened.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    AlertDialogHelper().showErrorPopUp(activity, "",
                            body?.message ?: activity.getString(R.string.address_save_failed))
                }
            }

            override fun onFailure(call: Call<AddressResponse>, t: Throwable) {
                AlertDialogHelper.dismissSweetAlertBox()
                AlertDialogHelper().showErrorPopUp(activity, "", activity.getString(R.string.address_save_failed))
            }
        }, activity))
    }
}
