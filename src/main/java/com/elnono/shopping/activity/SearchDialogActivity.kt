/*
 * Search screen whose single RecyclerView shows either recent searches from the local Room
 * database or the server's results for the current query. search trims the text and stores it in
 * mQuery. It moves the query to the newest place among the recent searches by deleting it and then
 * inserting it, and it fetches products using the handler's sort. The lambda given to
 * CategoryHandler reruns search with mQuery. The layout manager switches between a single column
 * for recent searches and a two-column grid for results.
 */
package com.elnono.shopping.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.elnono.shopping.BaseActivity
import com.elnono.shopping.R
import com.elnono.shopping.adapter.ViewMoreAdapter
import com.elnono.shopping.databinding.CategoryListBinding
import com.elnono.shopping.databinding.RecentSearchItemBinding
import com.elnono.shopping.handlers.CategoryHandler
import com.elnono.shopping.handlers.RecentSearchHandler
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.productlist.SearchResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import com.elnono.shopping.roomdatabase.AppDataBase
import com.elnono.shopping.roomdatabase.RecentSearchEntity
import com.elnono.shopping.roomdatabase.RecentSearchListData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Search: the box in the toolbar, the recent searches until a search runs, then the server's
 * matching products, which the sort button orders. Every search run becomes the newest recent one.
 */
class SearchDialogActivity : BaseActivity() {
    lateinit var mBinding: CategoryListBinding
    lateinit var mHandler: CategoryHandler
    private lateinit var mSearchInput: EditText
    /**
     * The last non-blank trimmed query; null until the first search.
     */
    private var mQuery: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.category_list)
        Navigator.setupToolbar(this, mBinding.toolbarView as Toolbar, "", true)
        // Does nothing before the first search, because mQuery is still null.
        mHandler = CategoryHandler(this, { mQuery?.let { search(it) } })
        mBinding.setHandler(mHandler)
        // The search box is inside the toolbar layout; !! fails at once if it is absent.
        mSearchInput = mBinding.toolbarView.findViewById<EditText>(R.id.search_input)!!
        // Returns true only for the search action, which consumes it; other actions get their
        // default handling.
        mSearchInput.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(view.text.toString())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        showRecentSearches()
    }

    private fun showRecentSearches() {
        // Fetches at most RECENT_SEARCHES entries. The DAO returns the list directly, so the query
        // runs on this thread.
        val searches = AppDataBase.getAppDataBaseInstance(this).getRecentSearchDao().getRecentSearches(RECENT_SEARCHES)
        mBinding.viewList.layoutManager = LinearLayoutManager(this)
        mBinding.viewList.adapter = RecentSearchAdapter(searches, RecentSearchHandler(this))
    }

    /** Runs the search for query, and keeps it as the newest recent search. */
    fun search(query: String) {
        val text = query.trim()
        // Blank input is ignored: no request is made and mQuery keeps its previous value.
        if (text.isEmpty()) return
        mQuery = text
        // For example, "  shoes " trims to "shoes", which differs from the box, so the box is
        // rewritten to "shoes". Equal text is left alone, so the box is not reset.
        if (mSearchInput.text.toString() != text) mSearchInput.setText(text)
        val recentSearches = AppDataBase.getAppDataBaseInstance(this).getRecentSearchDao()
        // Deleting first keeps one entry per text, so a repeated search moves to the newest place
        // instead of appearing twice.
        recentSearches.delete(text)
        recentSearches.insert(RecentSearchListData().apply { searchText = text })
        mBinding.requestProgress.visibility = View.VISIBLE
        mBinding.notificationLayout.visibility = View.GONE
        NetworkManager.searchProducts(this, text, mHandler.sort, CallbackWrapper(object : Callback<SearchResponse> {
            override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>) {
                mBinding.requestProgress.visibility = View.GONE
                val body = response.body()
                // A null body or a nonzero status shows the server's message, or a generic one
                // when there is none. The list already shown stays in place.
                if (body == null || body.status != 0) {
                    showMessage(body?.message ?: getString(R.string.browse_request_failed))
                    return
                }
                // The sort options are taken from every successful response.
                mHandler.sortOptions = body.sortOptions.orEmpty()
                val products = ArrayList(body.products.orEmpty())
                mBinding.viewList.layoutManager = GridLayoutManager(this@SearchDialogActivity, 2)
                mBinding.viewList.adapter = ViewMoreAdapter(this@SearchDialogActivity, products)
                // The sort button is shown only when there are results to order.
                mBinding.fab.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
                if (products.isEmpty()) {
                    showMessage(getString(R.string.browse_no_search_results, text))
                }
            }

            override fun onFailure(call: Call<SearchResponse>, t: Throwable) {
                mBinding.requestProgress.visibility = View.GONE
                showMessage(getString(R.string.browse_request_failed))
            }
        }, this))
    }

    private fun showMessage(message: String) {
        mBinding.notificationMessage.text = message
        mBinding.notificationLayout.visibility = View.VISIBLE
    }

    /**
     * Binds each stored recent search to a row with one shared RecentSearchHandler.
     */
    private class RecentSearchAdapter(private val searches: List<RecentSearchEntity>, private val handler: RecentSearchHandler) :
            RecyclerView.Adapter<RecentSearchAdapter.Holder>() {

        class Holder(val binding: RecentSearchItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
                Holder(RecentSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.setItem(searches[position])
            holder.binding.setListener(handler)
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int = searches.size
    }

    companion object {
        /**
         * The largest number of recent searches read from the database.
         */
        private const val RECENT_SEARCHES = 10
    }
}
