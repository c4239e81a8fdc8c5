/*
 * Robolectric tests of the address book screen, the dashboard's address cards and the new-address
 * form, each run against its own stub ShopServer whose JSON store they read and change directly. A
 * test logs a customer in on the server, builds the activity, and waits until the server's answer
 * fills a list. It then binds rows by hand through the adapter to check and click them. A saved
 * form is played out by writing to the store and handing RESULT_OK back to the screen, which must
 * then reload.
 */
package com.elnono.shopping

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elnono.shopping.adapter.AddressAdapter
import com.elnono.shopping.adapter.GetAddressAdapter
import com.elnono.shopping.dialog.AlertDialogHelper
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import shopserver.logInCustomer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AddressBookTest {
    /**
     * A new instance per test, made in startServer and stopped in stopServer.
     */
    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer().start()
        // The dialog handle is static, so it is cleared here to keep a dialog from an earlier test
        // out of this one.
        AlertDialogHelper.sweetAlertDialog = null
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * asJsonObject hands back the store's own objects, not copies, so changing one changes the
     * store itself.
     */
    private fun addresses(customerId: String) =
            server.store().getAsJsonArray("addresses").map { it.asJsonObject }.filter { it.get("customerId").asString == customerId }

    /** An address another screen saved for the customer, straight into the server's store. */
    private fun storeAddress(id: String, customerId: String) {
        // deepCopy leaves the first stored address unchanged, while its other fields make the new
        // one complete.
        val address = server.store().getAsJsonArray("addresses")[0].asJsonObject.deepCopy()
        address.addProperty("id", id)
        address.addProperty("customerId", customerId)
        address.addProperty("address1", "7 New Lane")
        address.addProperty("default", false)
        server.store().getAsJsonArray("addresses").add(address)
    }

    /**
     * setup() takes the activity through create, start, resume and visible, like a real launch.
     */
    private fun addressBook(): AddrBookActivity = Robolectric.buildActivity(AddrBookActivity::class.java).setup().get()

    private fun list(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id)!!

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Waits until the spinner has one entry per stored country, so the country list has arrived
     * before a test picks one.
     */
    private fun form(extras: Intent.() -> Unit): NewAddressForm {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewAddressForm::class.java).apply(extras)
        val form = Robolectric.buildActivity(NewAddressForm::class.java, intent).setup().get()
        waitFor { form.binding.countrySpinner.adapter?.count == server.store().getAsJsonArray("countries").size() }
        return form
    }

    private fun chooseCountry(form: NewAddressForm, name: String) {
        val spinner = form.binding.countrySpinner
        // first throws when no item equals the name, which fails the test at this point.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == name })
        // Runs the main-looper tasks due within 100 ms, so the selection listener acts before the
        // test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun addressBookListsTheAddressesAndReloadsAfterASavedForm() {
        server.logInCustomer("1")
        val book = addressBook()
        waitFor { list(book, R.id.address_list).adapter?.itemCount == 2 }
        val adapter = list(book, R.id.address_list).adapter as AddressAdapter
        // Creating and binding a holder by hand gives a row to inspect and click without laying
        // out the list.
        val row = adapter.createViewHolder(list(book, R.id.address_list), 0).also { adapter.bindViewHolder(it, 0) }
        assertTrue(row.binding.addressText.text.contains("12 Main Street"))
        assertEquals(View.GONE, book.v<View>(R.id.error_tv).visibility)

        book.v<View>(R.id.add_new_address).performClick()
        // Robolectric removes the intent it returns here, so the next call sees only later starts.
        val add = shadowOf(book).nextStartedActivityForResult
        assertEquals(NewAddressForm::class.java.name, add.intent.component!!.className)
        assertEquals(book.getString(R.string.add_new_add), add.intent.getStringExtra("activity_title"))
        // Adding sends no address id; editing, below, sends the row's id as mAddressId.
        assertNull(add.intent.getStringExtra("mAddressId"))

        row.binding.editButton.performClick()
        val edit = shadowOf(book).nextStartedActivityForResult
        assertEquals("1", edit.intent.getStringExtra("mAddressId"))
        assertEquals(book.getString(R.string.edit_address), edit.intent.getStringExtra("activity_title"))

        // The address is stored before the result comes back, so the reload that RESULT_OK causes
        // finds 2 + 1 = 3 rows.
        storeAddress("9", "1")
        shadowOf(book).receiveResult(add.intent, Activity.RESULT_OK, null)
        waitFor { list(book, R.id.address_list).adapter?.itemCount == 3 }
    }

    @Test
    fun addressBookOfflineShowsOnlyTheNoNetworkDialog() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network info, so the app finds itself offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val book = addressBook()
        // Read without waiting, because setup already showed it.
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(book.getString(R.string.retry), dialog.contentText)
        // Offline, the list view is not even in the view tree.
        assertNull(book.findViewById(R.id.address_list))
    }

    @Test
    fun guestIsSentToLoginAndSeesTheServersMessageAndAnEmptyBookSaysSo() {
        // No logInCustomer call here, so the server sees a guest.
        val guest = addressBook()
        // Checked straight after setup, so the login screen is started during startup, not after
        // the server's answer.
        assertEquals(LoginActivity::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)
        val error = guest.v<TextView>(R.id.error_tv)
        waitFor { error.visibility == View.VISIBLE && error.text == "Please log in to see your addresses" }
        // The guest's error shows while the book's container stays hidden.
        assertEquals(View.GONE, guest.v<View>(R.id.address_book_container).visibility)

        // Customer 3 has no stored addresses, as the empty-book text below shows.
        server.logInCustomer("3")
        val empty = addressBook()
        waitFor { empty.v<View>(R.id.address_book_container).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.v<View>(R.id.error_tv).visibility)
        assertEquals(empty.getString(R.string.address_book_empty), empty.v<TextView>(R.id.error_tv).text)
        // A logged-in customer is not sent to login.
        assertTrue(shadowOf(empty).nextStartedActivity == null)
    }

    @Test
    fun dashboardAddressesMarkTheDefaultAndReloadAfterAnEditOrANewAddress() {
        server.logInCustomer("1")
        val host = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val recycler = host.findViewById<RecyclerView>(R.id.address_layout)!!
        waitFor { recycler.adapter?.itemCount == 2 }
        val adapter = recycler.adapter as GetAddressAdapter
        // Positions 0 and 1, each bound to a fresh holder.
        val cards = (0..1).map { position -> adapter.createViewHolder(recycler, 0).also { adapter.bindViewHolder(it, position) } }
        // Only card 0 shows the default mark.
        assertEquals(listOf(true, false), cards.map { it.binding.defaultValue.visibility == View.VISIBLE })

        cards[0].binding.editButton.performClick()
        val edit = shadowOf(host).nextStartedActivityForResult
        assertEquals("1", edit.intent.getStringExtra("mAddressId"))
        // Writes the new first line straight into the stored address, as a saved edit form would.
        addresses("1")[0].addProperty("address1", "3 Edited Row")
        shadowOf(host).receiveResult(edit.intent, Activity.RESULT_OK, null)
        // The dashboard reloads by setting a new adapter while the count stays at two, so the wait
        // is on the adapter instance changing.
        waitFor { recycler.adapter !== adapter }
        assertTrue(allTexts(row(recycler, 0)).any { it.contains("3 Edited Row") })

        host.findViewById<View>(R.id.new_address)!!.performClick()
        val add = shadowOf(host).nextStartedActivityForResult
        assertEquals(NewAddressForm::class.java.name, add.intent.component!!.className)
        storeAddress("9", "1")
        shadowOf(host).receiveResult(add.intent, Activity.RESULT_OK, null)
        // The extra stored address makes 2 + 1 = 3 cards.
        waitFor { recycler.adapter?.itemCount == 3 }
    }

    @Test
    fun formSavesANewAddressAndReturnsOk() {
        server.logInCustomer("2")
        // A title and no mAddressId, so the form adds an address.
        val form = form { putExtra("activity_title", "Add") }
        val b = form.binding
        b.firstNameInput.setText("Ann")
        b.lastNameInput.setText("Lee")
        b.telephoneInput.setText("555-0111")
        b.address1Input.setText("4 Park Road")
        b.zipInput.setText("80331")
        // City is still empty at this submit, so validation must stop it.
        chooseCountry(form, "Germany")
        b.registerButton.performClick()
        // Only the empty city gets the required-field error, and the form stays open.
        assertEquals(form.getString(R.string.address_required_field), b.cityLayout.error)
        assertNull(b.firstNameLayout.error)
        assertFalse(form.isFinishing)

        b.cityInput.setText("Munich")
        b.registerButton.performClick()
        // The form finishes some time after the click, so the test waits for it.
        waitFor { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The form's address is the last one stored for customer 2.
        val saved = addresses("2").last()
        // Bayern is saved although the test never picked a state; it is the state spinner's
        // selection after Germany was chosen.
        assertEquals(listOf("Ann", "Munich", "Germany", "Bayern"), listOf("firstName", "city", "country", "zone").map { saved.get(it).asString })
    }

    @Test
    fun formEditsTheSavedAddressAndDeleteTakesTheRowAway() {
        server.logInCustomer("1")
        // An mAddressId puts the form in edit mode for that stored address of customer 1.
        val form = form { putExtra("mAddressId", "2") }
        // The fields fill from the server's copy of the address, so the test waits for the first
        // name.
        waitFor { form.binding.firstNameInput.text.toString() == "Jane" }
        assertEquals("Germany", form.binding.countrySpinner.selectedItem)
        assertEquals("Berlin", form.binding.statesSpinner.selectedItem)
        form.binding.cityInput.setText("Potsdam")
        form.binding.registerButton.performClick()
        waitFor { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // Found by id rather than by position; only the city changed.
        assertEquals("Potsdam", addresses("1").first { it.get("id").asString == "2" }.get("city").asString)

        val book = addressBook()
        waitFor { list(book, R.id.address_list).adapter?.itemCount == 2 }
        val adapter = list(book, R.id.address_list).adapter as AddressAdapter
        // Position 1 is address 2, as the remaining ids below show.
        adapter.createViewHolder(list(book, R.id.address_list), 0).also { adapter.bindViewHolder(it, 1) }
                .binding.deleteButton.performClick()
        // The wait is on the same adapter instance, so the deletion shrinks the list in place
        // rather than reloading it.
        waitFor { adapter.itemCount == 1 }
        assertEquals(listOf("1"), addresses("1").map { it.get("id").asString })
    }
}
