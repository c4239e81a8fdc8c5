/*
 * Tests switching currency from a product page's menu. Choosing euro finishes the page and empties
 * the cached homepage. The app then restarts through the splash screen, and the main list shows
 * prices in euros. When the server's answer is not status 0, nothing restarts and the page stays
 * open. Each test has its own server, and the home cache is cleared afterwards.
 */
package com.elnono.shopping

import android.widget.TextView
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.roomdatabase.AppDataBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class CurrencyTest {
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

    /** Opens the product page's currency list and taps the euro row. */
    private fun chooseEuro(page: ViewProductSimple, beforeTap: () -> Unit = {}) {
        // Selecting the menu item opens the currency list as an AlertDialog, and the row with
        // "Euro" is found in its decor view.
        page.onOptionsItemSelected(RoboMenuItem(R.id.action_currency))
        waitFor { ShadowDialog.getLatestDialog() is android.support.v7.app.AlertDialog }
        val list = ShadowDialog.getLatestDialog()!!.window!!.decorView
        // Runs once the list is built but before the tap, so server data can change after the rows
        // are on screen.
        beforeTap()
        (findText(list, "Euro")!!.parent as android.view.View).performClick()
    }

    @Test
    fun choosingACurrencyRestartsTheAppWithPricesInIt() {
        launchApp()
        val page = openProduct("101")
        chooseEuro(page)
        waitFor { shadowOf(page).peekNextStartedActivity() != null }
        assertTrue(page.isFinishing)
        val cached = AppDataBase.getAppDataBaseInstance(page).getHomeDao().query("getHomepage")
        // Zero cached rows shows the homepage cache was emptied before the restart.
        assertEquals(0, cached.count)
        cached.close()

        val splash = nextActivity(page, SplashScreen::class.java)
        runStartedServices()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val main = nextActivity(splash, MainActivity::class.java)
        val price = main.mBinding!!.productList.row(0).findViewById<TextView>(R.id.product_price)!!
        // The first product row is read, and its price must be in euros.
        assertEquals("€18.39", price.text.toString())
    }

    @Test
    fun aCurrencyAnswerOtherThanStatus0LeavesTheScreenAsItWas() {
        launchApp()
        val page = openProduct("101")
        // The list already shows euro, so the tap still picks it, but the server's stored
        // currencies have lost their second entry.
        chooseEuro(page) { server.store().getAsJsonArray("currencies").remove(1) }
        // The wait ends once the dialog is cleared; then no activity may have been started.
        waitFor { AlertDialogHelper.sweetAlertDialog == null }
        assertNull(shadowOf(page).peekNextStartedActivity())
        assertFalse(page.isFinishing)
    }
}
