/*
 * Tests logging in against a ShopServer made for each test. A login from the account tab must
 * store the customer's id, name and email in preferences. Empty fields are refused in order, first
 * email, then password, before anything is sent, and a wrong password shows the server's message.
 * A login started from the product popup carries the product id through and adds that product to
 * the wishlist. AlertDialogHelper.sweetAlertDialog is reached through the class, so it is cleared
 * first and tests can read null as no dialog left open.
 */
package com.elnono.shopping

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.helper.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {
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

    @Test
    fun logInFromTheAccountTabKeepsTheCustomerAndShowsTheirPage() {
        val main = launchApp()
        // Returns the profile view, whose first child holds the customer's entries and whose
        // second holds the log-in buttons.
        val profile = logIn(main)
        val prefs = customerPrefs()
        assertTrue(prefs.getBoolean(Constants.PreferenceKeys.isLoggedInKey(), false))
        assertEquals("1", prefs.getString(Constants.PreferenceKeys.customerIdKey(), null))
        assertEquals("Ada Lovelace", prefs.getString(Constants.PreferenceKeys.customerNameKey(), null))
        assertEquals("ada@example.com", prefs.getString(Constants.PreferenceKeys.customerEmailKey(), null))
        assertTrue(main.mBinding!!.viewModel!!.isLogin())
        // The page now shows the customer's entries instead of the log-in buttons.
        assertEquals(View.VISIBLE, (profile as ViewGroup).getChildAt(0).visibility)
        assertEquals(View.GONE, profile.getChildAt(1).visibility)
        // The welcome toast uses the first name only.
        assertEquals("Welcome back, Ada", toastText())
        assertNull(AlertDialogHelper.sweetAlertDialog)
    }

    @Test
    fun emptyFieldsAreRefusedAndAWrongPasswordShowsTheServersMessage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = login.binding!!
        // Email is checked first; with it missing, only the email layout shows an error.
        binding.login.performClick()
        assertEquals(login.getString(R.string.login_email_required), binding.userLayout.error)
        binding.usernameInput.setText("ada@example.com")
        binding.login.performClick()
        assertEquals(login.getString(R.string.login_password_required), binding.passLayout.error)
        // Refused fields start no request, so no dialog is set.
        assertNull(AlertDialogHelper.sweetAlertDialog)
        binding.passwordInput.setText("wrong")
        binding.login.performClick()
        waitFor { toastText() != null }
        assertEquals("The email address or the password is wrong", toastText())
        // The activity stays open and the customer is not marked as logged in.
        assertFalse(login.isFinishing)
        assertFalse(customerPrefs().getBoolean(Constants.PreferenceKeys.isLoggedInKey(), false))
    }

    @Test
    fun loginFromTheProductLoginPopupPutsTheProductOnTheWishlist() {
        val main = launchApp()
        AlertDialogHelper().showWarningLoginPopUp(main, "", "Log in to keep it", "101")
        confirmPopup("Log in to keep it")
        // Peeking leaves the intent in place, so nextActivity can still take it afterwards.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        val login = nextActivity(main, LoginActivity::class.java)
        // The product id given to the popup travels to the login screen in the intent.
        assertEquals("101", intent.getStringExtra("productId"))
        login.binding!!.usernameInput.setText("ada@example.com")
        login.binding!!.passwordInput.setText("secret12")
        login.binding!!.login.performClick()
        // The login screen finishes only after success, so waiting on isFinishing waits for the
        // server's answer.
        waitFor { login.isFinishing }
        assertEquals("Cotton T-shirt was added to your wishlist", toastText())
    }
}
