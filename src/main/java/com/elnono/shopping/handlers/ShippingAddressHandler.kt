/*
 * Connects the shipping address step's buttons to CheckoutActivity, which loads the addresses,
 * reports the selection and moves between steps. A new address reloads the list with the new id
 * passed in. Continue sends the selected address to the server and, through checkoutCallback,
 * shows the shipping methods for that id.
 */
package com.elnono.shopping.handlers

import android.view.View
import com.elnono.shopping.CheckoutActivity
import com.elnono.shopping.R
import com.elnono.shopping.databinding.FragmentShippingAddressBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.networkManager.NetworkManager

/**
 * The shipping address step: add an address, and send the chosen one on to the shipping methods.
 */
class ShippingAddressHandler(private val activity: CheckoutActivity, private val binding: FragmentShippingAddressBinding) {

    fun onClickNewAddress(view: View) {
        activity.showNewAddressForm { id -> activity.loadAddresses(binding.countrySpinner, binding.defaultAddress, null, id) }
    }

    fun onClickedContinue(view: View) {
        val addressId = activity.selectedId(binding.countrySpinner)
        // With no address selected, an error popup shows and nothing is sent.
        if (addressId == null) {
            AlertDialogHelper().showErrorPopUp(activity, "", activity.getString(R.string.checkout_no_address))
            return
        }
        NetworkManager.saveShippingAddress(activity, addressId, activity.checkoutCallback { activity.showShippingMethods(addressId) })
    }
}
