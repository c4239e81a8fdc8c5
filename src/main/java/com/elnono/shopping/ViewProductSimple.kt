/*
 * Loads one product from the server and builds its page. The data-bound part is set through
 * setProductDetails, and the pictures, tier prices, custom options and similar products are filled
 * into layouts by hand in showProduct. The scroll view stays hidden until that build is done, and
 * each section is cleared before it is filled. Add to cart sends the quantity field, which the
 * quantity button raises; a success stores the new cart count in AppPreferences and redraws the
 * toolbar badge from there, as onCreateOptionsMenu and onResume also do. The currency menu item
 * opens a dialog of currency rows whose taps go to CurrencyHandler.
 */
package com.elnono.shopping

import android.app.Activity
import android.databinding.DataBindingUtil
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.elnono.shopping.adapter.ProductImageAdapter
import com.elnono.shopping.adapterModel.CurrencyAdapterModel
import com.elnono.shopping.databinding.LanguageLayoutBinding
import com.elnono.shopping.databinding.ProductSmallImageBinding
import com.elnono.shopping.databinding.SimilarProductsBinding
import com.elnono.shopping.databinding.SimpleProductBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.dialog.AppPreferences
import com.elnono.shopping.dialog.ImageBindingAdapter
import com.elnono.shopping.dialog.MakeToast
import com.elnono.shopping.fragment.ProductDescriptionSheet
import com.elnono.shopping.fragment.ProductDetailFeature
import com.elnono.shopping.handlers.CurrencyHandler
import com.elnono.shopping.handlers.ItemHandler
import com.elnono.shopping.handlers.ProductClickHandler
import com.elnono.shopping.helper.Constants
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.Banner
import com.elnono.shopping.model.CartData
import com.elnono.shopping.model.Product
import com.elnono.shopping.model.product.ProductDetail
import com.elnono.shopping.model.response.CurrencyResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import com.elnono.shopping.roomdatabase.AppDataBase
import com.elnono.shopping.roomdatabase.RecentViewedEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The product page (SimpleProductBinding): the product with the "productId" extra as the server
 * sends it, its pictures, options row, similar products and actions. Viewing it records it among
 * the recently viewed products.
 */
class ViewProductSimple : BaseActivity() {

    lateinit var binding: SimpleProductBinding
    /**
     * Null until showProduct runs, so the cart, description and features clicks do nothing before
     * the product loads.
     */
    var product: ProductDetail? = null
    /**
     * Created in onCreate and shared by the binding and by the picture pager's adapter.
     */
    private lateinit var handler: ItemHandler
    /** How many items add to cart puts in the cart. */
    private var quantity = 1

    companion object {
        /** Opens the page of the product with this id; its name titles the page while it loads. */
        fun open(activity: Activity, productId: String?, productName: String?) {
            // The name is passed along so onCreate can title the toolbar before the product loads;
            // a null name gives an empty title.
            Navigator.navigateTo(activity, ViewProductSimple::class.java) {
                putExtra("productId", productId)
                putExtra("productName", productName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_product_simple)
        Navigator.setupToolbar(this, binding.toolbarView as Toolbar, intent.getStringExtra("productName") ?: "", true)
        handler = ItemHandler(this)
        binding.setActionHandler(handler)
        // Reads product and quantity at click time; a click before loading passes a null id, and
        // addToCart returns at once.
        binding.addToCartLL.setOnClickListener { addToCart(product?.id, quantity) }
        // Each tap adds 1 through changeQuantity, which also redraws the count.
        binding.actionOptionsBinding!!.root.findViewById<View>(R.id.qty_add)!!.setOnClickListener { changeQuantity(1) }
        binding.descriptionLayout.setOnClickListener {
            // The sheet is given the loaded product before it is shown; with no product loaded,
            // the click does nothing.
            product?.let { ProductDescriptionSheet().apply { setProductDetail(it) }.show(supportFragmentManager, "description") }
        }
        binding.featureLayout.setOnClickListener {
            product?.let { ProductDetailFeature().apply { setProductDetail(it) }.show(supportFragmentManager, "features") }
        }
        loadProduct()
    }

    private fun loadProduct() {
        // The progress bar shows and the content hides until showProduct makes the content visible
        // again.
        binding.progressBar.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        NetworkManager.getProduct(this, intent.getStringExtra("productId"), CallbackWrapper(object : Callback<ProductDetail> {
            override fun onResponse(call: Call<ProductDetail>, response: Response<ProductDetail>) {
                binding.progressBar.visibility = View.GONE
                val body = response.body()
                // Only status 0 counts as success. A missing body or any other status shows the
                // server's message, or a fixed fallback, in a popup, and the content stays hidden.
                if (body?.status == 0) {
                    showProduct(body)
                } else {
                    AlertDialogHelper().showErrorPopUp(this@ViewProductSimple, "", body?.message ?: getString(R.string.product_load_failed))
                }
            }

            override fun onFailure(call: Call<ProductDetail>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                showNoNetwork(this@ViewProductSimple)
            }
        }, this))
    }

    private fun showProduct(detail: ProductDetail) {
        // Stored first, so the click handlers set up in onCreate work from this point on.
        product = detail
        binding.setProductDetails(detail)
        binding.executePendingBindings()
        findViewById<TextView>(R.id.title)?.text = detail.name
        binding.shortDescriptionText.text = detail.shortDescription
        binding.sellerNameText.text = detail.sellerName
        binding.noOfReviewsText.text = detail.showReview()
        // A null isWishlisted counts as not wishlisted.
        binding.wishlistIcon.setImageResource(if (detail.isWishlisted == true) R.drawable.wishlist_selected else R.drawable.wishlist_v3_unselected)
        ImageBindingAdapter.loadImage(binding.actionOptionsBinding!!.thumbnailImage, detail.image)
        showImages(detail.images.orEmpty())
        // Each tier becomes one text line, with a missing quantity shown as 0.
        showLines(binding.tierPricesStyleLayout, binding.tierPricesLayout, detail.tierPrices.orEmpty()
                .map { getString(R.string.product_tier_price, it.quantity ?: 0, it.price) })
        // Each option becomes one line holding its title and its values joined with commas; values
        // S and M become "S, M".
        showLines(binding.customOptionLLOuter, binding.customOptionLL, detail.customOptions.orEmpty()
                .map { getString(R.string.product_custom_option, it.title, it.values.orEmpty().joinToString(", ")) })
        showSimilarProducts(detail.relatedProducts.orEmpty())
        binding.scrollView.visibility = View.VISIBLE
        // Recorded only after the page is shown, so a failed load never enters the recently viewed
        // list.
        recordRecentViewed(detail)
    }

    /** The pager of pictures, and a row of small ones that turn it to theirs. */
    private fun showImages(images: List<Banner>) {
        binding.bannerPager.adapter = ProductImageAdapter(images, handler)
        binding.smallImageButtonLayout.removeAllViews()
        // The index is captured for each picture, so tapping the third small image turns the pager
        // to item 2.
        for (i in images.indices) {
            val small = ProductSmallImageBinding.inflate(layoutInflater)
            ImageBindingAdapter.loadImage(small.smallImage, images[i].imageUrl)
            small.root.setOnClickListener { binding.bannerPager.currentItem = i }
            binding.smallImageButtonLayout.addView(small.root)
        }
    }

    /** A line of text each in the layout (tier prices, custom options), its section shown when there are any. */
    private fun showLines(section: View, layout: LinearLayout, lines: List<String>) {
        // An empty list hides the whole section, heading included; the layout is still cleared
        // below.
        section.visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
        layout.removeAllViews()
        for (text in lines) {
            val line = TextView(this)
            line.text = text
            layout.addView(line)
        }
    }

    private fun showSimilarProducts(products: List<Product>) {
        // The heading hides when there are no similar products.
        binding.relatedProductText.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
        binding.relatedProductLayout.removeAllViews()
        val clickHandler = ProductClickHandler(this)
        for (similar in products) {
            // Inflated with attachToParent true, so each card is already in relatedProductLayout;
            // one ProductClickHandler serves all the cards.
            val card = SimilarProductsBinding.inflate(layoutInflater, binding.relatedProductLayout, true)
            card.setModel(similar)
            card.setHandler(clickHandler)
            card.executePendingBindings()
        }
    }

    /** Keeps the product first among the recently viewed ones in the app's database. */
    private fun recordRecentViewed(detail: ProductDetail) {
        val dao = AppDataBase.getAppDataBaseInstance(this).getDao()
        // Deleting by id before inserting replaces the product's earlier row instead of adding a
        // second one.
        dao.deleteRecentViewed(detail.id)
        dao.insertRecentViewed(RecentViewedEntity().apply {
            productId = detail.id
            name = detail.name
            image = detail.image
            price = detail.price
            specialPrice = detail.specialPrice
            domiantColor = detail.dominantColor
        })
    }

    fun changeQuantity(by: Int) {
        // max keeps the quantity at 1 or more; at 1, a change of -1 leaves it at 1.
        quantity = Math.max(1, quantity + by)
        binding.actionOptionsBinding!!.root.findViewById<TextView>(R.id.qty_count)!!.text = quantity.toString()
    }

    /** Puts quantity items of the product in the session's cart; the cart count and badge follow. */
    fun addToCart(productId: String?, quantity: Int) {
        // With no product loaded there is nothing to send, and no progress dialog is opened.
        if (productId == null) return
        AlertDialogHelper().showProgressDialog(this)
        NetworkManager.addToCart(this, productId, quantity, CallbackWrapper(object : Callback<CartData> {
            override fun onResponse(call: Call<CartData>, response: Response<CartData>) {
                // Both callbacks dismiss the progress dialog first, so it never stays open after
                // an answer or a failure.
                AlertDialogHelper.dismissSweetAlertBox()
                val body = response.body()
                if (body?.status == 0) {
                    // The new count is stored before redrawing, because updateCartBadge reads it
                    // back from AppPreferences.
                    AppPreferences.setCount(this@ViewProductSimple, body.cartCount?.toString())
                    updateCartBadge()
                    MakeToast().shortToast(this@ViewProductSimple, body.message)
                } else {
                    AlertDialogHelper().showErrorPopUp(this@ViewProductSimple, "", body?.message ?: getString(R.string.product_request_failed))
                }
            }

            override fun onFailure(call: Call<CartData>, t: Throwable) {
                AlertDialogHelper.dismissSweetAlertBox()
                AlertDialogHelper().showErrorPopUp(this@ViewProductSimple, "", getString(R.string.product_request_failed))
            }
        }, this))
    }

    private fun updateCartBadge() {
        // Does nothing while cartMenuItem is null; onCreateOptionsMenu calls this again after
        // inflating the menu.
        val cartItem = cartMenuItem ?: return
        // The cast requires the cart icon to be a LayerDrawable, and the count drawn on it comes
        // from AppPreferences.
        CartBadge.update(this, cartItem.icon as LayerDrawable, AppPreferences.getCartCount(this, Constants.PreferenceKeys.cartCountKey()))
    }

    /** The shop's currencies; a tap on one switches the session to it (CurrencyHandler). */
    fun showCurrencies() {
        NetworkManager.getCurrencies(this, CallbackWrapper(object : Callback<CurrencyResponse> {
            override fun onResponse(call: Call<CurrencyResponse>, response: Response<CurrencyResponse>) {
                val body = response.body()
                // No body, or any status but 0, opens no dialog.
                if (body?.status != 0) return
                val list = LinearLayout(this@ViewProductSimple)
                list.orientation = LinearLayout.VERTICAL
                val currencyHandler = CurrencyHandler(this@ViewProductSimple)
                for (currency in body.currencies.orEmpty()) {
                    val row = LanguageLayoutBinding.inflate(layoutInflater)
                    // Each row is given the selected currency code and a label of symbol, space,
                    // code, such as "$ USD".
                    row.setItem(CurrencyAdapterModel(currency.code, body.selected, currency.title, currency.symbol + " " + currency.code))
                    row.setHandler(currencyHandler)
                    row.executePendingBindings()
                    // Rows are stacked at full width in a vertical LinearLayout, which becomes the
                    // dialog's view.
                    list.addView(row.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
                AlertDialog.Builder(this@ViewProductSimple).setTitle(R.string.product_currency).setView(list).show()
            }

            override fun onFailure(call: Call<CurrencyResponse>, t: Throwable) {
                showNoNetwork(this@ViewProductSimple)
            }
        }, this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.product_menu, menu)
        // The badge is drawn here as well as in onResume, so it shows once the menu first exists.
        updateCartBadge()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the currency item is handled here; every other item goes to the superclass.
        if (item.itemId == R.id.action_currency) {
            showCurrencies()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Redrawn on return, so a cart count changed on another screen shows here; before the menu
        // exists this does nothing.
        updateCartBadge()
    }
}
