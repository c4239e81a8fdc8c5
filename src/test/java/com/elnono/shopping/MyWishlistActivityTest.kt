/*
 * Checks MyWishlistActivity against a local ShopServer, both as a guest and as a logged-in
 * customer whose saved items the tests put on the server. Each test starts a fresh server and
 * empties AlertDialogHelper's shared dialog slot, so a dialog left by an earlier test can't pass a
 * check. Rows are built by the list's own adapter and clicked directly. Removals are checked both
 * in the list and in the server's saved array.
 */
package com.elnono.shopping

import android.graphics.drawable.LayerDrawable
import android.support.v7.app.AlertDialog
import android.view.View
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elnono.shopping.adapter.GetWishlistAdapter
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.helper.Constants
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
import shopserver.ShopServer
import shopserver.logInCustomer
import java.util.function.Function

@RunWith(RobolectricTestRunner::class)
class MyWishlistActivityTest {
    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer().start()
        AlertDialogHelper.sweetAlertDialog = null
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * The store's product with this id; throws NoSuchElementException when no product has it.
     */
    private fun product(id: String) = server.store().getAsJsonArray("products").map { it.asJsonObject }.first { it.get("id").asString == id }

    @Test
    fun guestGetsTheWarningPopupAndNoFetch() {
        val wishlist = Robolectric.buildActivity(MyWishlistActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertEquals(wishlist.getString(R.string.guest_wishlist_msg), dialog.contentText)
        // The fetch branch hides the list until the answer comes; a guest's list stays as laid out.
        assertEquals(View.VISIBLE, wishlist.getBinding()!!.wishlistContainer.visibility)
        // The sleep, then a wait whose check holds at once, give any request a guest could still
        // send time to be answered before the views are checked.
        Thread.sleep(300)
        waitFor { true }
        // With no empty layout and no adapter, no fetch answer has reached the views.
        assertEquals(View.GONE, wishlist.getBinding()!!.emptyLayout.visibility)
        assertNull(wishlist.getBinding()!!.wishlistRecycler.adapter)
    }

    @Test
    fun customerSeesTheItemsRemovesOneAndOpensItsDetails() {
        // This wishlist array is the one the server serves, so the two ids added here become the
        // two rows, and the same array shows the server's state after the delete.
        val saved = server.logInCustomer("1").getAsJsonArray("wishlist").apply { add("101"); add("102") }
        val wishlist = Robolectric.buildActivity(MyWishlistActivity::class.java).setup().get()
        val recycler = wishlist.getBinding()!!.wishlistRecycler
        waitFor { recycler.adapter?.itemCount == 2 }
        val adapter = recycler.adapter as GetWishlistAdapter
        // Position 1 holds the second saved id, 102, so its row must carry that product's name.
        val row = adapter.createViewHolder(recycler, 0).also { adapter.bindViewHolder(it, 1) }
        assertEquals(product("102").get("name").asString, row.binding.nameText.text.toString())

        row.binding.detailsText.performClick()
        // The details link opens a plain AlertDialog, not the shared SweetAlert popup.
        val details = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(details.isShowing)

        row.binding.deleteText.performClick()
        waitFor { recycler.adapter?.itemCount == 1 }
        // Deleting the row for 102 takes it off the server's array, leaving only 101.
        assertEquals(listOf("101"), saved.map { it.asString })
    }

    @Test
    fun anEmptyItemListShowsTheEmptyLayoutInsteadOfTheLastItem() {
        server.logInCustomer("1").getAsJsonArray("wishlist").add("101")
        val binding = Robolectric.buildActivity(MyWishlistActivity::class.java).setup().get().getBinding()!!
        val recycler = binding.wishlistRecycler
        waitFor { recycler.adapter?.itemCount == 1 }
        // From here on, the wishlist route answers status 0 with no items, so the fetch after the
        // delete reports an empty list along with the message the empty text must show.
        server.routes()["wishlist"] = Function { JsonParser.parseString("""{"status": 0, "message": "Nothing saved", "items": []}""").asJsonObject }
        val adapter = recycler.adapter as GetWishlistAdapter
        adapter.createViewHolder(recycler, 0).also { adapter.bindViewHolder(it, 0) }.binding.deleteText.performClick()
        waitFor { binding.emptyLayout.visibility == View.VISIBLE }
        assertEquals("Nothing saved", binding.emptyText.text.toString())
        assertEquals(View.GONE, binding.scrollView.visibility)
    }

    @Test
    fun emptyWishlistShowsTheServersMessageTheBadgeAndMovesToHome() {
        server.logInCustomer("1")
        // A cart count of 3 is stored before the screen starts, and the badge must show it.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PreferenceKeys.prefsName(), 0).edit()
                .putString(Constants.PreferenceKeys.cartCountKey(), "3").commit()
        val controller = Robolectric.buildActivity(MyWishlistActivity::class.java).setup()
        val wishlist = controller.get()
        val binding = wishlist.getBinding()!!
        waitFor { binding.emptyLayout.visibility == View.VISIBLE }
        assertTrue(binding.emptyText.text.startsWith("Your wishlist is empty"))

        // The menu item exists only after the menu is built, so the wait comes before the pause
        // and resume, which give the screen a fresh resume with the item in place.
        waitFor { wishlist.cartMenuItem != null }
        controller.pause().resume()
        val badge = (wishlist.cartMenuItem!!.icon as LayerDrawable).findDrawableByLayerId(R.id.ic_badge)
        assertEquals("3", (badge as CartBadge.BadgeDrawable).count)

        // The button closes the wishlist and starts MainActivity.
        binding.moveToHomeButton.performClick()
        assertTrue(wishlist.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(wishlist).nextStartedActivity.component!!.className)
    }
}
