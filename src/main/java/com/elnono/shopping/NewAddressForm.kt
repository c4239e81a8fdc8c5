/*
 * Edits an address held in a GuestCheckoutForm that the layout binds to, while two spinners feed
 * its country and state by hand. Loading runs in a set order: the country list is fetched, the
 * first country's states are shown, and only then is an existing address fetched, because matching
 * its country to a spinner position needs the list. showStates is the single place that fills the
 * state spinner and writes the form's country and state, both when the user picks and when an
 * address loads. Saving is left to AddressHandler3 through the binding.
 */
package com.elnono.shopping

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.elnono.shopping.databinding.AddressFormBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.guestcheckout.GuestCheckoutForm
import com.elnono.shopping.handlers.AddressHandler3
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.address.AddressDetail
import com.elnono.shopping.model.address.CountryList
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The address form, titled by the "activity_title" extra: a new address, or the "mAddressId" one,
 * loaded from the server to be edited. The countries come from the server and the state list
 * follows the chosen country. AddressHandler3 saves it.
 */
class NewAddressForm : BaseActivity() {

    lateinit var binding: AddressFormBinding
    /** The address being edited; null for a new one. */
    var addressId: String? = null
    /**
     * The form object the binding shows; the spinner listeners, showStates and loadAddress all
     * write into it, so AddressHandler3 sees the latest of those writes.
     */
    private val form = GuestCheckoutForm()
    /**
     * Kept in the same order as the country spinner's items, so a spinner position indexes it
     * directly.
     */
    private var countries: List<CountryList.Country> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.address_form)
        Navigator.setupToolbar(this, findViewById<Toolbar>(R.id.toolbar),
                intent.getStringExtra("activity_title") ?: getString(R.string.add_new_add), true)
        addressId = intent.getStringExtra("mAddressId")
        binding.setAddress(form)
        binding.setHandler(AddressHandler3(this))
        // Runs when the user or setSelection picks a country; the position maps straight into
        // countries.
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showStates(countries[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.statesSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner's items are plain state names, so the chosen item's text is what the
                // form keeps.
                form.stateName = parent!!.getItemAtPosition(position).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        NetworkManager.fetchCountries(this, CallbackWrapper(object : Callback<CountryList> {
            override fun onResponse(call: Call<CountryList>, response: Response<CountryList>) {
                // A missing body gives an empty list, so the country spinner is empty; an edited
                // address still loads, but its country cannot be matched in loadAddress.
                countries = response.body()?.countries ?: emptyList()
                binding.countrySpinner.adapter = ArrayAdapter(this@NewAddressForm,
                        android.R.layout.simple_spinner_dropdown_item, countries.map { it.name })
                // The guard is needed because countries[0] would throw on an empty list.
                if (countries.isNotEmpty()) {
                    showStates(countries[0])
                }
                // The address is fetched only now, after countries is filled, so loadAddress can
                // find its country's position.
                addressId?.let { loadAddress(it) }
            }

            override fun onFailure(call: Call<CountryList>, t: Throwable) {
                AlertDialogHelper().showErrorPopUp(this@NewAddressForm, "", getString(R.string.address_load_failed))
            }
        }, this))
    }

    /** Takes the country into the form and lists its states, keeping the form's state if it has it. */
    private fun showStates(country: CountryList.Country) {
        form.coutryName = country.name ?: ""
        val states = country.zones?.map { it.name ?: "" } ?: emptyList()
        binding.statesSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, states)
        binding.statesSpinner.visibility = if (states.isEmpty()) View.GONE else View.VISIBLE
        // indexOf gives -1 when the form's state is not in this country's list, and max turns that
        // into the first state. For example, a loaded zone found at index 3 stays chosen, while a
        // state left over from another country resets to index 0.
        val position = Math.max(0, states.indexOf(form.stateName))
        binding.statesSpinner.setSelection(position)
        // The form's state is rewritten to what the spinner shows, or to blank when the country
        // has no states and the spinner is hidden.
        form.stateName = if (states.isEmpty()) "" else states[position]
    }

    /** Fills the form with the saved address, its country and state chosen. */
    private fun loadAddress(id: String) {
        NetworkManager.getAddressDetail(this, id, CallbackWrapper(object : Callback<AddressDetail> {
            override fun onResponse(call: Call<AddressDetail>, response: Response<AddressDetail>) {
                val address = response.body()?.address
                if (address == null) {
                    AlertDialogHelper().showErrorPopUp(this@NewAddressForm, "",
                            response.body()?.message ?: getString(R.string.address_load_failed))
                    return
                }
                form.firstName = address.firstName ?: ""
                form.lastName = address.lastName ?: ""
                form.telephone = address.telephone ?: ""
                form.fax = address.fax ?: ""
                form.company = address.company ?: ""
                form.address1 = address.address1 ?: ""
                form.address2 = address.address2 ?: ""
                form.city = address.city ?: ""
                form.zip = address.zip ?: ""
                // Set before showStates runs below, so that call finds this zone in the new
                // country's list and keeps it selected.
                form.stateName = address.zone ?: ""
                // Countries are matched by name. With no match, the spinner keeps its current
                // country and the address's state stays in the form without being listed.
                val position = countries.indexOfFirst { it.name == address.country }
                if (position >= 0) {
                    // showStates is called directly, so the form gets its country and state in
                    // this call without waiting for the spinner's listener.
                    binding.countrySpinner.setSelection(position)
                    showStates(countries[position])
                }
            }

            override fun onFailure(call: Call<AddressDetail>, t: Throwable) {
                AlertDialogHelper().showErrorPopUp(this@NewAddressForm, "", getString(R.string.address_load_failed))
            }
        }, this))
    }
}
