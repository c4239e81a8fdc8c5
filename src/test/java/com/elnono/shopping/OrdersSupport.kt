/*
 * Helpers the orders tests share. logIn puts a ready session straight into the server and mirrors
 * it in the app's prefs. row and allTexts read a list row's texts from a holder that is built and
 * bound but never laid out.
 */
package com.elnono.shopping

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.helper.Constants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import shopserver.ShopServer

/**
 * Starts a session on the server for the customer (a guest for null) and gives the app its token
 * and login flag, as a login leaves them. Also clears the shared dialog slot a previous test may
 * have left.
 */
fun logIn(server: ShopServer, customerId: String?) {
    // The session starts with an empty cart and an empty wishlist; a null customerId is stored as
    // a JSON null.
    val session = JsonObject()
    session.addProperty("token", "test-token")
    session.addProperty("customerId", customerId)
    session.add("cart", JsonArray())
    session.add("wishlist", JsonArray())
    // The server keeps its sessions in a private map keyed by token, reached here through
    // reflection. A session already under this token is replaced, so calling logIn again switches
    // the user.
    ReflectionHelpers.getField<MutableMap<String, JsonObject>>(server, "sessions")["test-token"] = session
    // The same token goes into the prefs so the app's requests carry it, and the login flag is
    // true only for a customer.
    RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PreferenceKeys.prefsName(), 0).edit()
            .putString("token", "test-token").putBoolean("isLoggedIn", customerId != null).commit()
    AlertDialogHelper.sweetAlertDialog = null
}

/** The list's row at the position, made and bound as the list would. */
fun row(list: RecyclerView, position: Int): ViewGroup {
    // View type 0 is always asked for, so this helper fits only lists with a single row type.
    val holder = list.adapter!!.createViewHolder(list, 0)
    @Suppress("UNCHECKED_CAST")
    (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
    return holder.itemView as ViewGroup
}

/** The texts of every TextView under the view group, depth first. */
fun allTexts(group: ViewGroup): List<String> = (0 until group.childCount).flatMap {
    // Buttons and other TextView subclasses count as text and aren't searched inside. Other views
    // add nothing, and an empty group gives an empty list.
    when (val child = group.getChildAt(it)) {
        is TextView -> listOf(child.text.toString())
        is ViewGroup -> allTexts(child)
        else -> emptyList()
    }
}
