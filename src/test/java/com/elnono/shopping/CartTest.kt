/*
 * Cart tests, plus top-level helpers they share with other test files. Each test starts a stub
 * server over a fresh app database and fills the cart through NetworkManager.addToCart, as the
 * product page does. It then drives the Cart activity and compares its rows, its totals and the
 * cartItems pref with the server's session. One test stops the server to show the cart kept in the
 * local database.
 */
package com.elnono.shopping

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elnono.shopping.adapter.CartAdapter
import com.elnono.shopping.databinding.CartItemBinding
import com.elnono.shopping.dialog.AppPreferences
import com.elnono.shopping.helper.Constants
import com.elnono.shopping.model.CartData
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import com.elnono.shopping.roomdatabase.AppDataBase
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import shopserver.ShopServer

/**
 * Starts the stub server with a fresh app database: the database singleton would otherwise keep
 * an earlier test's database, and its cached home page, open.
 */
fun freshServer(): ShopServer {
    ReflectionHelpers.setStaticField(AppDataBase::class.java, "mINSTANCE", null)
    return ShopServer().start()
}

/** The token the app's session has, once the app has it. */
fun appToken(): String {
    waitFor { AppPreferences.getToken(RuntimeEnvironment.getApplication()) != null }
    // Read again after the wait; the !! holds because the wait ends only once the token is set.
    return AppPreferences.getToken(RuntimeEnvironment.getApplication())!!
}

/** The stub server's session of the app. */
fun ShopServer.appSession(): JsonObject = ReflectionHelpers.getField<Map<String, JsonObject>>(this, "sessions")[appToken()]!!

/** Logs a customer in: the session gets a customer id and the prefs say so. */
fun ShopServer.logIn() {
    // The session's customerId logs the app in on the server, and the prefs flag tells the app.
    appSession().addProperty("customerId", "7")
    // commit writes at once, so the flag is set before the helper returns.
    RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PreferenceKeys.prefsName(), 0).edit().putBoolean("isLoggedIn", true).commit()
}

/** Puts products in the cart through the server, as the product page does. */
fun addToCart(vararg products: Pair<String, Int>) {
    // Waits for the token so the cart requests carry the app's session.
    appToken()
    for ((id, quantity) in products) {
        // Set only in onResponse, to the response body; onFailure leaves it null.
        var answer: CartData? = null
        NetworkManager.addToCart(RuntimeEnvironment.getApplication(), id, quantity, CallbackWrapper(object : Callback<CartData> {
            override fun onResponse(call: Call<CartData>, response: Response<CartData>) {
                answer = response.body()
            }

            override fun onFailure(call: Call<CartData>, t: Throwable) {}
        }, null))
        // Each add waits for its answer before the next starts, so products are added in the given
        // order.
        waitFor { answer != null }
    }
}

/** Lays the list out and gives the row at the position. */
fun cartRow(list: RecyclerView, position: Int): CartItemBinding {
    // Measured at a fixed width with unlimited height, then laid out at the measured height, so
    // every row gets a holder; without layout, findViewHolderForAdapterPosition finds none.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    list.layout(0, 0, 1080, list.measuredHeight)
    // The cast fails the test when the position has no holder.
    return (list.findViewHolderForAdapterPosition(position) as CartAdapter.ViewHolder).binding
}

/** Opens the cart from the home menu and returns it once it shows the server's answer. */
fun openCart(main: MainActivity): Cart {
    main.onOptionsItemSelected(RoboMenuItem(R.id.action_cart))
    val cart = nextActivity(main, Cart::class.java)
    // The progress bar hides once the cart's request is over.
    waitFor { cart.binding!!.mainProgressBar.visibility == View.GONE }
    return cart
}

/**
 * Null when no dialog was shown or the last one is not a SweetAlertDialog.
 */
fun latestPopupText(): String? = (ShadowDialog.getShownDialogs().lastOrNull() as? SweetAlertDialog)?.contentText

fun <T : Activity> T.click(id: Int) = findViewById<View>(id)!!.performClick()

@RunWith(RobolectricTestRunner::class)
class CartTest {
    // Nullable because one test stops the server and clears this field, and stopServer then skips
    // it.
    private var server: ShopServer? = null

    @Before
    fun startServer() {
        server = freshServer()
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    // The cartItems pref, a count kept as a string.
    private fun cartCountPref() = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PreferenceKeys.prefsName(), 0).getString("cartItems", null)

    @Test
    fun cartShowsTheServersLinesAndTotalsAndChangesThem() {
        val main = launchApp()
        server!!.logIn()
        // Two of product 101 and one of product 105.
        addToCart("101" to 2, "105" to 1)
        val cart = openCart(main)
        val binding = cart.binding!!
        assertEquals(2, binding.rvCartItemList.adapter!!.itemCount)
        // Quantities 2 + 1 make 3 items.
        assertEquals("3 item(s)", binding.itemsOnTop.text.toString())
        assertEquals("$53.98", (binding.linearLaoyutCartTotals.getChildAt(1) as android.view.ViewGroup).getChildAt(1).let { (it as TextView).text.toString() })
        // The count pref matches the item total.
        assertEquals("3", cartCountPref())

        cartRow(binding.rvCartItemList, 0).editIcon.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        waitFor { cartCountPref() == "4" }
        assertEquals(3, server!!.appSession().getAsJsonArray("cart")[0].asJsonObject["quantity"].asInt)

        cartRow(binding.rvCartItemList, 0).saleText.performClick()
        assertEquals(cart.getString(R.string.cart_no_options), latestPopupText())

        // Tapping row 1's thumbnail removes that line, leaving one.
        cartRow(binding.rvCartItemList, 1).thumbnailImage.performClick()
        waitFor { binding.rvCartItemList.adapter!!.itemCount == 1 }
        // Moving the last line to the wishlist empties the cart, and product 101 ends up in the
        // session's wishlist.
        cartRow(binding.rvCartItemList, 0).wishlistText.performClick()
        waitFor { binding.rvCartItemList.adapter!!.itemCount == 0 }
        assertEquals("101", server!!.appSession().getAsJsonArray("wishlist")[0].asString)
        assertEquals("Your shopping cart is empty!", binding.emptyCartText.text.toString())
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.empty_cart_layout)!!.visibility)
        // The pref falls to 0 along with the cart.
        assertEquals("0", cartCountPref())

        binding.continueShopButton.performClick()
        // Continue shopping starts MainActivity and finishes the cart.
        assertEquals(MainActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
        assertTrue(cart.isFinishing)
    }

    @Test
    fun couponAndVoucherCodesAreCheckedByTheServer() {
        val main = launchApp()
        // No logIn here, so a guest's cart also checks codes.
        addToCart("103" to 1)
        val cart = openCart(main)
        val binding = cart.binding!!
        binding.couponEditText.setText("NOPE")
        cart.click(R.id.coupon_code_button)
        waitFor { latestPopupText() != null }
        assertEquals("Warning: Coupon is either invalid, expired or reached its usage limit!", latestPopupText())
        // The invalid coupon adds no totals row; the two rows remain.
        assertEquals(2, binding.linearLaoyutCartTotals.childCount)

        binding.couponEditText.setText("SAVE10")
        cart.click(R.id.coupon_code_button)
        binding.voucherEditText.setText("GIFT20")
        cart.click(R.id.voucher_code_button)
        // An accepted coupon and an accepted voucher add a totals row each: 2 + 2 = 4.
        waitFor { binding.linearLaoyutCartTotals.childCount == 4 }
        assertEquals("Total: $294.10", binding.totalAmountOnTop.text.toString())

        binding.emptyCartButton.performClick()
        // Emptying the cart hides its scroll parent and sets the pref to zero.
        waitFor { binding.svParent.visibility == View.GONE }
        assertEquals("0", cartCountPref())
    }

    @Test
    fun withoutTheServerTheKeptCartShows() {
        val main = launchApp()
        addToCart("102" to 1)
        openCart(main)
        // Opening the cart kept its lines in the local add-to-cart table.
        assertEquals("Summer Dress", AppDataBase.getAppDataBaseInstance(main).getAddToCartDao().getAll()[0].name)
        server!!.stop()
        // Cleared so stopServer does not stop it again.
        server = null
        val cart = Robolectric.buildActivity(Cart::class.java).setup().get()
        // With no server the error text shows, yet the row comes from the local table.
        waitFor { cart.binding!!.errorText.visibility == View.VISIBLE }
        assertEquals("Summer Dress", cartRow(cart.binding!!.rvCartItemList, 0).nameText.text.toString())
        // Checkout is not offered while the server cannot be reached.
        assertEquals(View.GONE, cart.binding!!.proceedToCheckoutButton.visibility)
    }

    @Test
    fun guestChoosesHowToCheckOutAndCustomerGoesStraightOn() {
        val main = launchApp()
        addToCart("101" to 1)
        val cart = openCart(main)
        // A guest is offered login or guest checkout in a dialog.
        cart.binding!!.proceedToCheckoutButton.performClick()
        val dialog = ShadowDialog.getShownDialogs().last()
        // The login choice starts LoginActivity.
        dialog.findViewById<View>(R.id.checkout_login)!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
        cart.binding!!.proceedToCheckoutButton.performClick()
        ShadowDialog.getShownDialogs().last().findViewById<View>(R.id.checkout_guest)!!.performClick()
        // The first dialog is closed by now.
        assertTrue(!dialog.isShowing)
        assertEquals(CheckoutActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)

        server!!.logIn()
        val shown = ShadowDialog.getShownDialogs().size
        cart.click(R.id.header_button)
        // Once logged in, the header button shows no new dialog and goes straight to checkout.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertEquals(CheckoutActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
    }
}
