/*
 * Helpers the product tests share. They read a list row as its adapter builds it, wait for the
 * app's session token, open a product page, log the session in as a customer, clear the cached
 * home page, read the app's toasts and find a view by its text. openProduct and logInCustomer both
 * rely on the token the app stores for its session.
 */
package com.elnono.shopping

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnono.shopping.dialog.AppPreferences
import com.elnono.shopping.helper.Constants
import com.elnono.shopping.roomdatabase.AppDataBase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer
import shopserver.logIn

/** The row at position as the list's own adapter makes and binds it. */
fun RecyclerView.row(position: Int): View {
    @Suppress("UNCHECKED_CAST")
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // The adapter is asked for the item's view type, so lists with several row types get the
    // matching holder.
    val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}

/** Waits until the app has its session: a home page shown from the cache may come before it. */
fun waitForSession() {
    waitFor { AppPreferences.getToken(RuntimeEnvironment.getApplication()) != null }
}

/** Opens the product page of the product in the app's session, and returns it once it shows the product. */
fun openProduct(id: String): ViewProductSimple {
    // Waiting first means the page is built only once the app holds a token.
    waitForSession()
    val intent = Intent(RuntimeEnvironment.getApplication(), ViewProductSimple::class.java).putExtra("productId", id)
    val page = Robolectric.buildActivity(ViewProductSimple::class.java, intent).setup().get()
    waitFor { page.product != null }
    return page
}

/** Logs the app's session in as a customer, on the server and in the prefs the app reads. */
fun logInCustomer(server: ShopServer) {
    val app = RuntimeEnvironment.getApplication()
    // The server's session under the app's current token becomes a customer's, so that session
    // must already exist; the prefs flag then tells the app.
    server.logIn(AppPreferences.getToken(app))
    app.getSharedPreferences(Constants.PreferenceKeys.prefsName(), 0).edit().putBoolean("isLoggedIn", true).commit()
}

/**
 * Forgets the cached home page. The app's database outlives a test, so a home page cached for a
 * logged-in customer or in another currency would show at the next test's start.
 */
fun clearHomeCache() {
    AppDataBase.getAppDataBaseInstance(RuntimeEnvironment.getApplication()).getHomeDao().deleteAll()
}

/** The text of the last toast MakeToast showed, or null. */
fun latestToastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

/** The first view under root that shows exactly this text. */
fun findText(root: View, text: String): View? {
    // The text must match exactly, and the search is depth first, so the first match in child
    // order wins.
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) {
        for (i in 0 until root.childCount) {
            findText(root.getChildAt(i), text)?.let { return it }
        }
    }
    return null
}
