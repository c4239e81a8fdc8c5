/*
 * Drives checkout end to end under Robolectric, against a ShopServer that is made fresh before
 * each test and stopped after it. It covers a logged-in customer who adds an address, picks
 * shipping and payment and confirms; a guest who must pass the shipping-method checks; and the
 * order-placed screen. The helpers fetch the fragment now in the checkout container, the
 * RadioGroup that each method layout holds first, and rebuild the shipping step's view in place.
 * Results are read both from the views and from the server's store and session JSON, so each test
 * checks what the app sent as well as what it shows.
 */
package com.elnono.shopping

import android.content.Intent
import android.os.Looper
import android.support.design.widget.TextInputLayout
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.elnono.shopping.fragment.ShippingMethodFragment
import com.elnono.shopping.helper.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import java.time.Duration
import java.util.function.Function

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    /**
     * Nullable, so that stopServer only calls stop when freshServer has returned a server.
     */
    private var server: ShopServer? = null

    @Before
    fun startServer() {
        server = freshServer()
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /** Lets a frame pass, so bindings set from outside the screen's own code are bound. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * For a guest, the choice dialog must be the most recently shown one, because the guest button
     * is looked up in the last dialog only. The returned CheckoutActivity is the one started from
     * the cart.
     */
    private fun checkoutFromCart(main: MainActivity, asGuest: Boolean): CheckoutActivity {
        val cart = openCart(main)
        cart.binding!!.proceedToCheckoutButton.performClick()
        if (asGuest) {
            ShadowDialog.getShownDialogs().last().findViewById<View>(R.id.checkout_guest)!!.performClick()
        }
        return nextActivity(cart, CheckoutActivity::class.java)
    }

    private fun shippingMethods(checkout: CheckoutActivity): ShippingMethodFragment {
        // The safe casts make the condition false instead of throwing while another step's
        // fragment, or no binding, is in the container. One child in the layout is taken to mean
        // that the group of methods has been added.
        waitFor { (checkout.supportFragmentManager.findFragmentById(R.id.checkout_container) as? ShippingMethodFragment)?.binding?.shippingMethodLayout?.childCount == 1 }
        // Lets bound values set after the fragment loaded reach the views before the caller reads
        // them.
        frame()
        return checkout.supportFragmentManager.findFragmentById(R.id.checkout_container) as ShippingMethodFragment
    }

    /**
     * Throws ClassCastException if the layout's first child is anything other than a RadioGroup.
     */
    private fun radios(group: LinearLayout) = group.getChildAt(0) as RadioGroup

    /** Makes the shipping methods step's view again, as its host does after stopping it. */
    private fun remakeMethodsView(checkout: CheckoutActivity) {
        val fragment = checkout.supportFragmentManager.findFragmentById(R.id.checkout_container)!!
        // Detaching and attaching the same instance in one transaction destroys and rebuilds only
        // its view, so the fragment's fields survive. commitNow applies this before returning, so
        // the caller sees the new view at once.
        checkout.supportFragmentManager.beginTransaction().detach(fragment).attach(fragment).commitNow()
    }

    /**
     * Throws if no view with that id is in the activity.
     */
    private fun text(checkout: CheckoutActivity, id: Int) = checkout.findViewById<TextView>(id)!!.text.toString()

    /**
     * The logged-in customer has no saved address, so the address step first shows an error
     * instead of a list. Two of product 101 must end as one stored order with a total of 34.98,
     * shipped to the new address, and the session cart must be empty afterwards.
     */
    @Test
    fun customerChecksOutAndTheOrderIsStored() {
        val main = launchApp()
        server!!.logIn()
        addToCart("101" to 2)
        val checkout = checkoutFromCart(main, false)
        waitFor { checkout.findViewById<View>(R.id.error_tv)!!.visibility == View.VISIBLE }
        assertEquals("You have no saved address yet: add a new one.", text(checkout, R.id.error_tv))

        checkout.click(R.id.new_address_card)
        val form = ShadowDialog.getShownDialogs().last()
        // The states list arrives from the server, so the form is filled only once the spinner has
        // an adapter.
        waitFor { form.findViewById<Spinner>(R.id.statesSpinner)!!.adapter != null }
        mapOf(R.id.addBookfirstnameValue to "Ann", R.id.addBooklastnameValue to "Lee", R.id.addBookStreetAddValue to "1 Main St",
                R.id.addBookCityValue to "Springfield", R.id.addBookZipValue to "12345").forEach { (id, value) -> form.findViewById<EditText>(id)!!.setText(value) }
        form.findViewById<View>(R.id.button1)!!.performClick()
        // Saving the form makes the new address the default shown on the address step.
        waitFor { text(checkout, R.id.default_address).startsWith("Ann Lee, 1 Main St") }
        assertFalse(form.isShowing)
        // The methods come late, so the step's view is made again while its first request is out.
        val methodsRoute = server!!.routes()["checkout/shippingMethod"]!!
        // Each shipping-method request now waits 300 ms before the original route answers, so the
        // response is still pending when the view is rebuilt.
        server!!.routes()["checkout/shippingMethod"] = Function { Thread.sleep(300); methodsRoute.apply(it) }
        checkout.click(R.id.payment_address_continue)
        waitFor { checkout.supportFragmentManager.findFragmentById(R.id.checkout_container) is ShippingMethodFragment }
        remakeMethodsView(checkout)
        // One second of real time outlasts the 300 ms delay, so the late response has arrived
        // before the step is read.
        Thread.sleep(1000)

        val methods = shippingMethods(checkout).binding!!
        // Exactly one option shows that the late answer filled the rebuilt view once, not once per
        // view.
        assertEquals(1, radios(methods.shippingMethodLayout).childCount)
        (radios(methods.shippingMethodLayout).getChildAt(0) as RadioButton).isChecked = true
        // One cost row matches the one method.
        assertEquals(1, methods.shippingMethodCostLayout.childCount)
        methods.gdprCheckbox.isChecked = true
        checkout.click(R.id.shipping_method_continue)

        // One child means the payment methods' RadioGroup has been added.
        waitFor { checkout.findViewById<LinearLayout>(R.id.payment_method)?.childCount == 1 }
        checkout.click(R.id.payment_method_continue)
        // Continuing with nothing chosen is refused, and the reason appears in error_tv.
        assertEquals(checkout.getString(R.string.checkout_select_payment_method), text(checkout, R.id.error_tv))
        (radios(checkout.findViewById(R.id.payment_method)!!).getChildAt(0) as RadioButton).isChecked = true
        checkout.click(R.id.payment_method_continue)

        // The totals are ready at three rows; the amount sits in the third row's second view.
        waitFor { checkout.findViewById<LinearLayout>(R.id.product_total_ll)?.childCount == 3 }
        val totals = checkout.findViewById<LinearLayout>(R.id.product_total_ll)!!
        assertEquals("$34.98", ((totals.getChildAt(2) as LinearLayout).getChildAt(1) as TextView).text.toString())
        checkout.click(R.id.confirm_order_button)
        // The next screen starts asynchronously, so peek only waits; nextStartedActivity then
        // takes that intent.
        waitFor { shadowOf(checkout).peekNextStartedActivity() != null }
        val placed = shadowOf(checkout).nextStartedActivity
        assertEquals(OrderPlaceActivity::class.java.name, placed.component!!.className)
        assertEquals("Your order has been placed!", placed.getStringExtra("heading"))

        // Orders are appended, so the last one is the one just placed.
        val order = server!!.store().getAsJsonArray("orders").last().asJsonObject
        assertEquals("7", order["customerId"].asString)
        assertEquals("101", order.getAsJsonArray("products")[0].asJsonObject["productId"].asString)
        assertEquals(2, order.getAsJsonArray("products")[0].asJsonObject["quantity"].asInt)
        assertEquals("34.98", order["total"].asString)
        assertEquals("Springfield", order.getAsJsonObject("shippingAddress")["city"].asString)
        assertEquals(0, server!!.appSession().getAsJsonArray("cart").size())
    }

    /**
     * A guest must give every field; first name is left out on purpose to trip the required check.
     * Guests see two shipping methods. Continue checks the method before the GDPR box, and the
     * chosen free method is stored in the session.
     */
    @Test
    fun guestDetailsLeadToTheShippingMethods() {
        val main = launchApp()
        addToCart("104" to 1)
        val checkout = checkoutFromCart(main, true)
        waitFor { checkout.findViewById<Spinner>(R.id.statesSpinner)?.adapter != null }
        mapOf(R.id.guest_last_name to "Lee", R.id.guest_email to "ann@example.com", R.id.guest_telephone to "555 0100",
                R.id.guest_address1 to "1 Main St", R.id.guest_city to "Springfield", R.id.guest_zip to "12345")
                .forEach { (id, value) -> checkout.findViewById<EditText>(id)!!.setText(value) }
        checkout.click(R.id.guest_continue)
        // The required error sits on the first-name TextInputLayout, and nothing moves on.
        assertEquals(checkout.getString(R.string.checkout_required), checkout.findViewById<TextInputLayout>(R.id.fnameTV)!!.error)
        checkout.findViewById<EditText>(R.id.guest_first_name)!!.setText("Ann")
        checkout.click(R.id.guest_continue)

        val methods = shippingMethods(checkout).binding!!
        assertEquals(2, radios(methods.shippingMethodLayout).childCount)
        // The second cost row belongs to the second method, which costs nothing.
        assertEquals("$0.00", (methods.shippingMethodCostLayout.getChildAt(1) as TextView).text.toString())
        assertEquals(View.VISIBLE, methods.gdprCheckbox.visibility)
        (methods.gdprCheckbox.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(methods.gdprCheckbox) }
        // The clickable span in the checkbox text opens a dialog whose content is the GDPR
        // heading.
        val terms = ShadowDialog.getShownDialogs().last()
        assertEquals(checkout.getString(R.string.checkout_gdpr_heading), terms.findViewById<TextView>(R.id.content)!!.text.toString())
        terms.findViewById<View>(R.id.close)!!.performClick()
        assertFalse(terms.isShowing)

        checkout.click(R.id.shipping_method_continue)
        // Without a chosen method, the method error is shown first, even though the GDPR box is
        // also unchecked.
        assertEquals(checkout.getString(R.string.checkout_select_shipping_method), latestPopupText())
        (radios(methods.shippingMethodLayout).getChildAt(1) as RadioButton).isChecked = true
        checkout.click(R.id.shipping_method_continue)
        // Once a method is chosen, the unchecked GDPR box becomes the reason for refusal.
        assertEquals(checkout.getString(R.string.checkout_accept_gdpr), latestPopupText())
        methods.gdprCheckbox.isChecked = true
        checkout.click(R.id.shipping_method_continue)
        waitFor { checkout.findViewById<LinearLayout>(R.id.payment_method)?.childCount == 1 }
        // The session keeps the second method's code, proving the pick was sent.
        assertEquals("free", server!!.appSession().getAsJsonObject("checkout").getAsJsonObject("shippingMethod")["code"].asString)

        // Tapping the step's image returns to the shipping step; a rebuilt view must still list
        // the two methods, not add to them.
        checkout.binding!!.shippingMethodImage.performClick()
        assertEquals(2, radios(shippingMethods(checkout).binding!!.shippingMethodLayout).childCount)
        remakeMethodsView(checkout)
        assertEquals(2, radios(shippingMethods(checkout).binding!!.shippingMethodLayout).childCount)
    }

    /**
     * Opens the order-placed screen directly with its two extras. The message is given as HTML and
     * must show as plain text, and the stored cart count drops from 3 to 0 as soon as the screen
     * is set up.
     */
    @Test
    fun orderPlacedResetsTheCartCountAndGoesHome() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(Constants.PreferenceKeys.prefsName(), 0)
        // commit writes synchronously, so the value is in place before the activity reads it.
        prefs.edit().putString("cartItems", "3").commit()
        val intent = Intent(app, OrderPlaceActivity::class.java).putExtra("heading", "Your order has been placed!")
                .putExtra("message", "<p>Your order <b>#5</b> has been received.</p>")
        val placed = Robolectric.buildActivity(OrderPlaceActivity::class.java, intent).setup().get()
        assertEquals("Your order has been placed!", placed.binding.headingText.text.toString())
        // The tags are dropped in the rendered text; trim ignores whitespace the rendering adds
        // around it.
        assertEquals("Your order #5 has been received.", placed.binding.messageText.text.toString().trim())
        assertEquals("0", prefs.getString("cartItems", null))

        placed.binding.continueButton.performClick()
        val home = shadowOf(placed).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // Going home asks the main screen to refresh, and the order-placed screen finishes.
        assertTrue(home.getBooleanExtra("updateHome", false))
        assertTrue(placed.isFinishing)

        val again = Robolectric.buildActivity(OrderPlaceActivity::class.java, intent).setup().get()
        // Back on a fresh instance also starts the main screen.
        again.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
