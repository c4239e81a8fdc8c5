/*
 * Handles an address row's edit and delete clicks. Edit stores the address id on the clicked
 * view's tag and either hands that view to AddrBookActivity.changeAddress or starts NewAddressForm
 * from the resultTo fragment. Delete shows a progress dialog, calls NetworkManager.deleteAddress
 * and dismisses the dialog in both callback paths. Only a status of 0 calls onDeleted, so the
 * caller's list changes only after the server agrees.
 */
package com.elnono.shopping.handlers

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View
import android.widget.Toast
import com.elnono.shopping.AddrBookActivity
import com.elnono.shopping.NewAddressForm
import com.elnono.shopping.R
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.model.AddressModel
import com.elnono.shopping.model.address.AddressResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Clicks on an address row: edit opens the address form for it (from the list's fragment, resultTo,
 * outside the address book, so that the fragment gets the result), delete asks the server and then
 * hands the deleted address's id to onDeleted, which takes the row away.
 */
class AddressItemHandler(private val activity: Activity, private val resultTo: Fragment? = null, private val onDeleted: (String) -> Unit) {

    fun onEditClick(v: View, address: AddressModel?) {
        // A null address or id returns here without touching the view; otherwise the tag must be
        // set first, because both branches read the id from it.
        v.tag = address?.id ?: return
        if (activity is AddrBookActivity) {
            activity.changeAddress(v)
        } else {
            // Outside AddrBookActivity, a resultTo fragment must have been passed, or the !!
            // throws; request code 1 is what the fragment receives with the result.
            resultTo!!.startActivityForResult(Intent(activity, NewAddressForm::class.java)
                    .putExtra("mAddressId", v.tag.toString())
                    .putExtra("activity_title", activity.getString(R.string.edit_address)), 1)
        }
    }

    fun onDeleteClick(v: View, address: AddressModel?) {
        // The id is captured once, before the request, and the same value is handed to onDeleted
        // on success.
        val addressId = address?.id ?: return
        AlertDialogHelper().showProgressDialog(activity)
        NetworkManager.deleteAddress(activity, addressId, CallbackWrapper(object : Callback<AddressResponse> {
            override fun onResponse(call: Call<AddressResponse>, response: Response<AddressResponse>) {
                AlertDialogHelper.dismissSweetAlertBox()
                val body = response.body()
                // Only status 0 counts as success; a null body goes to the error branch with the
                // generic delete message.
                if (body?.status == 0) {
                    Toast.makeText(activity, body.message, Toast.LENGTH_SHORT).show()
                    onDeleted(addressId)
                } else {
                    AlertDialogHelper().showErrorPopUp(activity, "",
                            body?.message ?: activity.getString(R.string.address_delete_failed))
                }
            }

            override fun onFailure(call: Call<AddressResponse>, t: Throwable) {
                AlertDialogHelper.dismissSweetAlertBox()
                AlertDialogHelper().showErrorPopUp(activity, "", activity.getString(R.string.address_delete_failed))
            }
        }, activity))
    }
}
