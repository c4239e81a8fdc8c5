/*
 * Shows a paged list of reviews for the item whose id arrives in the intent, under a toolbar
 * titled from the intent. onCreate requests the first page, and setReview builds the adapter from
 * it and attaches a scroll listener. That listener requests each following page through
 * makeLazyCall, which appends to the same adapter. The fields page, loading, currentTotal and
 * totalReview are shared between the scroll listener and both callbacks, and together they keep
 * one page request in flight at a time.
 */
package com.elnono.shopping.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import com.elnono.shopping.BaseActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.elnono.shopping.R
import com.elnono.shopping.adapter.ReviewListAdapter
import com.elnono.shopping.databinding.ActivityReviewListBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.ReviewListModel.Review
import com.elnono.shopping.model.ReviewListModel.ReviewListModel
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Review_List : BaseActivity() {

    private lateinit var mBinding: ActivityReviewListBinding
    /**
     * Total number of reviews as reported by the first page; paging stops once currentTotal
     * reaches it.
     */
    var totalReview: Int= 0
    /**
     * Count of reviews already handed to the adapter, which is also the adapter position just past
     * the last loaded review.
     */
    var currentTotal: Int= 0
    /**
     * True while a follow-up page request is outstanding, so further scrolling does not start a
     * second one.
     */
    var loading: Boolean= false
    var mAdapter: ReviewListAdapter? = null
    /**
     * Page number sent to the server; the first request uses 1.
     */
    var page: Int = 1
    /**
     * Page size sent with every request.
     */
    var limit: Int = 10

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_review__list)
        setSupportActionBar(mBinding.toolbarLayout!!.findViewById<View>(R.id.toolbar) as Toolbar)
        val title = mBinding.toolbarLayout?.findViewById<View>(R.id.title) as TextView
        title.text = intent.getStringExtra("title")
        makeApiCall()
    }

    override
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) button goes back, and the event is still passed on to the superclass
        // afterwards.
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun makeApiCall() {
        val callback = object : Callback<ReviewListModel> {
            override
            fun onFailure(call: Call<ReviewListModel>?, t: Throwable?) {
                AlertDialogHelper.dismissSweetAlertBox()
            }

            override
            fun onResponse(call: Call<ReviewListModel>?, response: Response<ReviewListModel>?) {
                AlertDialogHelper.dismissSweetAlertBox()
                if (response?.body()?.status == 1) return
                if (response?.body()?.reviews.isNullOrEmpty()) return
                // Only this first response sets the total; later pages do not update it.
                totalReview = response?.body()?.total?.toInt()!!
                currentTotal = response?.body()?.reviews?.size!!
                setReview(response?.body()?.reviews!!)
            }
        }
        AlertDialogHelper().showProgressDialog(this)
        NetworkManager.getReviews(this, intent.getStringExtra("id"), page.toString(), limit.toString(), CallbackWrapper(callback, this))
    }

    private fun setReview(reviews: ArrayList<Review>) {
        mAdapter = ReviewListAdapter(this, reviews)
        mBinding.recyclerview.adapter = mAdapter
        Navigator.setupLinearLayout(mBinding.recyclerview, this, RecyclerView.VERTICAL)
        mBinding.recyclerview.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override
            fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With a limit of 10 and a total of 25, the first page fills positions 0 to 9.
                // Seeing position 9 requests page 2 and currentTotal becomes 20. Seeing 19
                // requests page 3 and currentTotal becomes 25, after which no more pages are asked
                // for.
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = lm.findLastVisibleItemPosition()
                // load the next page once the last loaded review is visible
                if (lastVisibleItem == currentTotal -1) {
                    if (currentTotal < totalReview && !loading) {
                        // page is advanced before the call so that makeLazyCall requests the
                        // following page; a failed page steps it back.
                        page += 1
                        loading = true
                        makeLazyCall()
                    }
                }
            }
        })
    }

    private fun makeLazyCall() {
        val callback = object : Callback<ReviewListModel> {
            override
            fun onFailure(call: Call<ReviewListModel>?, t: Throwable?) {
                // A failure is passed on as a null response, so it takes the same path as an empty
                // page below and resets page and loading.
                onResponse(call, null)
            }

            override
            fun onResponse(call: Call<ReviewListModel>?, response: Response<ReviewListModel>?) {
                AlertDialogHelper.dismissSweetAlertBox()
                // A page that did not come is asked for again on the next scroll to the end.
                if (response?.body()?.status == 1 || response?.body()?.reviews.isNullOrEmpty()) {
                    loading = false
                    page -= 1
                    return
                }
                // Keeping this count in step with the adapter moves the next trigger position to
                // currentTotal - 1 after this page is appended.
                currentTotal += response?.body()?.reviews?.size!!

                mAdapter?.addReviews(response?.body()?.reviews!!)
                // loading is cleared after the new reviews have been added.
                loading = false
            }
        }
        AlertDialogHelper().showProgressDialog(this)
        NetworkManager.getReviews(this, intent.getStringExtra("id"), page.toString(), limit.toString(), CallbackWrapper(callback, this))
    }
}
