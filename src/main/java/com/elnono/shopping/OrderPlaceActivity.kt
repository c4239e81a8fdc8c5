/*
 * Confirms a placed order by showing a heading and an HTML message taken from the launching
 * intent's extras. It also resets the stored cart count to "0". The continue button opens
 * MainActivity with "updateHome" set, and back press opens a new MainActivity without it.
 */
package com.elnono.shopping

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.Html
import android.view.Menu
import com.elnono.shopping.databinding.OrderPlacedBinding
import com.elnono.shopping.helper.Constants
import com.elnono.shopping.helper.Navigator

class OrderPlaceActivity : BaseActivity() {

    lateinit var binding: OrderPlacedBinding


    override fun onBackPressed() {
        // super already finishes this activity, so the user lands on a new MainActivity rather
        // than the previous screen.
        super.onBackPressed()
        val intent = Intent(this, MainActivity::class.java)
        finish()
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_placed)
        // The activity must be started with extras; without them the !! throws.
        binding.headingText.text = this.intent.extras!!.getString("heading")
        // The message is rendered as HTML, so its markup shows as formatting.
        binding.messageText.text = Html.fromHtml(this.intent.extras!!.getString("message"))
        val toolbar = binding.toolbarDivider?.findViewById<Toolbar>(R.id.toolbar)
        Navigator.setupToolbar(this, toolbar, getString(R.string.order_placed), true)
        // Zeroing "cartItems" makes the cart badge read empty after the order.
        Navigator.editPreferences(this, Constants.PreferenceKeys.prefsName()) { putString("cartItems", "0") }
        binding.continueButton.setOnClickListener {
            Navigator.navigateTo(this, MainActivity::class.java) {
                putExtra("updateHome", true)
            }
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Assumes the inflated menu contains all three items; a missing one makes findItem return
        // null and this line throw.
        menu.findItem(R.id.action_cart).isVisible = false
        menu.findItem(R.id.action_bell).isVisible = false
        menu.findItem(R.id.search).isVisible = false
        return true
    }
}
