/*
 * Sets up a logged-in customer without the login screen: a session on the stub server, plus the
 * token and the login flag in the app's prefs.
 */
package shopserver

import com.elnono.shopping.helper.Constants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.robolectric.RuntimeEnvironment

/**
 * Logs the customer with the id in, as the login screen would: a session of that customer on the
 * server, and its token and the login flag in the app's prefs. Returns the session.
 */
fun ShopServer.logInCustomer(customerId: String): JsonObject {
    val session = JsonObject().apply {
        // nanoTime makes the token differ between calls, even for the same customer.
        addProperty("token", "test-$customerId-${System.nanoTime()}")
        addProperty("customerId", customerId)
        add("cart", JsonArray())
        add("wishlist", JsonArray())
    }
    sessions[session.get("token").asString] = session
    // Mode 0 is MODE_PRIVATE, and commit writes at once, so the app can read the token right
    // after.
    RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PreferenceKeys.prefsName(), 0).edit()
            .putBoolean("isLoggedIn", true).putString("token", session.get("token").asString).commit()
    return session
}
