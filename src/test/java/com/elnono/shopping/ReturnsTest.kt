/*
 * Tests the returns screens against a stub server, with each test starting logged in as customer
 * 901. The list screen loads its rows, is registered with EventBus only while started, and opens
 * ReturnInfo with the return's id. The info screen shows every field of one return. The request
 * test goes from an order's product card to the request form, submits it, then checks the
 * refreshed list and the return stored on the server.
 */
package com.elnono.shopping

import android.content.Intent
import android.support.design.button.MaterialButton
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.elnono.shopping.activity.OrderReturnView
import com.elnono.shopping.activity.ReturnInfo
import com.elnono.shopping.activity.ReturnRequestActivity
import com.elnono.shopping.helper.Constant
import org.greenrobot.eventbus.EventBus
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
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class ReturnsTest {
    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer().start()
        // Customer 901 owns the two returns that the first test lists.
        logIn(server, "901")
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * The text of the view with that id; the !! fails the test when the screen has no such view.
     */
    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun returnsListShowsTheReturnsOnTheBusWhileStartedAndARowOpensReturnInfo() {
        val controller = Robolectric.buildActivity(OrderReturnView::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.order_return)!!
        waitFor { list.adapter?.itemCount == 2 }
        assertTrue(EventBus.getDefault().isRegistered(controller.get()))
        val row = row(list, 0)
        // The row's texts in view order: return, status, order, order date and product.
        assertEquals(listOf("Return #502", "Complete", "Order #1001", "2026-10-04", "Ceramic Vase"), allTexts(row))
        row.performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ReturnInfo::class.java.name, intent.component!!.className)
        assertEquals("502", intent.getStringExtra(Constant.RETURN_ID))
        // Pausing and stopping the activity takes it off the bus.
        controller.pause().stop()
        assertFalse(EventBus.getDefault().isRegistered(controller.get()))
    }

    @Test
    fun returnsListShowsNoReturnForAGuestAndForNone() {
        // null logs in no one and customer 902 has no returns; both cases end with the no-return
        // text shown.
        for (customer in listOf(null, "902")) {
            logIn(server, customer)
            val activity = Robolectric.buildActivity(OrderReturnView::class.java).setup().get()
            waitFor { activity.findViewById<View>(R.id.error_tv)!!.visibility == View.VISIBLE }
            assertEquals(activity.getString(R.string.no_return), text(activity, R.id.error_tv))
        }
    }

    @Test
    fun returnInfoShowsEveryFieldAndNoCommentWhenEmpty() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReturnInfo::class.java).putExtra(Constant.RETURN_ID, "501")
        val activity = Robolectric.buildActivity(ReturnInfo::class.java, intent).setup().get()
        // The return id is filled from the server's answer, so the other fields are read only
        // after it shows.
        waitFor { text(activity, R.id.return_id) == "501" }
        val shown = listOf(R.id.order_id, R.id.date_added, R.id.order_date, R.id.product_name, R.id.model, R.id.quantity,
                R.id.reason, R.id.opened, R.id.comment).map { text(activity, it) }
        assertEquals(listOf("1001", "2026-10-09", "2026-10-04", "Cotton T-shirt", "CL-TS-101", "1", "Wrong size", "Yes",
                activity.getString(R.string.no_comment_review)), shown)
    }

    @Test
    fun returnRequestFromAnOrderIsSentAndListed() {
        val details = Robolectric.buildActivity(ViewMyOrderActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), ViewMyOrderActivity::class.java).putExtra("mOrderId", "1001")).setup().get()
        // The details of order 1001 hold one product card.
        waitFor { details.binding!!.ptContainer.childCount == 1 }
        val card = details.binding!!.ptContainer.getChildAt(0) as android.view.ViewGroup
        // Depth-first: each child is taken in order if it is a MaterialButton, or searched if it
        // is a group. The first button found wins, and null means the card has none.
        fun button(group: android.view.ViewGroup): View? = (0 until group.childCount).map { group.getChildAt(it) }
                .firstNotNullOfOrNull { if (it is MaterialButton) it else if (it is android.view.ViewGroup) button(it) else null }
        button(card)!!.performClick()
        val request = nextActivity(details, ReturnRequestActivity::class.java)
        val products = request.listBinding!!.returnList
        waitFor { products.adapter?.count == 2 }
        // Picking the first of the order's two products opens the form with the order's contact
        // and shipping details already filled in.
        products.performItemClick(null, 0, 0)
        val form = request.formBinding!!
        assertEquals(listOf("1001", "2026-10-04", "jane.doe@example.com", "02392 000111", "12 Harbour Road", "Portsmouth", "PO1 3AX", "Flat rate"),
                listOf(form.orderInput, form.selectDateText, form.emailInput, form.phoneInput, form.addressInput, form.cityInput,
                        form.zipInput, form.shippingInput).map { it.text.toString() })
        form.quantityInput.setText("2")
        form.yesButton.isChecked = true
        form.commentInput.setText("Too small")
        // Submitting starts the returns list, which now holds three returns, one of them the new
        // pending one.
        form.submitButton.performClick()
        waitFor { shadowOf(request).peekNextStartedActivity() != null }
        val returns = nextActivity(request, OrderReturnView::class.java)
        val list = returns.findViewById<RecyclerView>(R.id.order_return)!!
        waitFor { list.adapter?.itemCount == 3 }
        assertTrue((0 until 3).any { allTexts(row(list, it)).containsAll(listOf("Pending", "Cotton T-shirt")) })
        // The new return is the last one in the store, and opened is stored as true from the yes
        // button.
        val stored = server.store().getAsJsonArray("returns").last().asJsonObject
        assertEquals(listOf("1001", "101", "2", "Wrong size", "true", "Too small", "Pending"),
                listOf("orderId", "productId", "quantity", "reason", "opened", "comment", "status").map { stored.get(it).asString })
    }
}
