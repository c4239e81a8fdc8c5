/*
 * Tests account creation against a ShopServer started for each test. It covers a full sign-up from
 * the account tab, the group sent after a failed submit, the server's duplicate-email error, and
 * every field check. AlertDialogHelper.sweetAlertDialog is reached through the class, so it
 * outlives a test; it is cleared first because later checks read null as no dialog shown. form
 * builds the activity directly and waits for its states list, and fill then gives values that pass
 * every check, so each test changes only what it means to break.
 */
package com.elnono.shopping

import cn.pedant.SweetAlert.SweetAlertDialog
import com.elnono.shopping.databinding.RegisterBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.helper.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class CreateAccountTest {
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
     * Reads the store on each call, so counts taken before and after a submit differ if a customer
     * was added.
     */
    private fun customers() = server.store().getAsJsonArray("customers")

    /**
     * Returns null when no stored customer has that email.
     */
    private fun customer(email: String) = customers().map { it.asJsonObject }.firstOrNull { it.get("email").asString == email }

    /**
     * Submitting before the states spinner is loaded would test a half-ready form, so this waits
     * for its adapter.
     */
    private fun form(): CreateAccountActivity {
        val activity = Robolectric.buildActivity(CreateAccountActivity::class.java).setup().get()
        waitFor { activity.binding!!.statesSpinner.adapter != null }
        return activity
    }

    /** A form that passes every check. */
    private fun fill(b: RegisterBinding, email: String = "grace@example.com") {
        b.firstNameField.setText("Grace")
        b.lastNameField.setText("Hopper")
        b.emailField.setText(email)
        b.telephoneField.setText("5550199")
        b.address1Field.setText("1 Harbour Road")
        b.cityField.setText("Arlington")
        b.zipField.setText("22201")
        // Password and confirmation match; the rule cases change one of them to break the match.
        b.passwordField.setText("navy1906")
        b.confirmPasswordField.setText("navy1906")
        // An unchecked terms box is reported by a toast, not by a field error.
        b.termsCheck.isChecked = true
    }

    /**
     * With the newsletter on and redirectFlag set, a successful sign-up stores the customer and an
     * address linked to it, marks the customer as logged in on the device, and goes on to checkout
     * after the success popup.
     */
    @Test
    fun signUpCreatesTheCustomerAndGoesOnToCheckoutWhenAsked() {
        val main = launchApp()
        tapEntry(openAccountTab(main), main.getString(R.string.profile_sign_up))
        val activity = nextActivity(main, CreateAccountActivity::class.java)
        val b = activity.binding!!
        waitFor { b.statesSpinner.adapter != null }
        fill(b)
        b.yesRadio.isChecked = true
        // Set before submitting, because the flag is read after success; it is reached through the
        // class, not the activity instance.
        CreateAccountActivity.redirectFlag = true
        b.submitButton.performClick()
        // Waits for the latest dialog to be a success alert, since the request finishes
        // asynchronously.
        waitFor { ShadowDialog.getLatestDialog() is SweetAlertDialog && (ShadowDialog.getLatestDialog() as SweetAlertDialog).alerType == SweetAlertDialog.SUCCESS_TYPE }
        val created = customer("grace@example.com")!!
        assertEquals("Grace", created.get("firstName").asString)
        assertTrue(created.get("newsletter").asBoolean)
        val address = server.store().getAsJsonArray("addresses").last().asJsonObject
        assertEquals(created.get("id"), address.get("customerId"))
        // fill sets neither country nor zone, so these come from the form's pickers as loaded.
        assertEquals("United States", address.get("country").asString)
        assertEquals("California", address.get("zone").asString)
        assertTrue(customerPrefs().getBoolean(Constants.PreferenceKeys.isLoggedInKey(), false))
        assertEquals("Grace Hopper", customerPrefs().getString(Constants.PreferenceKeys.customerNameKey(), null))
        confirmPopup("Your account has been created")
        assertEquals(CheckoutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Confirming the popup starts checkout and finishes the form.
        assertTrue(activity.isFinishing)
    }

    /**
     * The first submit fails on the empty first name after the "yes" group was picked. The second
     * sends "0", so the group is read again at send time, not kept from the failed try.
     */
    @Test
    fun theCustomerGroupSentIsTheOneChosenAfterAFailedSubmit() {
        val b = form().binding!!
        fill(b)
        b.yesGroupRadio.isChecked = true
        b.firstNameField.setText("")
        b.submitButton.performClick()
        b.firstNameField.setText("Grace")
        b.noGroupRadio.isChecked = true
        b.submitButton.performClick()
        waitFor { customer("grace@example.com") != null }
        assertEquals("0", customer("grace@example.com")!!.get("customerGroup").asString)
    }

    /**
     * The email belongs to an existing store customer, so the server refuses it; its message comes
     * back as a toast and no customer is added.
     */
    @Test
    fun aDuplicateEmailGetsTheServersError() {
        val b = form().binding!!
        val before = customers().size()
        fill(b, "ada@example.com")
        b.submitButton.performClick()
        waitFor { toastText() != null }
        assertEquals("An account with the email ada@example.com already exists", toastText())
        assertEquals(before, customers().size())
    }

    /**
     * One case per rule: a fresh valid form, one change, then submit. The shown error must equal
     * the expected string, or that string followed by a space and the is-required text, since some
     * fields add that suffix.
     */
    @Test
    fun eachFieldRuleStopsTheFormBeforeAnythingIsSent() {
        val before = customers().size()
        // 33 characters trips the length limits for first name, last name and password alike.
        val long = "x".repeat(33)
        val cases: List<Triple<(RegisterBinding) -> Unit, (RegisterBinding) -> CharSequence?, Int>> = listOf(
            Triple({ b -> b.firstNameField.setText(" ") }, { b -> b.firstNameField.error }, R.string.fname_is_required),
            Triple({ b -> b.firstNameField.setText(long) }, { b -> b.firstNameField.error }, R.string.first_name_length),
            Triple({ b -> b.lastNameField.setText("") }, { b -> b.lastNameField.error }, R.string.lname_is_required),
            Triple({ b -> b.lastNameField.setText(long) }, { b -> b.lastNameField.error }, R.string.last_name_length),
            Triple({ b -> b.emailField.setText("") }, { b -> b.emailField.error }, R.string.email_is_required),
            Triple({ b -> b.emailField.setText("grace@") }, { b -> b.emailField.error }, R.string.enter_valid_email),
            Triple({ b ->
                b.emailField.setText("ada@example.com")
                // Moving focus off the email field starts the availability check; tag "1" is the
                // mark that the address was found taken.
                b.emailField.requestFocus()
                b.telephoneField.requestFocus()
                waitFor { b.emailField.tag == "1" }
            }, { b -> b.emailField.error }, R.string.email_already_exit),
            Triple({ b -> b.emailField.setText("g".repeat(90) + "@example.com") }, { b -> b.emailField.error }, R.string.email_length),
            Triple({ b -> b.telephoneField.setText("555") }, { b -> b.telephoneField.error }, R.string.number_error),
            Triple({ b -> b.address1Field.setText("") }, { b -> b.address1Field.error }, R.string.street_address_is_required),
            Triple({ b -> b.address1Field.setText("ab") }, { b -> b.address1Field.error }, R.string.address_length),
            Triple({ b -> b.cityField.setText("") }, { b -> b.cityField.error }, R.string.city_address_is_required),
            Triple({ b -> b.cityField.setText("A") }, { b -> b.cityField.error }, R.string.city_length),
            Triple({ b -> b.zipField.setText("") }, { b -> b.zipField.error }, R.string.zip_is_required),
            Triple({ b -> b.zipField.setText("12345678901") }, { b -> b.zipField.error }, R.string.postcode_length),
            Triple({ b -> b.passwordField.setText("") }, { b -> b.passwordLayout.error }, R.string.password),
            Triple({ b -> b.passwordField.setText("abc") }, { b -> b.passwordLayout.error }, R.string.password_alert_password_length),
            Triple({ b -> b.passwordField.setText(long) }, { b -> b.passwordLayout.error }, R.string.password_length),
            Triple({ b -> b.confirmPasswordField.setText("") }, { b -> b.confirmPasswordLayout.error }, R.string.confirm_password),
            Triple({ b -> b.confirmPasswordField.setText("navy1907") }, { b -> b.confirmPasswordLayout.error }, R.string.password_shud_match),
            Triple({ b -> b.termsCheck.isChecked = false }, { _ -> toastText() },
                R.string.select_i_have_read_and_agree_to_the_privacy_policy_))
        for ((change, error, message) in cases) {
            val activity = form()
            fill(activity.binding!!)
            change(activity.binding!!)
            activity.binding!!.submitButton.performClick()
            val expected = activity.getString(message)
            val shown = error(activity.binding!!).toString()
            assertTrue("$expected / $shown", shown == expected || shown == expected + " " + activity.getString(R.string.is_require_text))
            // No dialog set means the form stopped before any request began.
            assertEquals(null, AlertDialogHelper.sweetAlertDialog)
        }
        // Across all cases, no customer was added.
        assertEquals(before, customers().size())
    }
}
