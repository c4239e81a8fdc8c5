/*
 * Loads the products of the category given by the "id" extra and shows them in one RecyclerView,
 * as rows or as a two-column grid. Each request sends the handler's current sort and manufacturer.
 * The answer refills the handler's sort options and manufacturers and replaces mProducts.
 * CategoryHandler gets two actions: loadProducts asks the server again, and showProducts only
 * rebuilds the layout from the products already held. A failed request, an error status or an
 * empty list shows a message in errorText.
 */
package com.elnono.shopping

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnono.shopping.databinding.CategoryBinding
import com.elnono.shopping.databinding.ProductDetailBinding
import com.elnono.shopping.databinding.ProductListItemBinding
import com.elnono.shopping.handlers.CategoryHandler
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.productlist.ProductListResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The products of a category and of its subcategories (extras "id" and "CATEGORY_NAME"), as a list
 * or a two-column grid, in the order and of the brand chosen through CategoryHandler.
 */
class CategoryActivity : BaseActivity() {
    /**
     * Both are set in onCreate before the first request, which reads the sort and manufacturer
     * from mHandler.
     */
    lateinit var mBinding: CategoryBinding
    lateinit var mHandler: CategoryHandler
    /**
     * The last loaded list, kept so showProducts can switch between list and grid without a new
     * request; it is empty until the first good answer.
     */
    private var mProducts: List<Product> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_category)
        // A missing "CATEGORY_NAME" extra gives an empty title rather than null.
        Navigator.setupToolbar(this, mBinding.toolbar as Toolbar, intent.getStringExtra("CATEGORY_NAME") ?: "", true)
        mHandler = CategoryHandler(this, { loadProducts() }, { showProducts() })
        mBinding.setHandler(mHandler)
        // This must come after the handler is made, because the request reads mHandler.sort and
        // mHandler.manufacturer.
        loadProducts()
    }

    private fun loadProducts() {
        mBinding.listcategoryRequestBar.visibility = View.VISIBLE
        // A reload hides the previous message, so an old error never stays over new results.
        mBinding.errorText.visibility = View.GONE
        NetworkManager.getCategoryProducts(this, intent.getStringExtra("id"), mHandler.sort, mHandler.manufacturer,
                CallbackWrapper(object : Callback<ProductListResponse> {
                    override fun onResponse(call: Call<ProductListResponse>, response: Response<ProductListResponse>) {
                        mBinding.listcategoryRequestBar.visibility = View.GONE
                        val body = response.body()
                        // A missing body and any status other than 0 both count as failure; the
                        // server's message is used when there is one. The earlier products and
                        // options stay on screen.
                        if (body == null || body.status != 0) {
                            showError(body?.message ?: getString(R.string.browse_request_failed))
                            return
                        }
                        // Null lists from the server become empty, so the handler never holds null
                        // options.
                        mHandler.sortOptions = body.sortOptions.orEmpty()
                        mHandler.manufacturers = body.manufacturers.orEmpty()
                        mProducts = body.products.orEmpty()
                        // The layout is rebuilt even for an empty answer, so the old products go;
                        // the empty message then shows in their place.
                        showProducts()
                        if (mProducts.isEmpty()) {
                            showError(getString(R.string.browse_no_products))
                        }
                    }

                    override fun onFailure(call: Call<ProductListResponse>, t: Throwable) {
                        // A transport failure has no body, so only the generic message can be
                        // shown.
                        mBinding.listcategoryRequestBar.visibility = View.GONE
                        showError(getString(R.string.browse_request_failed))
                    }
                }, this))
    }

    private fun showError(message: String) {
        mBinding.errorText.text = message
        mBinding.errorText.visibility = View.VISIBLE
    }

    /** Lays the products out as the handler says: grid cards or list rows. */
    private fun showProducts() {
        mBinding.viewSwitcherButton.isSelected = mHandler.isGrid
        // A new layout manager on every call; the grid uses 2 columns.
        mBinding.myRecyclerView.layoutManager = if (mHandler.isGrid) GridLayoutManager(this, 2) else LinearLayoutManager(this)
        // A new adapter is needed as well, because the adapter's item types depend on
        // handler.isGrid and the views made for the old mode can't be reused.
        mBinding.myRecyclerView.adapter = ProductAdapter(mProducts, mHandler)
    }

    private class ProductAdapter(private val products: List<Product>, private val handler: CategoryHandler) :
            RecyclerView.Adapter<ProductAdapter.Holder>() {

        class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * The view type is the layout resource id itself, so onCreateViewHolder can inflate
         * viewType directly; every item has the same type because isGrid is the same for all of
         * them.
         */
        override fun getItemViewType(position: Int): Int = if (handler.isGrid) R.layout.product_detail else R.layout.product_list_item

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
                Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

        /**
         * The binding's class tells which layout was inflated; both layouts get the same product
         * and handler. executePendingBindings applies them at once, so a recycled view never shows
         * the previous product for a frame.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val binding = holder.binding
            if (binding is ProductDetailBinding) {
                binding.setProduct(products[position])
                binding.setHandler(handler)
            } else if (binding is ProductListItemBinding) {
                binding.setProduct(products[position])
                binding.setHandler(handler)
            }
            binding.executePendingBindings()
        }

        override fun getItemCount(): Int = products.size
    }
}
