/*
 * Runs MainActivity's home screen under Robolectric against a local ShopServer that is started
 * fresh for every test and stopped after it. Expected counts are read from the server's own store,
 * so the checks follow whatever banners, brands and categories it holds. Several tests change the
 * store, remove routes or stop the server after the app has started, to drive refreshes, failures
 * and cached starts.
 */
package com.elnono.shopping

import android.os.Looper
import android.support.v4.view.GravityCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.helper.Constants
import com.google.gson.JsonObject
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
import org.robolectric.util.ReflectionHelpers
import shopserver.ShopServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Nullable because tests that stop the server themselves set it to null, and the ?. call in
     * stopServer then skips it.
     */
    private var server: ShopServer? = null

    @Before
    fun startServer() {
        server = ShopServer().start()
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Size of the named array in the server's live store, read at call time, so a count taken
     * after the store changes includes the change; once server is null it fails with a null
     * pointer.
     */
    private fun storeCount(key: String) = server!!.store().getAsJsonArray(key).size()

    @Test
    fun homeShowsTheStoresBannersAndBrands() {
        val main = launchApp()
        val binding = main.mBinding!!
        assertEquals(storeCount("banners"), binding.bannerPager.adapter!!.count)
        assertEquals(storeCount("brands"), main.findViewById<RecyclerView>(R.id.brand_cards)!!.adapter!!.itemCount)
    }

    @Test
    fun viewAllAndTheSectionLinkShowEveryCategoryInTheDrawer() {
        val main = launchApp()
        val binding = main.mBinding!!
        // Both the label and the link must open the drawer, so each is clicked in turn, starting
        // from a closed drawer.
        for (link in listOf(binding.viewAllLabel, binding.viewAllLink)) {
            link.performClick()
            // Advances the main looper's clock by a second so that the callbacks the click posted
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            binding.drawer.computeScroll() // a frame of the drawer's slide, at its end by now
            assertTrue(binding.drawer.isDrawerVisible(GravityCompat.START))
            assertEquals(storeCount("categories"), main.findViewById<LinearLayout>(R.id.nav_rows)!!.childCount)
            // Neither link may start another screen; they only open the drawer.
            assertNull(shadowOf(main).nextStartedActivity)
            // Closed without animation, so the next pass starts with the drawer already shut.
            binding.drawer.closeDrawer(GravityCompat.START, false)
        }
    }

    @Test
    fun pullToRefreshShowsTheChangedStore() {
        val main = launchApp()
        val banner = JsonObject().apply {
            addProperty("id", "new")
            addProperty("image", "http://127.0.0.1:8089/image/new.png")
        }
        // The banner goes in after the app has shown the home page, so only a refresh can bring it
        // in, and the expected count becomes one more than the start showed.
        server!!.store().getAsJsonArray("banners").add(banner)
        val refresh = main.mBinding!!.refreshLayout
        // SwipeRefreshLayout calls its listener only for a pull gesture, so the private listener
        // field is read and called directly.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        waitFor { main.mBinding!!.bannerPager.adapter!!.count == storeCount("banners") }
    }

    @Test
    fun pullToRefreshWithNothingNewStopsTheSpinner() {
        // An empty cache keeps the start from showing a stored home page, so the only home shown
        // is the server's answer.
        clearHomeCache()
        val main = launchApp()
        // The sleep lets the start's network answer arrive, and idling then runs whatever it
        // posted to the main thread, so that answer can't be the one that stops the spinner below.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle() // the start's own home request has answered
        val refresh = main.mBinding!!.refreshLayout
        // The first pass refreshes against a working server, and the second removes the homepage
        // route first so that the request fails; both must end with the spinner off.
        for (errorStatus in listOf(false, true)) {
            if (errorStatus) server!!.routes().remove("homepage")
            // Set as a pull would leave it, because calling the listener alone doesn't turn the
            // spinner on.
            refresh.isRefreshing = true
            ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
            waitFor { !refresh.isRefreshing }
        }
    }

    @Test
    fun firstStartWithNoHomePageOffersARetry() {
        clearHomeCache()
        // Removed routes are never put back, so the failures pile up: the first start lacks
        // refreshToken, the second lacks both refreshToken and homepage, and the third finds the
        // server stopped.
        for (failing in listOf("refreshToken", "homepage", null)) {
            if (failing != null) server!!.routes().remove(failing) else server!!.stop()
            // Cleared so that the wait sees only a popup this start shows, not the one from the
            // previous pass.
            AlertDialogHelper.sweetAlertDialog = null
            val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
            runStartedServices()
            waitFor { AlertDialogHelper.sweetAlertDialog?.isShowing == true }
            assertEquals(splash.getString(R.string.retry), AlertDialogHelper.sweetAlertDialog!!.titleText)
        }
        // The last pass stopped the server, and null keeps stopServer from stopping it again.
        server = null
    }

    @Test
    fun secondStartWithTheServerDownShowsTheCachedHome() {
        // The first start, with the server up, leaves a home page in the app's cache for the
        // second start to show.
        launchApp()
        server!!.stop()
        server = null
        val main = launchApp()
        assertTrue(main.mBinding!!.bannerPager.adapter!!.count > 0)
        assertTrue(main.findViewById<RecyclerView>(R.id.brand_cards)!!.adapter!!.itemCount > 0)
    }

    @Test
    fun guestWishlistTapShowsTheWarningPopup() {
        val main = launchApp()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PreferenceKeys.prefsName(), 0)
        // Precondition: the prefs hold no login flag, so the app treats the user as a guest.
        assertTrue(!prefs.getBoolean("isLoggedIn", false))
        // A menu item with the wishlist id stands in for the toolbar tap.
        main.onOptionsItemSelected(RoboMenuItem(R.id.wishlist))
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.guest_wishlist_msg), dialog.contentText)
    }
}
