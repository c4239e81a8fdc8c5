/*
 * Validates the guest form, then posts it as a flat map of named fields, with the country and zone
 * taken from the spinners. On status 0 the activity moves on to its shipping methods under the key
 * "guest"; otherwise the server's message shows, and a failed request shows the no-network screen.
 */
package com.elnono.shopping.handlers

import android.util.Patterns
import android.view.View
import com.elnono.shopping.CheckoutActivity
import com.elnono.shopping.R
import com.elnono.shopping.databinding.FragmentGuestBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.guestcheckout.GuestCheckoutForm
import com.elnono.shopping.model.ShippingMethodModel.ShippingMethod
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The guest's details: every required field must be filled and the e-mail valid; then the
 * details go to the server, whose answer is the shipping methods for the guest's address.
 */
class GuestClickHandler(private val activity: CheckoutActivity, private val binding: FragmentGuestBinding) {

    fun onSubmitClick(view: View, form: GuestCheckoutForm) {
        val required = listOf(binding.firstNameLayout to form.firstName, binding.lastNameLayout to form.lastName,
                binding.emailLayout to form.email, binding.telephoneLayout to form.telephone,
                binding.address1Layout to form.address1, binding.cityLayout to form.city, binding.zipLayout to form.zip)
        var valid = true
        // Every field is checked before returning, so all blank fields show their errors in one
        // pass.
        for ((layout, value) in required) {
            layout.error = if (value.isBlank()) activity.getString(R.string.checkout_required) else null
            valid = valid && value.isNotBlank()
        }
        // The format is checked only when something was typed, so a blank e-mail keeps its
        // required error. The check uses the trimmed text, but the map below sends form.email as
        // typed; "a@b", with no dot after the @, fails.
        if (form.email.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(form.email.trim()).matches()) {
            binding.emailLayout.error = activity.getString(R.string.checkout_invalid_email)
            valid = false
        }
        if (!valid) {
            return
        }
        // An unselected spinner sends an empty country_id or zone_id instead of leaving the key
        // out.
        val fields = mapOf("firstName" to form.firstName, "lastName" to form.lastName, "email" to form.email,
                "telephone" to form.telephone, "fax" to form.fax, "company" to form.company, "address1" to form.address1,
                "address2" to form.address2, "city" to form.city, "zip" to form.zip,
                "country_id" to (activity.selectedId(binding.countrySpinner) ?: ""), "zone_id" to (activity.selectedId(binding.stateSpinner) ?: ""))
        NetworkManager.guestCheckout(activity, fields, CallbackWrapper(object : Callback<ShippingMethod> {
            override fun onResponse(call: Call<ShippingMethod>, response: Response<ShippingMethod>) {
                val methods = response.body()
                if (methods?.getStatus() == 0) {
                    activity.showShippingMethods("guest", methods)
                } else {
                    // With no body, the pop-up shows no message text.
                    AlertDialogHelper().showErrorPopUp(activity, "", methods?.getMessage() ?: "")
                }
            }

            override fun onFailure(call: Call<ShippingMethod>, t: Throwable) {
                activity.showNoNetwork(activity)
            }
        }, activity))
    }
}
