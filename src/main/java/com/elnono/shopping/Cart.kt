/*
 * Shows the server's cart for this session and keeps a local copy of its lines. loadCart sends the
 * request through CallbackWrapper with cartCallback. A reply goes to showCart, while a failure
 * goes to showKeptCart; both end in showItems, which chooses between the list and the empty-cart
 * view and builds the adapter. showCart also rewrites the stored count, the totals rows and the
 * header texts. onCreate sets the binding and handler, and every other method relies on them being
 * set, using !!.
 */
package com.elnono.shopping

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.View
import android.widget.Toast
import com.elnono.shopping.adapter.CartAdapter
import com.elnono.shopping.adapter.CartTotalAdapter
import com.elnono.shopping.databinding.CartBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.dialog.AppPreferences
import com.elnono.shopping.handlers.CartHandler
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.CartData
import com.elnono.shopping.model.CartItem
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import com.elnono.shopping.roomdatabase.AddToCartProduct
import com.elnono.shopping.roomdatabase.AppDataBase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The cart as the server keeps it for the session: its lines, totals, coupon and voucher codes.
 * Every answer about the cart redraws the screen and stores the cart count the badges show; the
 * lines are also kept in Room, and shown from there when the server can't be reached.
 */
class Cart : BaseActivity() {

    var binding: CartBinding? = null
    private var handler: CartHandler? = null

    /** Takes every answer about the cart: the cart's own, and those of the changes made on it. */
    var cartCallback: Callback<CartData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart)
        Navigator.setupToolbar(this, binding!!.toolbar.findViewById<Toolbar>(R.id.toolbar), getString(R.string.cart_title), true)
        handler = CartHandler(this)
        binding!!.setHandler(handler)
        // executePendingBindings applies the handler variable now rather than on the next frame.
        binding!!.executePendingBindings()
        binding!!.rvCartItemList.layoutManager = LinearLayoutManager(this)
        // The retry button that showKeptCart reveals simply repeats the whole load.
        binding!!.errorButton.setOnClickListener { loadCart() }
        cartCallback = object : Callback<CartData> {
            override fun onResponse(call: Call<CartData>, response: Response<CartData>) {
                showCart(response.body())
            }

            override fun onFailure(call: Call<CartData>, t: Throwable) {
                showKeptCart()
            }
        }
        loadCart()
    }

    fun loadCart() {
        // The spinner is hidden again by showCart or showKeptCart, whichever the answer reaches.
        binding!!.mainProgressBar.visibility = View.VISIBLE
        NetworkManager.getCart(this, CallbackWrapper(cartCallback, this))
    }

    /** A status-1 answer only shows its message; the cart on screen stays as it was. */
    fun showCart(data: CartData?) {
        val binding = binding!!
        binding.mainProgressBar.visibility = View.GONE
        // Retrofit gives a null body for an unsuccessful HTTP answer, so that case falls back to
        // the kept lines just like a network failure.
        if (data == null) {
            showKeptCart()
            return
        }
        // A non-zero status stops here: the stored count, the Room copy and the lines on screen
        // keep their last values, and only the spinner is hidden.
        if (data.status != 0) {
            AlertDialogHelper().showErrorPopUp(this, "", data.message ?: "")
            return
        }
        binding.errorText.visibility = View.GONE
        binding.errorButton.visibility = View.GONE
        AppPreferences.setCount(this, data.cartCount.toString())
        val items = data.items ?: emptyList()
        // The Room copy is replaced before drawing, so showKeptCart later shows exactly this
        // answer's lines; an empty cart leaves the table empty.
        keepCart(items)
        showItems(items)
        // Old rows are removed first; without this, each answer would add its totals below the
        // previous ones.
        binding.linearLaoyutCartTotals.removeAllViews()
        CartTotalAdapter.addRows(binding.linearLaoyutCartTotals, data.totals ?: emptyList())
        binding.itemsOnTop.text = getString(R.string.cart_items, data.cartCount)
        // The last totals row is taken as the grand total shown at the top.
        binding.totalAmountOnTop.text = getString(R.string.cart_total_on_top, data.totals?.lastOrNull()?.value)
        binding.outOfStockError.visibility = if (data.hasError == true) View.VISIBLE else View.GONE
        binding.emptyCartText.text = data.message
        // When there are lines on screen, the message goes to a toast; when there are none, it is
        // shown only in emptyCartText.
        if (items.isNotEmpty() && data.message != null) {
            Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showItems(items: List<CartItem>) {
        val binding = binding!!
        binding.svParent.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        // The empty-cart view is found by id with !!, so the layout must contain
        // empty_cart_layout.
        findViewById<View>(R.id.empty_cart_layout)!!.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.proceedToCheckoutButton.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        binding.rvCartItemList.adapter = CartAdapter(items, handler!!)
    }

    private fun keepCart(items: List<CartItem>) {
        val dao = AppDataBase.getAppDataBaseInstance(this).getAddToCartDao()
        dao.deleteAll()
        dao.insertAll(items.map {
            AddToCartProduct().apply {
                productId = it.productId
                name = it.name
                imageUrl = it.imgUrl
                quantity = it.quantity
                subTitle = it.subTitle
            }
        })
    }

    /** Without the server: the lines last kept, with the error and its retry button; no checkout. */
    private fun showKeptCart() {
        val binding = binding!!
        binding.mainProgressBar.visibility = View.GONE
        binding.errorText.text = getString(R.string.cart_offline)
        binding.errorText.visibility = View.VISIBLE
        binding.errorButton.visibility = View.VISIBLE
        // Only these five fields are restored; every other CartItem field keeps its default.
        showItems(AppDataBase.getAppDataBaseInstance(this).getAddToCartDao().getAll().map {
            CartItem().apply {
                productId = it.productId
                name = it.name
                imgUrl = it.imageUrl
                quantity = it.quantity
                subTitle = it.subTitle
            }
        })
        binding.linearLaoyutCartTotals.removeAllViews()
        // Totals and checkout are hidden because the kept lines have no server figures behind
        // them.
        binding.proceedToCheckoutButton.visibility = View.GONE
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The cart action is hidden while already on this screen.
        menu?.findItem(R.id.action_cart)?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }
}
