/*
 * Tests the description and features sheets of the product page against a local ShopServer. sheets
 * opens both sheets from the page and returns the description's view along with the first child of
 * the features container. That child must be a RecyclerView for a product with attribute groups
 * and a TextView for a product with none, as the casts in the tests require.
 */
package com.elnono.shopping

import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.elnono.shopping.fragment.ProductDescriptionSheet
import com.elnono.shopping.fragment.ProductDetailFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class ProductSheetsTest {
    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer().start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun sheets(page: ViewProductSimple): Pair<View, View> {
        // Both sheets are opened and then found by their tags. Only the features view is waited
        // for, so the description's view must already exist when the !! below reads it.
        page.binding.descriptionLayout.performClick()
        page.binding.featureLayout.performClick()
        waitFor { page.supportFragmentManager.findFragmentByTag("features")?.view != null }
        val description = page.supportFragmentManager.findFragmentByTag("description") as ProductDescriptionSheet
        val features = page.supportFragmentManager.findFragmentByTag("features") as ProductDetailFeature
        return Pair(description.view!!, features.view!!.findViewById<LinearLayout>(R.id.recyclerview)!!.getChildAt(0))
    }

    @Test
    fun sheetsShowTheProductsHtmlDescriptionAndAttributeGroups() {
        launchApp()
        val (description, features) = sheets(openProduct("103"))
        val html = shadowOf(description.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL
        // The description reaches the WebView through loadDataWithBaseURL, so its data is the
        // product's text exactly as stored.
        assertEquals("A 6.1 inch phone with a two-day battery.", html.data)
        assertEquals(View.GONE, description.findViewById<View>(R.id.error_tv)!!.visibility)
        // Product 103 has two attribute groups.
        assertEquals(2, (features as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun aProductWithNoDescriptionOrFeaturesShowsTheErrorTexts() {
        launchApp()
        // Product 106's description is blanked in the store before the page opens, and its
        // features must come back empty for the TextView cast below to hold.
        server.store().getAsJsonArray("products").map { it.asJsonObject }.first { it["id"].asString == "106" }.addProperty("description", "")
        val page = openProduct("106")
        val (description, features) = sheets(page)
        assertEquals(View.VISIBLE, description.findViewById<View>(R.id.error_tv)!!.visibility)
        assertEquals(page.getString(R.string.no_feature_available), (features as TextView).text.toString())
    }
}
