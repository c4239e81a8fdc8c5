/*
 * Shows the shipping methods for the current checkout and passes the user's choice on to a
 * ShippingMethodHandler. A result arrives in one of two ways: it is set through setShippingMethod,
 * or it is fetched from NetworkManager for the id given to setAddressId. Either way it is cached
 * in shippingMethod and rendered by populateShippingMethods into one radio button per method and a
 * matching price row. Both setters must be called before onCreateView, because that is where the
 * cached result is drawn and the request is sent. onStop drops a fetched result so that the next
 * view fetches it again.
 */
package com.elnono.shopping.fragment

import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.content.res.AppCompatResources
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.elnono.shopping.CheckoutActivity
import com.elnono.shopping.R
import com.elnono.shopping.databinding.FragmentShippingMethodBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.dialog.AppPreferences
import com.elnono.shopping.handlers.ShippingMethodHandler
import com.elnono.shopping.helper.DisplayUtils
import com.elnono.shopping.helper.Constants.PreferenceKeys
import com.elnono.shopping.model.ShippingMethodModel.ShippingMethod
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class ShippingMethodFragment : Fragment() {

    /**
     * Stays null until onCreateView inflates the layout, so any caller reading it before then gets
     * null.
     */
    var binding: FragmentShippingMethodBinding? = null
        private set

    /**
     * This name is passed to NetworkManager.getShippingMethods with each request.
     */
    private val functionName = "shippingMethod"

    /**
     * methodsContainer receives the radio group and costContainer receives one price row per
     * method, added in the same order as the buttons.
     */
    private var methodsContainer: LinearLayout? = null
    private var costContainer: LinearLayout? = null

    /**
     * It is rebuilt on every onCreateView and dismisses the progress dialog on both success and
     * failure.
     */
    private var shippingMethodCallback: Callback<ShippingMethod>? = null

    /**
     * Null means no request is made. This covers the guest case and the case where setAddressId
     * was never called.
     */
    private var addressId: String? = null

    private var shippingMethod: ShippingMethod? = null

    private var handler: ShippingMethodHandler? = null
    private var radioGroup: RadioGroup? = null

    /**
     * Makes the text from offset 32 to the end of gdpr_check_value a clickable link. Tapping it
     * opens a dialog with no title that shows the given HTML description in a WebView. A null
     * description loads an empty page.
     */
    private fun setGdprSpannable(mobikulGdprShippingMethodDescription: String?) {
        val gdpr_check_value = resources.getString(R.string.gdpr_check_value)
        val gdprText = SpannableString(gdpr_check_value)
        gdprText.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                val mDialog = Dialog(activity!!)
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                mDialog.setContentView(R.layout.terms_and_conditions_text)
                val webView = mDialog.findViewById<View>(R.id.webView) as WebView
                val webSettings = webView.settings
                webSettings.displayZoomControls = true
                // The dialog content is sized to the full screen width and height reported by
                // DisplayUtils.
                mDialog.findViewById<View>(R.id.container)!!.layoutParams = RelativeLayout.LayoutParams(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight())
                mDialog.findViewById<View>(R.id.close)!!.setOnClickListener { mDialog.dismiss() }
                // A failure in loadData is only printed, and the dialog still opens, showing an
                // empty page.
                try {
                    webView.loadData(mobikulGdprShippingMethodDescription ?: "", "text/html; charset=UTF-8", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The close control and button3 both just dismiss the dialog.
                mDialog.findViewById<View>(R.id.button3)!!.setOnClickListener { mDialog.dismiss() }
                mDialog.show()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }, 32, gdpr_check_value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding?.gdprCheckbox?.text = gdprText
        // Without LinkMovementMethod, taps on the ClickableSpan would never reach onClick.
        binding?.gdprCheckbox?.movementMethod = LinkMovementMethod.getInstance()

    }


    /**
     * The buttons and the prices come from two passes over the same groups in the same order. So
     * with groups [[A,B],[C]], buttons A,B,C line up with price rows A,B,C.
     */
    private fun populateShippingMethods(response: ShippingMethod) {

        run {
            if (response.getShippingMethodData() != null) {
                // The consent checkbox appears only when the stored app preference is "1" and the
                // response reports GDPR status 1. Any other combination hides it.
                if (context != null && AppPreferences.getGdprStatus(context!!) == "1" && response.getShippingMethodData()?.getGdprStatus() == 1) {
                    binding?.gdprCheckbox?.visibility = View.VISIBLE
                    setGdprSpannable(response.getShippingMethodData()?.getGdprDescription())
                } else {
                    binding?.gdprCheckbox?.visibility = View.GONE
                }

                val methodGroups = response.getShippingMethodData()?.getMethodGroups()
                // A second result for the same view replaces the methods and prices shown.
                radioGroup?.removeAllViews()
                costContainer!!.removeAllViews()

                // A null group list only makes the continue button unclickable. An empty list also
                // disables it. In both cases the error text is shown.
                if (methodGroups == null) {
                    binding?.continueButton?.isClickable = false
                    binding?.errorText?.visibility = View.VISIBLE
                } else {
                    if (methodGroups.isEmpty()) {
                        binding?.continueButton?.isClickable = false
                        binding?.continueButton?.isEnabled = false
                        binding?.errorText?.visibility = View.VISIBLE

                    } else {
                        binding?.continueButton?.isClickable = true
                        binding?.errorText?.visibility = View.GONE

                        for (i in methodGroups.indices) {
                            val methods = methodGroups[i].getMethods()

                            for (j in methods!!.indices) {
                                val radioButton = RadioButton(activity)
                                radioButton.text = methods[j].getLabel()
                                // The tag carries the method code, which the change listener reads
                                // back from the checked button.
                                radioButton.tag = methods[j].getCode()
                                radioGroup?.addView(radioButton)

                                // The listener is set again on each button, and every copy is the
                                // same lambda. It sends the checked method's code together with
                                // the current comment text, so the comment is read at the moment
                                // of selection, not when the buttons are built.
                                radioGroup?.setOnCheckedChangeListener { group, checkedId ->
                                    if (handler != null)
                                        handler!!.onShippingMethodSelected(group.findViewById<View>(checkedId)!!.tag as String, binding!!.comment.text.toString())
                                }

                            }
                        }
                    }


                    // Clearing the container detaches the radio group from a previous render.
                    // Otherwise addView would be given a view that already has a parent. The group
                    // is re-added even when it has no buttons.
                    if (methodsContainer!!.parent != null) {
                        methodsContainer!!.removeAllViews()
                    }
                    methodsContainer!!.addView(radioGroup)


                    for (i in methodGroups.indices) {
                        val methods = methodGroups[i].getMethods()
                        for (j in methods!!.indices) {

                            val textView = TextView(activity)
                            textView.textSize = 15f
                            textView.gravity = Gravity.LEFT
                            val params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            // The margins are raw pixel values, not dp.
                            params.setMargins(5, 15, 5, 5)
                            textView.layoutParams = params
                            textView.text = methods[j].getPrice()
                            costContainer!!.addView(textView)

                        }
                    }
                }
            }
        }

    }

    /**
     * It only caches the result. The result is drawn on the next onCreateView, and only if the
     * fragment is added by then.
     */
    open fun setShippingMethod(shippingMethod: ShippingMethod) {
        this.shippingMethod = shippingMethod
    }

    /**
     * "guest" becomes null, so onCreateView sends no request and relies on a result given through
     * setShippingMethod. For example, setAddressId("12") leads to a fetch for "12", while
     * setAddressId("guest") leads to none.
     */
    open fun setAddressId(id: String) {
        addressId = id
        if (id == "guest") {
            addressId = null
        }
    }

    /**
     * The radio group, the containers and the handler must all exist before any populate call,
     * because populateShippingMethods uses them with !!.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipping_method, container, false)
        radioGroup = RadioGroup(activity)
        methodsContainer = binding!!.shippingMethodLayout
        costContainer = binding!!.shippingMethodCostLayout
        handler = ShippingMethodHandler(activity!!)
        binding!!.setHandler(handler)
        handler!!.setBinding(binding!!)
        val isLoggedIn = activity!!.getSharedPreferences(PreferenceKeys.prefsName(), Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)

        // Marks the billing steps of the host activity's progress indicator as done. The cast
        // assumes the host is a CheckoutActivity.
        val drawablePaymentAddress1Image = AppCompatResources.getDrawable(activity!!, R.drawable.checkout_selected)
        (activity as CheckoutActivity).binding!!.billingPipeView.setBackgroundColor(Color.parseColor("#1D89E3"))
        (activity as CheckoutActivity).binding!!.billingPipeView1.setBackgroundColor(Color.parseColor("#1D89E3"))
        (activity as CheckoutActivity).binding!!.paymentAddress1Image.background = drawablePaymentAddress1Image
        (activity as CheckoutActivity).binding!!.paymentAddressImage.background = drawablePaymentAddress1Image

        shippingMethodCallback = object : Callback<ShippingMethod> {
            override fun onFailure(call: Call<ShippingMethod>, throwable: Throwable) {
                AlertDialogHelper.dismissSweetAlertBox()
            }

            // The body is stored before the isAdded check, so a response that arrives while
            // detached is still cached for the next view.
            override fun onResponse(call: Call<ShippingMethod>, response: Response<ShippingMethod>) {
                AlertDialogHelper.dismissSweetAlertBox()
                shippingMethod = response.body()
                if (isAdded) {
                    populateShippingMethods(shippingMethod!!)
                }
            }
        }

        // A cached result is drawn at once. The fetch below, when there is one, may replace it
        // when its response comes back.
        if (shippingMethod != null && isAdded) {
            populateShippingMethods(shippingMethod!!)
        }

        // The progress dialog opened here is closed by shippingMethodCallback, whether the request
        // succeeds or fails.
        if (addressId != null) {
            val alertDialogHelper = AlertDialogHelper()
            alertDialogHelper.showProgressDialog(activity!!)
            NetworkManager.getShippingMethods(activity!!,
                    functionName,
                    addressId!!,
                    CallbackWrapper(shippingMethodCallback, activity))
        }

        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Clearing the cached result means a view recreated after stop refetches instead of
        // showing stale methods. A guest's methods can't be refetched, so they are kept.
        if (addressId != null) shippingMethod = null
    }

}
