/*
 * Checks the wishlist heart on the home screen's recently viewed row for a logged-in customer,
 * against a fresh stub server in each test. The test views two products and relaunches the app so
 * the row shows them. It then taps the heart twice, checking the toast, the session's wishlist on
 * the server and the heart's fill color after each tap.
 */
package com.elnono.shopping

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.elnono.shopping.dialog.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shopserver.ShopServer
import shopserver.wishlistOf

@RunWith(RobolectricTestRunner::class)
class RecentViewedTest {
    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer().start()
    }

    @After
    fun stopServer() {
        // The home screen's cache is cleared before the server stops, so no later test starts with
        // this test's home data.
        clearHomeCache()
        server.stop()
    }

    @Test
    fun aCustomersHeartOnARecentlyViewedRowAddsAndRemovesTheProduct() {
        launchApp()
        logInCustomer(server)
        openProduct("101")
        openProduct("103")
        val main = launchApp()
        // The last product viewed comes first, so row 0 holds product 103.
        waitFor { main.mBinding!!.recentRecycler.adapter?.itemCount == 2 }
        val heart = main.mBinding!!.recentRecycler.row(0).findViewById<ImageView>(R.id.product_wishlist)!!
        assertEquals(View.VISIBLE, heart.visibility)
        val token = AppPreferences.getToken(RuntimeEnvironment.getApplication())

        heart.performClick()
        waitFor { latestToastText() == "Smartphone X2 was added to your wishlist" }
        assertEquals(listOf("103"), server.wishlistOf(token))
        assertEquals(color(R.drawable.wishlist_selected), (heart.drawable as GradientDrawable).color!!.defaultColor)

        heart.performClick()
        waitFor { latestToastText() == "Smartphone X2 was removed from your wishlist" }
        assertEquals(emptyList<String>(), server.wishlistOf(token))
        assertEquals(color(R.drawable.wishlist_v3_unselected), (heart.drawable as GradientDrawable).color!!.defaultColor)
    }

    /**
     * The solid color of a shape drawable resource, to compare with the heart's current fill.
     */
    private fun color(drawable: Int) =
            (RuntimeEnvironment.getApplication().getDrawable(drawable) as GradientDrawable).color!!.defaultColor
}
