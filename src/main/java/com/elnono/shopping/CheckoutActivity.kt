/*
 * Runs the checkout steps in one container. Steps 1, 2, 4 and 5 are inflated bindings that show()
 * swaps in; step 3 is ShippingMethodFragment, put in with a fragment transaction. reach() records
 * the furthest step and colours its images and pipes, and openStep only returns to steps up to
 * that one. Server answers go through checkoutCallback: only status 0 moves on, and anything else
 * shows a popup. The step handlers get this activity and call its public methods.
 * shippingAddressId and guestMethods are remembered so that step 3 can be shown again without
 * asking anew.
 */
package com.elnono.shopping

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.elnono.shopping.adapter.CartTotalAdapter
import com.elnono.shopping.databinding.CheckoutAddressBinding2
import com.elnono.shopping.databinding.CheckoutAddressBinding3
import com.elnono.shopping.databinding.CheckoutBinding
import com.elnono.shopping.databinding.CheckoutContinueBinding
import com.elnono.shopping.databinding.ConfirmOrderBinding
import com.elnono.shopping.databinding.FragmentGuestBinding
import com.elnono.shopping.databinding.FragmentShippingAddressBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.fragment.ShippingMethodFragment
import com.elnono.shopping.guestcheckout.GuestCheckoutForm
import com.elnono.shopping.handlers.AddressHandler
import com.elnono.shopping.handlers.CheckoutHandler
import com.elnono.shopping.handlers.CheckoutHandler2
import com.elnono.shopping.handlers.ConfirmOrderHandler
import com.elnono.shopping.handlers.GuestClickHandler
import com.elnono.shopping.handlers.ShippingAddressHandler
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.CheckoutResponse
import com.elnono.shopping.model.address.CountryList
import com.elnono.shopping.model.ShippingMethodModel.ShippingMethod
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import com.elnono.shopping.session.LoginState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Checkout, one step at a time in the container under the step images: 1 the payment address
 * (a guest's details instead for a guest), 2 the shipping address, 3 the shipping method, 4 the
 * payment method, 5 the order to confirm. Each step is sent to the server, which keeps it for
 * the session and computes the order from it.
 */
class CheckoutActivity : BaseActivity() {

    /**
     * Set in onCreate before any step is shown; the other methods rely on that with !!.
     */
    var binding: CheckoutBinding? = null

    /** The furthest step reached; the step images open the steps up to it. */
    private var stepReached = 0

    /** The address the shipping methods are for: an address id, or "guest". */
    private var shippingAddressId: String? = null

    /** A guest's shipping methods, which come with the answer to the guest's details. */
    private var guestMethods: ShippingMethod? = null
    /**
     * Kept for the whole checkout, so going back to step 1 shows the guest's earlier entries
     * instead of an empty form.
     */
    private var guestForm: GuestCheckoutForm? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout)
        // The toolbar in the layout is an included view; the Toolbar is found inside it by id.
        Navigator.setupToolbar(this, binding!!.toolbar.findViewById<Toolbar>(R.id.toolbar), getString(R.string.checkout_title), true)
        binding!!.setHandler(CheckoutHandler(this))
        binding!!.executePendingBindings()
        showPaymentAddress()
    }

    /**
     * A step beyond the furthest one reached is ignored: with stepReached 3, openStep(5) does
     * nothing. A guest's step 2 is skipped because the guest's address id is "guest". Step 3 can
     * only be reached through showShippingMethods, which sets shippingAddressId first, so the id
     * is set whenever step 3 is allowed.
     */
    fun openStep(step: Int) {
        if (step > stepReached) {
            return
        }
        when (step) {
            1 -> showPaymentAddress()
            2 -> if (shippingAddressId != "guest") showShippingAddress()
            3 -> showShippingMethods(shippingAddressId!!)
            4 -> showPaymentMethods()
            5 -> showConfirm()
        }
    }

    /** Marks the steps up to the furthest one reached, with the pipes that lead to them. */
    private fun reach(step: Int) {
        // maxOf keeps later steps open after going back: with 5 reached, showing step 1 again
        // leaves stepReached at 5.
        stepReached = maxOf(stepReached, step)
        val binding = binding!!
        // images[i] and pipes[i] belong to step i + 1; step 1 has no pipe. With stepReached 3 the
        // loop colours three images and the pipes billingPipeView12, billingPipeView and
        // billingPipeView1.
        val images = listOf(binding.paymentAddressImage, binding.paymentAddress1Image, binding.shippingMethodImage,
                binding.paymentMethodImage, binding.confirmOrderImage)
        val pipes = listOf(listOf(), listOf(binding.billingPipeView12), listOf(binding.billingPipeView, binding.billingPipeView1),
                listOf(binding.paymentPipeView), listOf(binding.confirmPipeView, binding.confirmPipeView12))
        // Colour is only ever added, which matches stepReached never going down.
        for (i in 0 until stepReached) {
            images[i].background = AppCompatResources.getDrawable(this, R.drawable.checkout_selected)
            pipes[i].forEach { it.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary)) }
        }
    }

    private fun show(step: ViewDataBinding) {
        // The bindings are applied before the view is attached, so it never shows unbound values.
        step.executePendingBindings()
        // A step 3 fragment is removed with commitNow, so its view has already left the container
        // when removeAllViews runs and the fragment manager holds nothing stale.
        supportFragmentManager.findFragmentById(R.id.checkout_container)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        binding!!.checkoutContainer.removeAllViews()
        binding!!.checkoutContainer.addView(step.root)
    }

    /** A callback that shows a status-1 answer's message and hands a status-0 answer on. */
    fun checkoutCallback(onSuccess: (CheckoutResponse) -> Unit): CallbackWrapper<CheckoutResponse> =
            CallbackWrapper(object : Callback<CheckoutResponse> {
                // Any answer without status 0, a missing body included, shows the popup, with an
                // empty message when the server gives none. onSuccess only ever gets a non-null
                // answer.
                override fun onResponse(call: Call<CheckoutResponse>, response: Response<CheckoutResponse>) {
                    val answer = response.body()
                    if (answer?.status == 0) {
                        onSuccess(answer)
                    } else {
                        AlertDialogHelper().showErrorPopUp(this@CheckoutActivity, "", answer?.message ?: "")
                    }
                }

                // Network failures go to showNoNetwork instead of the popup.
                override fun onFailure(call: Call<CheckoutResponse>, t: Throwable) {
                    showNoNetwork(this@CheckoutActivity)
                }
            }, this)

    /** The id of the address or country chosen in the spinner, or null. */
    fun selectedId(spinner: Spinner): String? = when (val item = spinner.selectedItem) {
        is CheckoutResponse.Address -> item.id
        is CountryList.Country -> item.id
        is CountryList.Zone -> item.id
        else -> null
    }

    /**
     * Replaces any earlier listener on the spinner and passes on only the chosen position; nothing
     * selected is ignored.
     */
    private fun onSelected(spinner: Spinner, block: (Int) -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = block(position)

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * The customer's addresses in the spinner, the one with selectId chosen (else the default),
     * and the chosen one's text; the server's message when there are none.
     */
    fun loadAddresses(spinner: Spinner, addressText: TextView, errorText: TextView?, selectId: String?) {
        NetworkManager.getCheckoutAddresses(this, checkoutCallback { answer ->
            val addresses = answer.addresses ?: emptyList()
            // The server's message is shown only when there are no addresses; otherwise the text
            // stays hidden.
            errorText?.text = answer.message
            errorText?.visibility = if (addresses.isEmpty()) View.VISIBLE else View.GONE
            spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, addresses)
            onSelected(spinner) { addressText.text = addresses.getOrNull(it)?.text }
            // indexOfFirst gives -1 when selectId is null or matches nothing, and maxOf turns that
            // into position 0. With selectId "7" at index 2, position 2 is chosen.
            spinner.setSelection(maxOf(0, addresses.indexOfFirst { it.id == selectId }))
            // The address text is set here at once, not left to the listener; an empty list leaves
            // it null.
            addressText.text = addresses.getOrNull(spinner.selectedItemPosition)?.text
        })
    }

    /** The countries, and the regions of the country chosen. */
    private fun loadCountries(countrySpinner: Spinner, stateSpinner: Spinner) {
        NetworkManager.fetchCountries(this, CallbackWrapper(object : Callback<CountryList> {
            override fun onResponse(call: Call<CountryList>, response: Response<CountryList>) {
                // A missing body or list gives empty spinners instead of an error.
                val countries = response.body()?.countries ?: emptyList()
                countrySpinner.adapter = ArrayAdapter(this@CheckoutActivity, android.R.layout.simple_spinner_dropdown_item, countries)
                // Replaces the region list with the zones of the country at that position; a
                // country without zones empties it.
                val showZones = { position: Int ->
                    stateSpinner.adapter = ArrayAdapter(this@CheckoutActivity, android.R.layout.simple_spinner_dropdown_item,
                            countries.getOrNull(position)?.zones ?: emptyList())
                }
                onSelected(countrySpinner, showZones)
                // The first country's regions show at once, before any selection is reported.
                if (countries.isNotEmpty()) showZones(0)
            }

            override fun onFailure(call: Call<CountryList>, t: Throwable) {
                showNoNetwork(this@CheckoutActivity)
            }
        }, this))
    }

    /** The new-address form, full screen; a saved address is handed to onSaved by its id. */
    fun showNewAddressForm(onSaved: (String) -> Unit) {
        // A Dialog with the app theme, so the form fills the screen.
        val dialog = Dialog(this, R.style.AppTheme)
        val form = DataBindingUtil.inflate<CheckoutAddressBinding3>(layoutInflater, R.layout.checkout_new_address, null, false)
        form.toolbar.findViewById<TextView>(R.id.title)!!.text = getString(R.string.checkout_new_address)
        loadCountries(form.countrySpinner, form.statesSpinner)
        form.primaryButton.setOnClickListener {
            // Nothing chosen in a spinner sends an empty id; "default" is "1" only when yesOption
            // is checked.
            val fields = mapOf("firstName" to form.firstNameInput.text.toString(), "lastName" to form.lastNameInput.text.toString(),
                    "company" to form.companyInput.text.toString(), "address1" to form.streetAddressInput.text.toString(),
                    "address2" to form.streetAddressSecondInput.text.toString(), "city" to form.cityInput.text.toString(),
                    "zip" to form.zipInput.text.toString(), "country_id" to (selectedId(form.countrySpinner) ?: ""),
                    "zone_id" to (selectedId(form.statesSpinner) ?: ""), "default" to if (form.yesOption.isChecked) "1" else "0")
            // The dialog closes only on status 0; otherwise the popup shows and the form stays
            // open with its entries.
            NetworkManager.addCheckoutAddress(this, fields, checkoutCallback { answer ->
                dialog.dismiss()
                // The new address's id goes to the caller, which can use it as selectId in
                // loadAddresses.
                onSaved(answer.addressId!!)
            })
        }
        dialog.setContentView(form.root)
        dialog.show()
    }

    /** Step 1: the payment address for a customer, the guest's details for a guest. */
    fun showPaymentAddress() {
        if (!LoginState(this).isLogin()) {
            showGuestForm()
            return
        }
        // The container is given only for layout parameters and the view is not attached; show()
        // adds it.
        val step = DataBindingUtil.inflate<CheckoutAddressBinding2>(layoutInflater, R.layout.checkout_address, binding!!.checkoutContainer, false)
        step.setHandler(AddressHandler(this, step))
        show(step)
        reach(1)
        // No id is preselected, so the first address is chosen.
        loadAddresses(step.countrySpinner, step.defaultAddress, step.errorText, null)
    }

    private fun showGuestForm() {
        val step = FragmentGuestBinding.inflate(layoutInflater, binding!!.checkoutContainer, false)
        // The form is made the first time only and then reused.
        step.setAddress(guestForm ?: GuestCheckoutForm().also { guestForm = it })
        step.setClickHandler(GuestClickHandler(this, step))
        show(step)
        reach(1)
        loadCountries(step.countrySpinner, step.stateSpinner)
    }

    /** Step 2. */
    fun showShippingAddress() {
        val step = FragmentShippingAddressBinding.inflate(layoutInflater, binding!!.checkoutContainer, false)
        step.setHandler(ShippingAddressHandler(this, step))
        show(step)
        reach(2)
        // Without an error view, an empty list here only leaves the spinner empty.
        loadAddresses(step.countrySpinner, step.defaultAddress, null, null)
    }

    /** Step 3: the shipping methods for the address; a guest's come with the guest's details. */
    fun showShippingMethods(addressId: String, methods: ShippingMethod? = null) {
        // Remembered so that openStep(3) can show the same address's methods again.
        shippingAddressId = addressId
        // A call without methods keeps the earlier ones: the guest's details pass them once, and
        // openStep(3) later reuses them.
        guestMethods = methods ?: guestMethods
        // The inflated step views are not fragments, so replace() wouldn't remove them; they are
        // cleared by hand.
        binding!!.checkoutContainer.removeAllViews()
        val fragment = ShippingMethodFragment()
        if (addressId == "guest") {
            // For a guest the methods come from here, and the fragment also gets the "guest" id.
            fragment.setShippingMethod(guestMethods!!)
        }
        fragment.setAddressId(addressId)
        // commitNow puts the fragment in before reach marks the step.
        supportFragmentManager.beginTransaction().replace(R.id.checkout_container, fragment).commitNow()
        reach(3)
    }

    /** Step 4: the server's payment methods as radio buttons. */
    fun showPaymentMethods() {
        val step = DataBindingUtil.inflate<CheckoutContinueBinding>(layoutInflater, R.layout.checkout_continue, binding!!.checkoutContainer, false)
        step.setHandler(CheckoutHandler2(this, step))
        show(step)
        reach(4)
        // The buttons are added only when the answer arrives. Each one carries the method's code
        // as its tag and its title as its text.
        NetworkManager.getPaymentMethods(this, checkoutCallback { answer ->
            val group = RadioGroup(this)
            for (method in answer.paymentMethods ?: emptyList()) {
                group.addView(RadioButton(this).apply {
                    text = method.title
                    tag = method.code
                })
            }
            // Opening step 4 again inflates a new view, so groups never pile up in one container.
            step.paymentMethodContainer.addView(group)
        })
    }

    /** Step 5: the order as the server computes it: addresses, methods, products and totals. */
    fun showConfirm() {
        val step = DataBindingUtil.inflate<ConfirmOrderBinding>(layoutInflater, R.layout.confirm_order, binding!!.checkoutContainer, false)
        step.setHandler(ConfirmOrderHandler(this))
        show(step)
        reach(5)
        // Four lines, each made from a string resource with one order field, with 4 px of padding
        // above and below.
        NetworkManager.getOrderSummary(this, checkoutCallback { order ->
            for (line in listOf(getString(R.string.checkout_payment_address, order.paymentAddress),
                    getString(R.string.checkout_shipping_address, order.shippingAddress),
                    getString(R.string.checkout_shipping_method, order.shippingMethod),
                    getString(R.string.checkout_payment_method, order.paymentMethod))) {
                step.shippingAddressLayout.addView(TextView(this).apply {
                    text = line
                    setPadding(0, 4, 0, 4)
                })
            }
            step.productsRecyclerView.layoutManager = LinearLayoutManager(this)
            step.productsRecyclerView.adapter = CartTotalAdapter(order.products ?: emptyList())
            // The products go into the list and the totals are added as rows by
            // CartTotalAdapter.addRows.
            CartTotalAdapter.addRows(step.productTotalLayout, order.totals ?: emptyList())
        })
    }
}
