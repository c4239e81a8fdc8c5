/*
 * Tests the review list's paging against a stub server. Pages of ten reviews are fetched each time
 * the list is scrolled to its last row, until the total is reached. Reviews are added to the store
 * before the screen opens. A stopped server makes one page fail, and the next scroll to the end
 * asks for that page again.
 */
package com.elnono.shopping

import android.content.Intent
import android.widget.TextView
import com.elnono.shopping.activity.Review_List
import com.elnono.shopping.dialog.AlertDialogHelper
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class ReviewListTest {
    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer().start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openReviews(productId: String): Review_List {
        val intent = Intent(RuntimeEnvironment.getApplication(), Review_List::class.java)
                .putExtra("title", "Smartphone X2").putExtra("id", productId)
        return Robolectric.buildActivity(Review_List::class.java, intent).setup().get()
    }

    /**
     * Adds count reviews for product 103 to the server's store, each titled with its index.
     */
    private fun addReviews(count: Int) {
        repeat(count) {
            server.store().getAsJsonArray("reviews").add(JsonObject().apply {
                addProperty("productId", "103")
                addProperty("title", "Review $it")
                addProperty("nickname", "Reader")
                addProperty("rating", 3)
                addProperty("detail", "Fine.")
                addProperty("date", "2024-07-01")
            })
        }
    }

    @Test
    fun reviewsLoadPageByPageWhenScrolledToTheEndUntilTheTotal() {
        // Together with the review already stored for product 103, 21 more make 22, which load as
        // pages of 10, 10 and 2.
        addReviews(21)
        val reviews = openReviews("103")
        assertEquals("Smartphone X2", reviews.findViewById<TextView>(R.id.title)!!.text.toString())
        val list = reviews.findViewById<android.support.v7.widget.RecyclerView>(R.id.recyclerview)!!
        waitFor { list.adapter?.itemCount == 10 }
        list.scrollToPosition(9)
        waitFor { list.adapter!!.itemCount == 20 }
        list.scrollToPosition(19)
        waitFor { list.adapter!!.itemCount == 22 }
        // At 22 the total is reached, so a further scroll to the end fetches nothing and the list
        // stays at 22 once no dialog is showing.
        list.scrollToPosition(21)
        waitFor { AlertDialogHelper.sweetAlertDialog?.isShowing != true }
        assertEquals(22, list.adapter!!.itemCount)
    }

    @Test
    fun aPageThatFailedIsAskedForAgainOnTheNextScrollToTheEnd() {
        addReviews(11)
        val reviews = openReviews("103")
        val list = reviews.findViewById<android.support.v7.widget.RecyclerView>(R.id.recyclerview)!!
        waitFor { list.adapter?.itemCount == 10 }
        val rows = list.layoutManager as android.support.v7.widget.LinearLayoutManager
        // The 11 added reviews plus the stored one make 12. With the server stopped the second
        // page fails, and loading turns back to false.
        server.stop()
        list.scrollToPosition(9)
        waitFor { rows.findLastVisibleItemPosition() == 9 && !reviews.loading }
        server.start()
        // Scrolling away and back brings the last row into view again, and that asks for the
        // failed page again.
        list.scrollToPosition(0)
        waitFor { rows.findLastVisibleItemPosition() < 9 }
        list.scrollToPosition(9)
        waitFor { list.adapter!!.itemCount == 12 }
    }

    @Test
    fun aReviewPageWithStatus1LeavesTheListEmpty() {
        // Product 999 gets status 1, so no adapter is ever set.
        val reviews = openReviews("999")
        waitFor { AlertDialogHelper.sweetAlertDialog == null }
        assertNull(reviews.findViewById<android.support.v7.widget.RecyclerView>(R.id.recyclerview)!!.adapter)
    }
}
