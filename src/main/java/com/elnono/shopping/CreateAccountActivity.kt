/*
 * Sets up the registration form and hands its choices to CreateAccountHandler: the radio ids, the
 * chosen country's id and the chosen region's id. The countries come from the server, and choosing
 * a country refills the region spinner and chooses its first region at once. When the email field
 * loses focus, the email is checked with the server and the result is kept in the field's tag:
 * null means unchecked, "0" free and "1" taken.
 */
package com.elnono.shopping

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.elnono.shopping.databinding.RegisterBinding
import com.elnono.shopping.dialog.StringUtils
import com.elnono.shopping.guestcheckout.Customer
import com.elnono.shopping.handlers.CreateAccountHandler
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.address.CountryList
import com.elnono.shopping.model.account.EmailCheckResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The registration form. CreateAccountHandler checks and sends it; this screen gives the handler
 * the radio choices, the chosen country and region, and marks an email that already has an
 * account when the email field is left.
 */
class CreateAccountActivity : BaseActivity() {

    /**
     * Kept for checkEmail; onCreate uses a non-null local copy so that its listeners need no null
     * checks.
     */
    var binding: RegisterBinding? = null

    companion object {
        /** Set by checkout before it opens registration, so that a new customer goes on to checkout. */
        var redirectFlag: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: RegisterBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_account)
        this.binding = binding
        Navigator.setupToolbar(this, binding.toolbar as Toolbar, getString(R.string.register), true)
        val handler = CreateAccountHandler(this)
        // The handler reads the form's fields through this binding.
        handler.setBinding(binding)
        binding.setHandler(handler)
        // The form starts from an empty Customer.
        binding.setCustomer(Customer())
        // The handler gets the checked RadioButton's view id, not a position.
        binding.subscriptionRadioGroup.setOnCheckedChangeListener { _, id -> handler.setSelectedRadioId(id) }
        binding.groupRadioGroup.setOnCheckedChangeListener { _, id -> handler.setSelectedOptionId(id) }
        binding.becomeSellerCheck.setOnCheckedChangeListener { _, checked ->
            binding.storeNameField.visibility = if (checked) View.VISIBLE else View.GONE
        }
        // The email is checked only when focus leaves the field, not on each keystroke.
        binding.emailField.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) checkEmail() }
        // A changed email is unchecked again until the field is left.
        binding.emailField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A cleared tag marks the email as unchecked, so an answer about an older email
                // never stands for the new one.
                binding.emailField.tag = null
            }
        })
        NetworkManager.fetchCountries(this, CallbackWrapper(object : Callback<CountryList> {
            override fun onResponse(call: Call<CountryList>, response: Response<CountryList>) {
                // Without countries both spinners stay empty; a failure is also silent.
                val countries = response.body()?.countries ?: return
                // Choosing a country sets its id and refills the regions. For the country at
                // position 2: setCountryId(countries[2].id), the region spinner gets that
                // country's zones, and setStateId(zones[0].id) runs at once if there are any.
                setChoices(binding.countrySpinner, countries.map { it.name }) { position ->
                    handler.setCountryId(countries[position].id)
                    val zones = countries[position].zones ?: emptyList()
                    setChoices(binding.statesSpinner, zones.map { it.name }) { handler.setStateId(zones[it].id) }
                }
            }

            override fun onFailure(call: Call<CountryList>, t: Throwable) {}
        }, this))
    }

    /** Fills the spinner with the names; the first is chosen at once and every later choice is passed on. */
    private fun setChoices(spinner: Spinner, names: List<String?>, onChosen: (Int) -> Unit) {
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, names)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onChosen(position)

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The first entry is passed on at once, so the handler has an id before the spinner
        // reports anything; a later report of the same position sets the same id again.
        if (names.isNotEmpty()) onChosen(0)
    }

    /** Tags the email field "1" when an account already has the email, which the handler refuses. */
    private fun checkEmail() {
        // Nothing is checked once the form is gone.
        val field = binding?.emailField ?: return
        val email = field.text.toString().trim()
        // Emails that fail the format check are not sent, and the tag stays as it was.
        if (!StringUtils.isValidEmail(email)) return
        NetworkManager.checkEmail(this, email, CallbackWrapper(object : Callback<EmailCheckResponse> {
            override fun onResponse(call: Call<EmailCheckResponse>, response: Response<EmailCheckResponse>) {
                if (field.text.toString().trim() != email) return
                // A missing body counts as a free email, "0".
                field.tag = if (response.body()?.exists == true) "1" else "0"
                if (field.tag == "1") field.error = getString(R.string.email_already_exit)
            }

            // On failure the tag stays null, so the email remains unchecked.
            override fun onFailure(call: Call<EmailCheckResponse>, t: Throwable) {}
        }, this))
    }
}
