/*
 * Tests the product page against a local ShopServer. It covers opening the page from the home
 * list, the prices, images and related items it shows, adding to the cart, the wishlist as a guest
 * and as a customer, and custom options. It also covers the links for sharing, reviews, comparing,
 * writing a review, contacting the seller and asking a question. Pages are opened through
 * openProduct, or from the home list once the app has its session, and the home cache is cleared
 * after every test before the server stops.
 */
package com.elnono.shopping

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elnono.shopping.activity.ImageGalleryActivity
import com.elnono.shopping.activity.Review_List
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.dialog.AppPreferences
import com.elnono.shopping.helper.Constants
import com.elnono.shopping.roomdatabase.AppDataBase
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import shopserver.wishlistOf

@RunWith(RobolectricTestRunner::class)
class ProductPageTest {
    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer().start()
    }

    @After
    fun stopServer() {
        clearHomeCache()
        server.stop()
    }

    @Test
    fun homeProductOpensItsPageWithTheServersProduct() {
        val main = launchApp()
        waitForSession()
        // Row 0 of the home product list is product 101.
        main.mBinding!!.productList.row(0).performClick()
        val page = nextActivity(main, ViewProductSimple::class.java)
        // The page is checked only after its product has arrived.
        waitFor { page.product != null }
        val binding = page.binding
        assertEquals("Cotton T-shirt", binding.productTitleText.text.toString())
        assertEquals("$19.99", binding.priceText.text.toString())
        // The special price of 14.99 against 19.99 saves 5.00, which is 25% of the list price once
        // rounded.
        assertEquals("$14.99 (Save 25%)", binding.priceDetailText.text.toString())
        assertEquals(page.getString(R.string.tax, "$3.00"), binding.taxText.text.toString())
        assertEquals(page.getString(R.string.reward, "15"), binding.rewardPointsText.text.toString())
        assertEquals(4f, binding.productRatingBar.rating)
        assertEquals("Cotton T-shirt", binding.actionOptionsBinding!!.nameText.text.toString())
        // Three images fill the pager, with three thumbnails and one related product.
        assertEquals(3, binding.bannerPager.adapter!!.count)
        assertEquals(3, binding.smallImageButtonLayout.childCount)
        assertEquals(1, binding.relatedProductLayout.childCount)
        // Opening the page records the product in the recentViewed table; the newest row, the one
        // with the highest id, must be 101 with its colour.
        val viewed = AppDataBase.getAppDataBaseInstance(page).openHelper.readableDatabase
                .query("SELECT productId, domiantColor FROM recentViewed ORDER BY id DESC")
        assertTrue(viewed.moveToFirst())
        assertEquals("101", viewed.getString(0))
        assertEquals("#EF9A9A", viewed.getString(1))
        viewed.close()

        // The thumbnail opens the gallery with the same three images.
        binding.actionOptionsBinding!!.thumbnailImage.performClick()
        val gallery = nextActivity(page, ImageGalleryActivity::class.java)
        assertEquals(3, gallery.binding.viewPager.adapter!!.count)
        assertEquals(3, gallery.binding.smallImageLayout.childCount)
    }

    @Test
    fun addToCartPutsTheChosenQuantityInTheCartAndMovesTheBadge() {
        launchApp()
        val page = openProduct("101")
        val options = page.binding.actionOptionsBinding!!
        // Starting from a quantity of 1, two adds and one remove leave 2, the count the prefs and
        // the badge must show.
        options.root.findViewById<View>(R.id.qty_add)!!.performClick()
        options.root.findViewById<View>(R.id.qty_add)!!.performClick()
        options.removeIcon.performClick()
        page.binding.addToCartLL.performClick()
        val prefs = page.getSharedPreferences(Constants.PreferenceKeys.prefsName(), 0)
        // The cart count in the prefs is the sign that the add has gone through.
        waitFor { prefs.getString(Constants.PreferenceKeys.cartCountKey(), null) == "2" }
        val badge = (page.cartMenuItem!!.icon as LayerDrawable).findDrawableByLayerId(R.id.ic_badge) as CartBadge.BadgeDrawable
        assertEquals("2", badge.count)
        assertEquals("Success: You have added Cotton T-shirt to your shopping cart!", latestToastText())
    }

    @Test
    fun guestWishlistTapShowsTheLoginPopupWithTheProductId() {
        launchApp()
        val page = openProduct("101")
        // A guest tap asks the user to log in, and confirming opens LoginActivity with the product
        // id.
        page.binding.addToWishlistText.performClick()
        val popup = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertEquals(page.getString(R.string.wishlist_msg), popup.contentText)
        popup.findViewById<Button>(R.id.confirm_button)!!.performClick()
        val login = shadowOf(page).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("101", login.getStringExtra("productId"))
    }

    @Test
    fun theHeartPutsTheProductOnTheCustomersWishlistAndTakesItOff() {
        launchApp()
        waitForSession()
        // The session has to exist before it is logged in, because logInCustomer uses its token.
        logInCustomer(server)
        val page = openProduct("102")
        // The first tap must put 102 on the wishlist and the second must take it off. Each wait
        // also needs the shared popup closed before the next tap.
        for (expected in listOf(listOf("102"), emptyList())) {
            page.binding.wishlistIcon.performClick()
            waitFor { server.wishlistOf(AppPreferences.getToken(page)) == expected && AlertDialogHelper.sweetAlertDialog?.isShowing != true }
        }
    }

    @Test
    fun aProductWithCustomOptionsShowsEachWithItsValues() {
        launchApp()
        // The options are added to the store before the page opens, so the page's request receives
        // them.
        val vase = server.store().getAsJsonArray("products").map { it.asJsonObject }.first { it.get("id").asString == "106" }
        vase.add("options", JsonParser.parseString("""[{"title": "Glaze", "values": ["Cream", "Sage"]}, {"title": "Size", "values": ["Small"]}]"""))
        val page = openProduct("106")
        assertEquals(View.VISIBLE, page.binding.customOptionLLOuter.visibility)
        // Each option takes one line: its title, a colon, then its values joined by a comma and a
        // space.
        assertEquals(listOf("Glaze: Cream, Sage", "Size: Small"), allTexts(page.binding.customOptionLL))
    }

    @Test
    fun shareReviewsCompareAndQuestionDoWhatTheySay() {
        launchApp()
        val page = openProduct("101")
        val binding = page.binding
        binding.shareText.performClick()
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent, whose text ends with the product's link.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/product?id=101"))

        binding.viewAllReviewsText.performClick()
        val reviews = shadowOf(page).nextStartedActivity
        assertEquals(Review_List::class.java.name, reviews.component!!.className)
        assertEquals("101", reviews.getStringExtra("id"))

        binding.compareText.performClick()
        waitFor { latestToastText() == "Cotton T-shirt was added to your compare list" }

        binding.writeReviewText.performClick()
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        form.findViewById<RatingBar>(R.id.review_rating)!!.rating = 4f
        form.findViewById<EditText>(R.id.review_title)!!.setText("Nice")
        form.findViewById<EditText>(R.id.review_nickname)!!.setText("Dee")
        form.findViewById<EditText>(R.id.review_detail)!!.setText("Fits well.")
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The store starts with 3 reviews, and the sent form makes 4.
        waitFor { server.store().getAsJsonArray("reviews").size() == 4 }

        // The seller's email and phone open as mailto: and tel: intents.
        binding.emailSellerText.performClick()
        assertEquals("mailto:hello@urbanthreads.example", shadowOf(page).nextStartedActivity.data.toString())
        binding.contactSellerText.performClick()
        assertEquals("tel:+15550101", shadowOf(page).nextStartedActivity.data.toString())

        // The ask link has no binding field, so it is found by its text.
        findText(binding.root, page.getString(R.string.product_ask_question))!!.performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        findEditText(ask.window!!.decorView)!!.setText("Is it organic cotton?")
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The store has no questions array until the first question is posted, so has is checked
        // before getAsJsonArray, which would otherwise give null.
        waitFor { server.store().has("questions") && server.store().getAsJsonArray("questions").size() == 1 }
    }

    /**
     * Depth first, the first EditText under root, root included, or null if there is none.
     */
    private fun findEditText(root: View): EditText? {
        if (root is EditText) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                findEditText(root.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
