/*
 * Builds the login form from a LoginViewModel and a LoginHandler through data binding. Both
 * buttons are then wired by hand to that same handler, so the values the form fills in reach
 * onClickLogin as the model.
 */
package com.elnono.shopping

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.elnono.shopping.databinding.LoginBinding
import com.elnono.shopping.handlers.LoginHandler
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.LoginViewModel

/**
 * The login screen. It finishes once the customer is logged in, so the screen that opened it
 * comes back; a "productId" extra (from the login popup of a product's wishlist button) is put on
 * the wishlist first.
 */
class LoginActivity : BaseActivity() {

    var binding: LoginBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView inflates the layout and makes it the screen in one call; the binding's
        // views exist only after this.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        Navigator.setupToolbar(this, binding?.toolbar as Toolbar, getString(R.string.login_title), true)
        val model = LoginViewModel()
        val handler = LoginHandler(this)
        binding?.setViewModel(model)
        binding?.setHandler(handler)
        // The model passed here is the one the binding holds, so the handler reads what the user
        // typed.
        binding?.login?.setOnClickListener { handler.onClickLogin(it, model) }
        binding?.register?.setOnClickListener { handler.onClickRegister(it) }
    }
}
