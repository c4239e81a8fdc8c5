/*
 * Test helpers that reach into the stub server's sessions by token.
 */
package shopserver

/** Makes the session with this token a logged-in customer's, as the app's login will. */
fun ShopServer.logIn(token: String?) {
    // The !! throws a NullPointerException when no session has this token; otherwise the session
    // gets customer id 1.
    sessions[token]!!.addProperty("customerId", "1")
}

/** The product ids on the wishlist of the session with this token. */
fun ShopServer.wishlistOf(token: String?): List<String> = sessions[token]!!.getAsJsonArray("wishlist").map { it.asString }
