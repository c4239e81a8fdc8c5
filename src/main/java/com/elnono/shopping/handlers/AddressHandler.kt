/*
 * Click handlers for the checkout address step. Each one reads or changes the binding's views and
 * passes the work on to the activity or to NetworkManager.
 */
package com.elnono.shopping.handlers

import android.view.View
import com.elnono.shopping.CheckoutActivity
import com.elnono.shopping.R
import com.elnono.shopping.databinding.CheckoutAddressBinding2
import com.elnono.shopping.networkManager.NetworkManager

/**
 * The payment address step: change the chosen address, add one, and send the choice on. With
 * "ship to this address" checked it is the shipping address too, and the shipping address step
 * is skipped.
 */
class AddressHandler(private val activity: CheckoutActivity, private val binding: CheckoutAddressBinding2) {

    fun onClickEditChange(view: View) {
        binding.countrySpinner.visibility = if (binding.countrySpinner.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun onClickNewAddress(view: View) {
        // Once the form reports the new address id, the addresses are reloaded into the spinner,
        // the default address and the error views, with that id passed along.
        activity.showNewAddressForm { id -> activity.loadAddresses(binding.countrySpinner, binding.defaultAddress, binding.errorText, id) }
    }

    fun onClickedContinue(view: View) {
        val addressId = activity.selectedId(binding.countrySpinner)
        // With no selected address, the error is shown and nothing is sent.
        if (addressId == null) {
            binding.errorText.text = activity.getString(R.string.checkout_no_address)
            binding.errorText.visibility = View.VISIBLE
            return
        }
        // Read once before the request, so the callback branches on the choice made at click time.
        val shipToSame = binding.shipToThisAddressCheckBox.isChecked
        NetworkManager.savePaymentAddress(activity, addressId, shipToSame, activity.checkoutCallback {
            if (shipToSame) activity.showShippingMethods(addressId) else activity.showShippingAddress()
        })
    }
}
