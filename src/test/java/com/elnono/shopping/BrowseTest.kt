/*
 * Robolectric tests of browsing, each run against its own stub ShopServer. Flows start from
 * launchApp's MainActivity and follow started screens with nextActivity, or build a screen
 * straight from extras with start. Lists are read as the joined visible texts of their laid-out
 * rows, and every check on server data first waits for the asynchronous answer to show.
 */
package com.elnono.shopping

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elnono.shopping.activity.BrowerByBrands
import com.elnono.shopping.activity.CMSPage
import com.elnono.shopping.activity.SearchDialogActivity
import com.elnono.shopping.activity.SubCategoryV3Theme
import com.elnono.shopping.adapter.ViewMoreAdapter
import com.elnono.shopping.databinding.ProductDetailBinding
import com.elnono.shopping.databinding.ProductListItemBinding
import com.elnono.shopping.databinding.ViewMoreItemBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.dialog.AppPreferences
import com.elnono.shopping.fragment.ProfileFragment
import com.elnono.shopping.handlers.HomeHandlers
import com.elnono.shopping.helper.Constants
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/** Browsing the shop: categories, sellers, brands, product lists, information pages and search. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer().start()
        // The static dialog handle is cleared so no earlier test's dialog leaks in; several tests
        // below wait for it to clear again.
        AlertDialogHelper.sweetAlertDialog = null
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun <T : Activity> start(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        // Each pair becomes a string extra, which the screen reads when setup() creates it.
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun texts(list: RecyclerView): List<String> {
        // Ready once there is an adapter and either no items or a laid-out child; an empty adapter
        // never gets children, hence the zero case.
        waitFor { list.adapter != null && (list.adapter!!.itemCount == 0 || list.childCount > 0) }
        // Only laid-out children are read, each as its visible texts joined by spaces; a footer
        // row holding A and About Us reads "A About Us".
        return (0 until list.childCount).map { allTexts(list.getChildAt(it)).joinToString(" ") }
    }

    private fun allTexts(view: View): List<String> = when {
        // A hidden view drops its whole subtree, so text in invisible parts never enters a row
        // string.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first, returning the first RecyclerView in child order.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { recycler(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** Clicks the clickable view that holds the text, in root. */
    private fun clickText(root: View, text: String) {
        var view: View? = find(root, text) ?: throw AssertionError("No \"$text\"")
        // Climbs from the text to the nearest ancestor with a click listener, so text inside a row
        // clicks the row.
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        // Depth-first; the first matching TextView in child order wins, whether it is shown or
        // not.
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun productTitles(activity: CategoryActivity): List<String> {
        // The request bar hides when the listing's request is over; no adapter after that means no
        // product list was shown.
        waitFor { activity.mBinding.listcategoryRequestBar.visibility == View.GONE }
        if (activity.mBinding.myRecyclerView.adapter == null) return emptyList()
        // A row starts "title Price ...", so cutting before " Price" leaves the title: "Cotton
        // T-shirt Price $14.99 ..." gives "Cotton T-shirt".
        return texts(activity.mBinding.myRecyclerView).map { it.substringBefore(" Price") }
    }

    @Test
    fun subcategoryListsViewAllAndTheServersSubcategoriesThenItsProducts() {
        val main = launchApp()
        // The first category of the home data the app loaded at launch.
        HomeHandlers.openCategory(main, MainActivity.mHomeDataModel!!.categories[0])
        val page = nextActivity(main, Subcategory::class.java)
        waitFor { page.mBinding.container.childCount > 0 }
        // A loading SweetAlert was shown, and the static handle is already null once the list is
        // there.
        assertEquals(page.getString(R.string.loading), (ShadowDialog.getLatestDialog() as SweetAlertDialog).titleText)
        assertNull(AlertDialogHelper.sweetAlertDialog)
        assertEquals(0xFFE57373.toInt(), (page.mBinding.catImage.background as ColorDrawable).color)
        val list = recycler(page.mBinding.container)!!
        // The app's own View all entry comes first, then the server's subcategories.
        assertEquals(listOf("View all Clothing", "Men", "Women"), texts(list))
        // Row 0, View all, opens the category's product listing.
        list.getChildAt(0).performClick()
        val listing = nextActivity(page, CategoryActivity::class.java)
        assertEquals(listOf("Cotton T-shirt", "Summer Dress"), productTitles(listing))
    }

    @Test
    fun subcategoryErrorOrNoSubcategoriesLeavesTheContainerEmpty() {
        // The ids 999 and 11, then id 10 against a server without the categories route; each case
        // must leave the container empty.
        for (id in listOf("999", "11", null)) {
            if (id == null) server.routes().remove("categories") // an error status with no body
            // The extras are fixed, so only the server's answer differs between the three cases.
            val page = start(Subcategory::class.java, "id" to (id ?: "10"), "CATEGORY_NAME" to "X", "dominant" to "#123456", "image" to "")
            // Waits for the loading handle to clear before checking the container.
            waitFor { AlertDialogHelper.sweetAlertDialog == null }
            assertEquals(0, page.mBinding.container.childCount)
        }
    }

    @Test
    fun allShopsShowsTheSellersFromTheHomeDataOrTheServerAndTheAccountTabStillOpens() {
        val main = launchApp()
        val count = server.store().getAsJsonArray("sellers").size()
        // Waits for the app's session token before opening the shops.
        waitFor { AppPreferences.getToken(main) != null }
        // First with the home data still held, then with it cleared, so the sellers come first
        // from the home data and then from the server.
        for (held in listOf(true, false)) {
            if (!held) MainActivity.mHomeDataModel = null
            main.findViewById<View>(R.id.all_shops)!!.performClick()
            // The shops page hides the home page's refresh layout.
            assertEquals(View.GONE, main.mBinding!!.refreshLayout.visibility)
            // The cast fails the test unless the container holds SubCategoryV3Theme.
            val fragment = main.supportFragmentManager.findFragmentById(R.id.container) as SubCategoryV3Theme
            val list = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerview)!!
            // One row per stored seller.
            waitFor { list.adapter?.itemCount == count }
            assertEquals("Urban Threads Clothing and accessories", texts(list)[0])
        }
        (main.mBinding!!.bottomNavigation.accountIcon.parent as View).performClick()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is ProfileFragment)
    }

    @Test
    fun homeBrandOpensTheBrandsGrid() {
        val main = launchApp()
        val row = main.findViewById<RecyclerView>(R.id.brand_cards)!!
        // Waits until the home page's brand cards are laid out.
        waitFor { row.childCount > 0 }
        row.getChildAt(0).performClick()
        val brands = nextActivity(main, BrowerByBrands::class.java)
        val grid = brands.findViewById<RecyclerView>(R.id.brands_recycler_view)!!
        // One cell per stored brand, two per row.
        assertEquals(server.store().getAsJsonArray("brands").size(), grid.adapter!!.itemCount)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun categoryListingSortsFiltersSwitchesAndAddsToCart() {
        val main = launchApp()
        // Waits for the session token so the cart call later has a session.
        waitFor { AppPreferences.getToken(main) != null }
        val listing = start(CategoryActivity::class.java, "id" to "10", "CATEGORY_NAME" to "Clothing")
        assertEquals(listOf("Cotton T-shirt", "Summer Dress"), productTitles(listing))
        assertTrue(texts(listing.mBinding.myRecyclerView)[0].contains("Price $14.99  ($19.99)"))
        listing.mBinding.sortByButton.performClick()
        // Sort choices sit in a dialog; the option's text leads to its clickable row.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Price: high to low")
        assertEquals(listOf("Summer Dress", "Cotton T-shirt"), productTitles(listing))
        listing.mBinding.shopByButton.performClick()
        // Filtering by Northwind leaves one product.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Northwind")
        assertEquals(listOf("Cotton T-shirt"), productTitles(listing))
        listing.mBinding.viewSwitcherButton.performClick()
        // The switch rebinds rows with the detail layout; the wait ends once row 0 is bound as
        // ProductDetailBinding.
        waitFor { listing.mBinding.myRecyclerView.findViewHolderForAdapterPosition(0)?.itemView?.let { DataBindingUtil.getBinding<ProductDetailBinding>(it) } != null }
        clickText(listing.mBinding.myRecyclerView.getChildAt(0), listing.getString(R.string.browse_add_to_cart))
        // The toast shows the server's message word for word.
        waitFor { ShadowToast.getTextOfLatestToast() == "Success: You have added Cotton T-shirt to your shopping cart!" }
        val prefs = listing.getSharedPreferences(Constants.PreferenceKeys.prefsName(), 0)
        // The cart count pref is stored as a string: "1" after one add.
        assertEquals("1", prefs.getString(Constants.PreferenceKeys.cartCountKey(), null))
    }

    @Test
    fun categoryListingErrorsAndGuestWishlistTap() {
        // For an unknown category, the server's message shows as the error text.
        val unknown = start(CategoryActivity::class.java, "id" to "999")
        productTitles(unknown)
        assertEquals("No such category", unknown.mBinding.errorText.text.toString())
        // An empty category shows the app's own no-products text instead.
        val empty = start(CategoryActivity::class.java, "id" to "231")
        productTitles(empty)
        assertEquals(empty.getString(R.string.browse_no_products), empty.mBinding.errorText.text.toString())
        // This test never launches the app or waits for a token, and adding to cart below gets the
        // Session expired toast.
        val listing = start(CategoryActivity::class.java, "id" to "32")
        productTitles(listing)
        val row = listing.mBinding.myRecyclerView.getChildAt(0)
        clickText(row, listing.getString(R.string.browse_add_to_cart))
        waitFor { ShadowToast.getTextOfLatestToast() == "Session expired" }
        // A guest's wishlist tap shows the guest message in a SweetAlert.
        DataBindingUtil.getBinding<ProductListItemBinding>(row)!!.wishlistButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertEquals(listing.getString(R.string.guest_wishlist_msg), dialog.contentText)
    }

    @Test
    fun searchListsMatchingProductsAndRunsARecentSearchAgain() {
        val main = launchApp()
        // The search menu item starts SearchDialogActivity.
        main.onOptionsItemSelected(RoboMenuItem(R.id.search))
        val search = nextActivity(main, SearchDialogActivity::class.java)
        val input = search.findViewById<EditText>(R.id.search_input)!!
        input.setText("CL-")
        // The keyboard's search action submits the text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { search.mBinding.viewList.adapter?.itemCount == 2 }
        // Called only to wait until rows are laid out, so the child views used below exist.
        texts(search.mBinding.viewList)
        val sale = search.mBinding.viewList.findViewHolderForAdapterPosition(0)!!.itemView
        val saleBinding = DataBindingUtil.getBinding<ViewMoreItemBinding>(sale)!!
        // Row 0's price is struck through, and its stock line shows the price and the stock count.
        assertTrue(saleBinding.priceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("$14.99 · 25 in stock", saleBinding.stockText.text.toString())
        val plain = DataBindingUtil.getBinding<ViewMoreItemBinding>(search.mBinding.viewList.getChildAt(1))!!
        assertEquals(0, plain.priceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        // Row 1 has neither: no strike-through and a hidden stock line.
        assertEquals(View.GONE, plain.stockText.visibility)
        input.setText("zzz")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { search.mBinding.notificationLayout.visibility == View.VISIBLE }
        // The no-results message carries the query text.
        assertEquals(search.getString(R.string.browse_no_search_results, "zzz"), search.mBinding.notificationMessage.text.toString())
        // A new search screen lists the recent searches newest first: zzz, then CL-.
        val again = Robolectric.buildActivity(SearchDialogActivity::class.java).setup().get()
        assertEquals(listOf("zzz", "CL-"), texts(again.mBinding.viewList))
        // Tapping the older entry runs CL- again, and the two products come back.
        again.mBinding.viewList.getChildAt(1).performClick()
        waitFor { (again.mBinding.viewList.adapter as? ViewMoreAdapter)?.itemCount == 2 }
    }

    @Test
    fun footerLinkOpensTheInformationPage() {
        val main = launchApp()
        val footer = main.findViewById<RecyclerView>(R.id.footer_menu)!!
        // Each row reads as its visible texts joined by a space.
        assertEquals(listOf("A About Us", "D Delivery Information"), texts(footer))
        clickText(footer.getChildAt(0), "About Us")
        val page = nextActivity(main, CMSPage::class.java)
        assertEquals("About Us", page.findViewById<TextView>(R.id.title)!!.text.toString())
        val web = page.findViewById<WebView>(R.id.webView)!!
        waitFor { shadowOf(web).lastLoadData != null }
        // The page body is the server's HTML, loaded as data into the WebView.
        assertEquals("<h1>About us</h1><p>A small shop for everyday things.</p>", shadowOf(web).lastLoadData.data)
        assertNull(AlertDialogHelper.sweetAlertDialog)
        // First an unknown page id, then the information route removed: either way the handle
        // clears and the WebView loads nothing.
        for (errorStatus in listOf(false, true)) {
            if (errorStatus) server.routes().remove("information")
            val unknown = start(CMSPage::class.java, "title" to "Nothing", "id" to "99")
            waitFor { AlertDialogHelper.sweetAlertDialog == null }
            assertNull(shadowOf(unknown.findViewById<WebView>(R.id.webView)!!).lastLoadData)
        }
    }
}
