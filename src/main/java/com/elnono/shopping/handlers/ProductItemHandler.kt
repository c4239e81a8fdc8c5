/*
 * Handles the wishlist screen's row clicks for a ProductItem2: opening the product page, removing
 * the item through the server, and showing its stored details in a dialog. Removal runs under a
 * progress dialog, and only a status 0 reply triggers the activity's updateWishlist, so the list
 * on screen changes only after the server accepts the removal. A null item does nothing in every
 * action.
 */
package com.elnono.shopping.handlers

import android.support.v7.app.AlertDialog
import android.widget.Toast
import com.elnono.shopping.MyWishlistActivity
import com.elnono.shopping.R
import com.elnono.shopping.ViewProductSimple
import com.elnono.shopping.data.ProductItem2
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.model.response.WishlistResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Clicks on a wishlist row: the card, its remove text and its details text.
 */
class ProductItemHandler(private val activity: MyWishlistActivity) {

    fun onItemClick(item: ProductItem2?) {
        if (item != null) {
            ViewProductSimple.open(activity, item.id, item.name)
        }
    }

    /** Takes the product off the wishlist on the server, then shows the list as it now is. */
    fun onDeleteClick(item: ProductItem2?) {
        // Without an id, no request starts and no progress dialog shows.
        val productId = item?.id ?: return
        AlertDialogHelper().showProgressDialog(activity)
        NetworkManager.WishlistApi.removeFromWishlist(activity, productId, CallbackWrapper(object : Callback<WishlistResponse> {
            override fun onResponse(call: Call<WishlistResponse>, response: Response<WishlistResponse>) {
                AlertDialogHelper.dismissSweetAlertBox()
                val body = response.body()
                // Status 0 means success; any other status, or an empty body, shows the server's
                // message or wishlist_remove_failed.
                if (body?.status == 0) {
                    Toast.makeText(activity, body.message, Toast.LENGTH_SHORT).show()
                    // updateWishlist is the activity's own refresh; this handler never changes the
                    // list itself.
                    activity.updateWishlist()
                } else {
                    AlertDialogHelper().showErrorPopUp(activity, "",
                            body?.message ?: activity.getString(R.string.wishlist_remove_failed))
                }
            }

            override fun onFailure(call: Call<WishlistResponse>, t: Throwable) {
                AlertDialogHelper.dismissSweetAlertBox()
                AlertDialogHelper().showErrorPopUp(activity, "", activity.getString(R.string.wishlist_remove_failed))
            }
        }, activity))
    }

    /** Shows what the wishlist knows of the product. */
    fun onDetailsClick(item: ProductItem2?) {
        if (item == null) {
            return
        }
        // Lines are added only for the values that are present, in a fixed order: sku, price,
        // special price, type, the options note, then the address, with the price line always
        // added. For example, an item with only a price and an address gives a two-line message.
        val lines = ArrayList<String>()
        item.sku?.let { lines.add(activity.getString(R.string.wishlist_detail_sku, it)) }
        lines.add(activity.getString(R.string.wishlist_detail_price, item.finalPrice))
        item.specialPrice?.let { lines.add(activity.getString(R.string.wishlist_detail_special_price, it)) }
        item.typeId?.let { lines.add(activity.getString(R.string.wishlist_detail_type, it)) }
        // hasOptions is nullable, so only true adds the line; false and null both leave it out.
        if (item.hasOptions == true) {
            lines.add(activity.getString(R.string.wishlist_detail_has_options))
        }
        item.productUrl?.let { lines.add(it) }
        AlertDialog.Builder(activity)
                .setTitle(item.name)
                .setMessage(lines.joinToString("\n"))
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }
}
