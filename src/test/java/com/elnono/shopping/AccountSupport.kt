/*
 * Robolectric helpers for account tests that find views by their text and drive the home screen's
 * account tab. logIn chains them: openAccountTab, then tapEntry on the login entry, then
 * nextActivity for the started LoginActivity, then filling its inputs, then waitFor until that
 * screen finishes.
 */
package com.elnono.shopping

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elnono.shopping.helper.Constants
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The customer prefs every screen reads. */
fun customerPrefs() = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PreferenceKeys.prefsName(), Context.MODE_PRIVATE)

/** The text of the app's latest toast. */
fun toastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

/** The view under root that shows the text, shown or not. */
fun viewWithText(root: View, text: String): View? {
    if (root is TextView && root.text.toString() == text) return root
    // Depth-first in child order, so the first match in layout order wins, and a matching view is
    // returned before its later siblings are searched.
    if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** Opens the account tab of the home screen and returns the page it shows. */
fun openAccountTab(main: MainActivity): View {
    (main.mBinding!!.bottomNavigation.accountIcon.parent as View).performClick()
    // The click alone need not have given the container's fragment a view, so the helper waits
    // before reading it.
    waitFor { main.supportFragmentManager.findFragmentById(R.id.container)?.view != null }
    return main.supportFragmentManager.findFragmentById(R.id.container)!!.view!!
}

/** Taps the entry with the text on the account page. */
fun tapEntry(profile: View, text: String) {
    // The matching text view may not be clickable itself; then only its direct parent gets the
    // click.
    viewWithText(profile, text)!!.let { (if (it.isClickable) it else it.parent as View).performClick() }
}

/** Confirms the latest SweetAlert popup, which must show the message. */
fun confirmPopup(message: String) {
    val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
    // Fails the test on any other message before anything is confirmed.
    assertEquals(message, dialog.contentText)
    dialog.findViewById<Button>(R.id.confirm_button)!!.performClick()
}

/** Logs in from the account tab through the login screen, and returns the account page. */
fun logIn(main: MainActivity, email: String = "ada@example.com", password: String = "secret12"): View {
    val profile = openAccountTab(main)
    tapEntry(profile, main.getString(R.string.profile_login))
    val login = nextActivity(main, LoginActivity::class.java)
    login.binding!!.usernameInput.setText(email)
    login.binding!!.passwordInput.setText(password)
    login.binding!!.login.performClick()
    // The account page was fetched before login and is returned as it is, once the login screen
    // has finished.
    waitFor { login.isFinishing }
    return profile
}
