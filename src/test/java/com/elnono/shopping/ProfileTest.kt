/*
 * Drives the account tab of the home screen against the stub server, first as a guest and then as
 * a logged-in customer. Each test starts a fresh ShopServer and launches the app through its
 * splash screen. A screen opened from a profile entry is started with nextActivity, and waitFor
 * turns the main looper until that screen has shown its server answer. The server's store is read
 * back afterwards to check what each screen saved. The logout test checks the prefs, the token and
 * the old session after the tap, then follows the restart of the home screen.
 */
package com.elnono.shopping

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.elnono.shopping.dialog.AppPreferences
import com.elnono.shopping.helper.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * A new server is made before each test and stopped after it, even when the test fails.
     */
    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopServer().start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * The first customer in the server's store, read again on each call so it reflects what the
     * app last saved.
     */
    private fun ada() = server.store().getAsJsonArray("customers")[0].asJsonObject

    @Test
    fun aGuestSeesTheLogInButtonsAndIsAskedToLogInForAnAccountPage() {
        val main = launchApp()
        val profile = openAccountTab(main) as ViewGroup
        // For a guest the first child of the account tab is hidden and the second, the log-in
        // block, is visible.
        assertEquals(View.GONE, profile.getChildAt(0).visibility)
        assertEquals(View.VISIBLE, profile.getChildAt(1).visibility)
        // A guest's tap on an account page shows a popup asking to log in, and confirming that
        // popup opens the login screen.
        tapEntry(profile, main.getString(R.string.profile_dashboard))
        confirmPopup(main.getString(R.string.login_required_msg))
        nextActivity(main, LoginActivity::class.java)
    }

    @Test
    fun accountPagesShowAndSaveTheCustomersData() {
        val main = launchApp()
        val profile = logIn(main)

        tapEntry(profile, main.getString(R.string.profile_dashboard))
        // The binding is set once the activity is set up, but the dashboard container only turns
        // visible after the customer's data has arrived.
        val dashboard = nextActivity(main, DashboardActivity::class.java).binding!!
        waitFor { dashboard.dashboardContainer.visibility == View.VISIBLE }
        assertEquals("Hello, Ada Lovelace", dashboard.heading.text.toString())
        dashboard.newslettersInfo.performClick()
        val newsletter = nextActivity(main, NewsletterActivity::class.java)
        waitFor { newsletter.binding!!.newsletterContainer.visibility == View.VISIBLE }
        // The stored customer starts unsubscribed, so the no option is checked; saving yes closes
        // the screen and sets the stored flag.
        assertTrue(newsletter.binding!!.noOption.isChecked)
        newsletter.binding!!.subscriptionGroup.check(R.id.yes)
        newsletter.binding!!.saveSubscriptionButton.performClick()
        waitFor { newsletter.isFinishing }
        assertTrue(ada().get("newsletter").asBoolean)

        tapEntry(profile, main.getString(R.string.profile_edit_account))
        val account = nextActivity(main, AccountInfoActivity::class.java)
        // The progress bar hides once the account has loaded; saving then writes the new first
        // name to the server and to the name kept in the prefs, joined with the last name.
        waitFor { account.binding!!.progressBar.visibility == View.GONE }
        assertEquals("ada@example.com", account.binding!!.emailValueInput.text.toString())
        account.binding!!.firstNameValueInput.setText("Augusta")
        account.binding!!.secondButton.performClick()
        waitFor { account.isFinishing }
        assertEquals("Augusta", ada().get("firstName").asString)
        assertEquals("Augusta Lovelace", customerPrefs().getString(Constants.PreferenceKeys.customerNameKey(), null))

        tapEntry(profile, main.getString(R.string.profile_change_password))
        // The change-password entry opens the same activity with the account fields hidden, so
        // only the password inputs take part.
        val password = nextActivity(main, AccountInfoActivity::class.java)
        assertEquals(View.GONE, password.binding!!.accountInfoContainer.visibility)
        password.binding!!.newPasswordInput.setText("lace1815")
        password.binding!!.newConfirmPasswordInput.setText("lace1815")
        password.binding!!.secondButton.performClick()
        waitFor { password.isFinishing }
        assertEquals("lace1815", ada().get("password").asString)
    }

    @Test
    fun listPagesShowTheCustomersEntries() {
        val main = launchApp()
        val profile = logIn(main)

        tapEntry(profile, main.getString(R.string.profile_downloads))
        val downloads = nextActivity(main, MyDownloadsActivity::class.java).binding!!
        waitFor { downloads.downloadsList.adapter != null }
        // The server holds two downloads for this customer.
        assertEquals(2, downloads.downloadsList.adapter.count)

        tapEntry(profile, main.getString(R.string.profile_reward_points))
        // Reward points and transactions open the same WalletActivity: transactions lands on its
        // second page, item 1, and shows a money balance instead of the points.
        val rewards = nextActivity(main, WalletActivity::class.java).binding!!
        waitFor { rewards.pager.adapter != null }
        assertEquals("Reward points: 135", rewards.walletBalance.text.toString())
        tapEntry(profile, main.getString(R.string.profile_transactions))
        val transactions = nextActivity(main, WalletActivity::class.java).binding!!
        waitFor { transactions.pager.adapter != null }
        assertEquals(1, transactions.pager.currentItem)
        assertEquals("Balance: $7.50", transactions.walletBalance.text.toString())

        tapEntry(profile, main.getString(R.string.profile_notifications))
        val notifications = nextActivity(main, NotificationActivity::class.java).binding!!
        // The container gets one view per notification, two here, so the child count shows that
        // loading is done.
        waitFor { notifications.notificationContainer.childCount == 2 }
        assertNotNull(viewWithText(notifications.notificationContainer.getChildAt(0), "New arrivals"))

        tapEntry(profile, main.getString(R.string.profile_wishlist))
        // Only the start of the wishlist screen is checked.
        nextActivity(main, MyWishlistActivity::class.java)
    }

    @Test
    fun logOutEndsTheSessionAndReloadsTheHomeForAGuest() {
        val main = launchApp()
        val profile = logIn(main) as ViewGroup
        // The token is kept so that the old session can be tried again after logout.
        val token = AppPreferences.getToken(main)!!
        tapEntry(profile, main.getString(R.string.profile_logout))
        // Logout ends by starting an activity, so once one is queued the prefs and token below
        // have already been changed.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertFalse(customerPrefs().getBoolean(Constants.PreferenceKeys.isLoggedInKey(), true))
        assertFalse(customerPrefs().contains(Constants.PreferenceKeys.customerEmailKey()))
        // Logout replaces the token with a new one.
        assertNotEquals(token, AppPreferences.getToken(main))
        assertFalse(main.mBinding!!.viewModel!!.isLogin())
        waitFor { profile.getChildAt(1).visibility == View.VISIBLE }
        // The old token, sent straight to the server's account route, now gets status 1 back.
        val old = URL("http://127.0.0.1:8089/customer/account").openConnection() as HttpURLConnection
        old.setRequestProperty("Authorization", token)
        assertTrue(old.inputStream.reader().readText().contains("\"status\":1"))

        val intent: Intent = shadowOf(main).peekNextStartedActivity()
        // The restart clears the activities above the home screen. The new home is only done once
        // its banner pager holds every banner in the store.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        val home = nextActivity(main, MainActivity::class.java)
        runStartedServices()
        waitFor { home.mBinding!!.bannerPager.adapter?.count == server.store().getAsJsonArray("banners").size() }
    }
}
