/*
 * Tests the orders list, the dashboard's recent orders and the order details against a local
 * ShopServer, with customer 901 logged in through logIn at the start of each test. The paging
 * tests add orders to the store and drive loads by scrolling a list measured at a fixed size,
 * reading progress from toasts. The failure tests remove routes or stop the server, then look for
 * the retry popup in AlertDialogHelper's shared slot or in the latest dialog.
 */
package com.elnono.shopping

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elnono.shopping.activity.MyOrders
import com.elnono.shopping.activity.OrderReturnView
import com.elnono.shopping.activity.ReturnInfo
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.helper.Constant
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer().start()
        logIn(server, "901")
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun scrollToEnd(list: RecyclerView) {
        // Without a measure and a layout the list has no size and a scroll moves nothing. 480 by
        // 800 gives it a screen, and the huge scroll lands on the last row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.scrollBy(0, 100000)
    }

    private fun addOrders(count: Int) {
        // Each order belongs to customer 901 and holds one product; for a count of 12 the ids run
        // from 2001 to 2012.
        for (i in 1..count) {
            server.store().getAsJsonArray("orders").add(JsonParser.parseString("""{"id": "${2000 + i}", "customerId": "901",
                "date": "2026-12-${10 + i}", "status": "Pending", "products": [{"productId": "102", "name": "Summer Dress", "quantity": 1, "price": "49.00"}]}"""))
        }
    }

    @Test
    fun myOrdersLoadTheNextPageAtTheLastRowUntilTheTotal() {
        // Together with the 3 orders the store already holds for 901, the 12 added make 15: a
        // first page of 10, then the last 5.
        addOrders(12)
        val activity = Robolectric.buildActivity(MyOrders::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.myorder_recylcerview)!!
        waitFor { list.adapter?.itemCount == 10 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.error_tv)!!.visibility)
        scrollToEnd(list)
        // Reaching the last row shows a toast with the rows loaded against the total.
        assertEquals("10 of 15", ShadowToast.getTextOfLatestToast())
        waitFor { list.adapter!!.itemCount == 15 }
        // The last of the 15 rows, at index 14, is order 1001.
        assertTrue(allTexts(row(list, 14)).contains("Order #1001"))
        scrollToEnd(list)
        // At the total, a scroll to the end still shows a toast, 15 of 15, and raises no popup.
        assertEquals("15 of 15", ShadowToast.getTextOfLatestToast())
        assertNull(AlertDialogHelper.sweetAlertDialog)
    }

    @Test
    fun myOrdersPagingGoesOnAfterAFailedPage() {
        addOrders(12)
        val list = Robolectric.buildActivity(MyOrders::class.java).setup().get().findViewById<RecyclerView>(R.id.myorder_recylcerview)!!
        waitFor { list.adapter?.itemCount == 10 }
        // The route is kept so it can be put back later; without it, the next page fails.
        val route = server.routes().remove("myOrders")!!
        // In the first pass the list scrolls with the route missing, then the server stops. In the
        // second pass it scrolls with the server down, then the route is restored and the server
        // restarted. Each failed page must leave no popup in the shared slot.
        for (failure in listOf({ server.stop() }, { server.routes()["myOrders"] = route; server.start() })) {
            // Moving up first makes the next scroll reach the end again, instead of staying where
            // it already was.
            list.scrollBy(0, -50)
            scrollToEnd(list)
            waitFor { AlertDialogHelper.sweetAlertDialog == null }
            failure()
        }
        list.scrollBy(0, -50)
        scrollToEnd(list)
        // Once both failures are past, a scroll still loads the remaining 5 rows.
        waitFor { list.adapter!!.itemCount == 15 }
    }

    @Test
    fun myOrdersShowTheRetryPopupEachTimeTheFirstPageFails() {
        // Without this route the first page fails and the retry popup shows.
        server.routes().remove("myOrders")
        val first = Robolectric.buildActivity(MyOrders::class.java).setup().get()
        val popup = retryPopup(first)
        // Confirm closes the popup. The next MyOrders started, with the server stopped, must show
        // a new popup rather than the closed one.
        popup.findViewById<View>(R.id.confirm_button)!!.performClick()
        waitFor { !popup.isShowing }
        server.stop()
        assertTrue(retryPopup(nextActivity(first, MyOrders::class.java)) !== popup)
        // Started again so that stopServer finds a running server.
        server.start()
    }

    private fun retryPopup(activity: MyOrders): SweetAlertDialog {
        // The popup is read only after the progress bar hides, once the failed answer has been
        // handled.
        waitFor { activity.findViewById<View>(R.id.progress_bar)!!.visibility == View.GONE }
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.retry), dialog.titleText)
        return dialog
    }

    @Test
    fun myOrdersShowTheErrorTextForAGuestAndForNoOrders() {
        // A guest first, then customer 902; in both passes the error text must end up showing.
        for (customer in listOf(null, "902")) {
            // logIn replaces the session under the same token, so each pass has its own user.
            logIn(server, customer)
            val activity = Robolectric.buildActivity(MyOrders::class.java).setup().get()
            waitFor { activity.findViewById<View>(R.id.progress_bar)!!.visibility == View.GONE }
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.error_tv)!!.visibility)
        }
    }

    @Test
    fun dashboardShowsTheRecentOrdersAndARowOpensItsDetails() {
        val host = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val list = host.findViewById<RecyclerView>(R.id.myorder_recylcerview)!!
        // The dashboard lists customer 901's 3 orders.
        waitFor { list.adapter?.itemCount == 3 }
        val row = row(list, 0)
        // Row 0 is order 1003, shown with its total, item count, placing date and status.
        assertTrue(allTexts(row).containsAll(listOf("Order #1003", "$77.00", "Items: 3", "Placed on 2026-12-01", "Pending")))
        // The row's action opens the order details, passing the order id and status as extras.
        row.findViewById<View>(R.id.order_action)!!.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ViewMyOrderActivity::class.java.name, intent.component!!.className)
        assertEquals("1003", intent.getStringExtra("mOrderId"))
        assertEquals("Pending", intent.getStringExtra("status"))
    }

    @Test
    fun orderDetailsShowTheProductsTotalsAndAddresses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ViewMyOrderActivity::class.java)
                .putExtra("mOrderId", "1001").putExtra("status", "Complete")
        val activity = Robolectric.buildActivity(ViewMyOrderActivity::class.java, intent).setup().get()
        val binding = activity.binding!!
        waitFor { binding.tableLayout.childCount == 3 }
        assertEquals("Order #1001: Complete", binding.headingText.text.toString())
        // Two lines: 2 × 14.99 = 29.98, plus one at 18.00, make 47.98, and the 5.00 flat rate
        // brings that to 52.98, with 3 items in all.
        val texts = allTexts(binding.dataContainer)
        assertTrue(texts.containsAll(listOf("#1001", "Cotton T-shirt, Ceramic Vase", "$52.98", "Items: 3",
                "Cotton T-shirt", "CL-TS-101", "Price: $14.99", "2", "$29.98", "Ceramic Vase", "$18.00",
                "Sub-total: $47.98", "Flat rate: $5.00", "Total: $52.98",
                "Shipping address: Jane, Doe, 12 Harbour Road, Portsmouth, PO1 3AX, United Kingdom, 02392 000111")))
    }

    @Test
    fun screensOfflineShowTheNoNetworkMessage() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the app see no connection, so every screen below must show
        // the retry popup at setup.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // ReturnInfo gets a return id through its intent.
        val returnInfo = Intent(RuntimeEnvironment.getApplication(), ReturnInfo::class.java).putExtra(Constant.RETURN_ID, "501")
        for (controller in listOf(Robolectric.buildActivity(MyOrders::class.java), Robolectric.buildActivity(OrderReturnView::class.java),
                Robolectric.buildActivity(ReturnInfo::class.java, returnInfo))) {
            // Cleared before each screen so that a popup from the previous screen can't count.
            AlertDialogHelper.sweetAlertDialog = null
            controller.setup()
            val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
            assertTrue(dialog.isShowing)
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.retry), dialog.titleText)
        }
    }
}
