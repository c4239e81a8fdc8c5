/*
 * Inflates binding classes straight from their layouts on a bare AppCompatActivity, with a stub
 * server running for the handlers that make requests. One test sets each binding's variables and
 * checks the views and clicks. The image card opens a view intent, the product cards show name,
 * seller and discount, and the shop form binds both ways and shows the server's answer on submit.
 * The other test only checks that each remaining layout inflates to the expected binding class.
 */
package com.elnono.shopping

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.design.button.MaterialButton
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import cn.pedant.SweetAlert.SweetAlertDialog
import com.elnono.shopping.databinding.*
import com.elnono.shopping.handlers.HomeHandlers
import com.elnono.shopping.handlers.ItemHandler2
import com.elnono.shopping.handlers.ShopHandler
import com.elnono.shopping.model.Item
import com.elnono.shopping.model.ProductItem3
import com.elnono.shopping.ui.ShopDetails
import com.google.gson.Gson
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
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/**
 * The binding classes no screen joins yet: each inflates from its layout through DataBindingUtil,
 * and those with variables show what they are given.
 */
@RunWith(RobolectricTestRunner::class)
class RemainingBindingsTest {
    /**
     * Nullable so that stopServer still runs without error when starting the server threw before
     * the field was set.
     */
    private var server: ShopServer? = null
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        server = ShopServer().start()
        // setup takes the activity through create, start and resume, so its layout inflater and
        // theme are ready.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * With no parent and no attach, each binding gets a detached view tree. The caller picks T,
     * and the cast fails if the layout's binding is of another class.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
            DataBindingUtil.inflate(activity.layoutInflater, layout, null, false)

    @Test
    fun bindingsWithVariablesShowTheirValues() {
        val image = inflate<ImageCardBinding>(R.layout.image_card)
        image.setItem(Item("http://127.0.0.1:8089/image/phone.png"))
        image.setHandler(ItemHandler2(activity))
        // executePendingBindings applies the variables at once instead of on the next frame, so
        // the views can be read right after.
        image.executePendingBindings()
        image.imageView.performClick()
        val view = shadowOf(activity).nextStartedActivity
        // Tapping the image asks the system to view the item's image address.
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("http://127.0.0.1:8089/image/phone.png", view.dataString)

        // The prices are strings with a dollar sign, written as ${'$'} so that Kotlin does not
        // read a template.
        val product = Gson().fromJson("""{"id": "103", "name": "Smartphone X2", "price": "${'$'}399.00",
            "specialPrice": "${'$'}349.00", "sellerName": "Gadget Corner", "wishlisted": false}""", ProductItem3::class.java)
        val sellerCard = inflate<ProductItemBinding2>(R.layout.product_item_seller)
        sellerCard.setProduct(product)
        sellerCard.executePendingBindings()
        assertEquals("Gadget Corner", sellerCard.sellerNameText.text.toString())
        assertEquals("Smartphone X2", sellerCard.productTitleText.text.toString())

        val card = inflate<ProductItemBinding4>(R.layout.product_item_card)
        card.setItem(product)
        card.setHandler(HomeHandlers(activity))
        card.setController(ItemController())
        card.executePendingBindings()
        assertEquals("Smartphone X2", card.titleText.text.toString())
        // A price of 399.00 with a special price of 349.00 is 50 off, about 12.5 %, and the card
        // shows it as -13%.
        assertEquals("-13%", card.discountText.text.toString())
        assertEquals(View.VISIBLE, card.discountText.visibility)
        // A guest's tap on the heart asks to log in first.
        card.productImage.performClick()
        val popup = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertEquals(activity.getString(R.string.product_item_wishlist_login), popup.contentText)

        val shop = inflate<ShopDetailsBinding>(R.layout.shop_details)
        val model = ShopDetails.ShopModel().apply { shopName = "Book Nook" }
        shop.setShopModel(model)
        shop.setHandler(ShopHandler(activity))
        shop.executePendingBindings()
        assertEquals("Book Nook", shop.shopNameEdit.text.toString())
        // Typing a description writes it into the model, and a changed model name reaches its
        // field on the next binding pass, so the form binds both ways.
        shop.descriptionEdit.setText("Cookbooks")
        assertEquals("Cookbooks", model.description)
        model.shopName = "Book Corner"
        shop.executePendingBindings()
        assertEquals("Book Corner", shop.shopNameEdit.text.toString())
        // A guest's submit gets the server's answer that a customer must log in.
        (shop.root as ViewGroup).getChildAt(2).let { it as MaterialButton }.performClick()
        // The toast comes after the server's reply, so the test waits for it.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please log in to save your shop details", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun everyOtherLayoutInflatesToItsBinding() {
        // Each layout is paired with the binding class it must produce, and none of these gets
        // variables.
        val layouts = mapOf(
                R.layout.camera_preview to CameraPreviewBinding::class.java,
                R.layout.directory_picker to DirectoryPickerBinding::class.java,
                R.layout.empty_layout to EmptyLayoutBinding::class.java,
                R.layout.featured_product to FeaturedProductBinding::class.java,
                R.layout.frame_container to FrameContainerBinding::class.java,
                R.layout.latest_products to LatestProductsBinding::class.java,
                R.layout.link_check_box to LinkCheckBoxBinding::class.java,
                R.layout.loading_dialog to LoadingDialogBinding::class.java,
                R.layout.main_activity to MainActivityBinding::class.java,
                R.layout.nav_drawer to NavDrawerBinding::class.java,
                R.layout.notify_others to NotifyOthersBinding::class.java,
                R.layout.ok_layout to OkLayoutBinding::class.java,
                R.layout.relative_layout to RelativeLayoutBinding::class.java,
                R.layout.seller_orders to SellerOrdersBinding::class.java,
                R.layout.tab_pager to TabPagerBinding::class.java,
                R.layout.view_product to ViewProductBinding::class.java,
                R.layout.toolbar to ToolbarBinding::class.java,
                R.layout.dashboard_tabs to DashboardBinding::class.java,
                R.layout.filter_item to FilterItemBinding::class.java,
                R.layout.item_filter to ItemFilterBinding::class.java)
        for ((layout, type) in layouts) {
            val binding = inflate<ViewDataBinding>(layout)
            binding.executePendingBindings()
            // The class is checked with isInstance because inflate is only asked for a
            // ViewDataBinding here.
            assertTrue(type.isInstance(binding))
        }
        val main = inflate<MainActivityBinding>(R.layout.main_activity)
        // The included bottom navigation and the app bar are siblings under one parent.
        assertTrue(main.bottomNavigation.root.parent === (main.appBarLayout.parent))
    }
}
