/*
 * Shows the subcategories of one parent category. onCreate reads the parent's name, id, image and
 * dominant color from the launching intent, builds the toolbar and header image, then calls
 * makeApiCall. makeApiCall shows a progress dialog and asks NetworkManager for the parent's
 * children, and both callback paths dismiss that dialog. On a usable answer it puts a synthetic
 * "view all" entry ahead of the returned categories in mCategories and adds a fragment built from
 * that list to the container. The online state is set from the connectivity service before the
 * layout is inflated.
 */
package com.elnono.shopping

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elnono.shopping.databinding.ActivitySubcategoryBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.helper.DisplayUtils
import com.elnono.shopping.model.SubcategoryModel.Category
import com.elnono.shopping.model.SubcategoryModel.CategoryResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Subcategory : BaseActivity() {
    /**
     * Starts empty and is filled only by the response handler, so the "view all" entry added first
     * always sits at index 0.
     */
    var mCategories: ArrayList<Category>? = ArrayList()
    /**
     * Assigned in onCreate before setToolbar and makeApiCall read it, so neither may run earlier.
     */
    lateinit var mBinding: ActivitySubcategoryBinding

    private fun setToolbar() {
        setSupportActionBar(mBinding.toolbarLayout?.findViewById<View>(R.id.toolbar) as Toolbar?)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.app_name)
        val tvTitle = mBinding.toolbarLayout?.findViewById<View>(R.id.title) as TextView?
        tvTitle?.typeface = null
        // The title takes the category name only when the intent carries extras; otherwise it
        // keeps the text from the layout.
        if (intent.extras != null && tvTitle != null) {
            tvTitle.text = (intent.extras?.getString("CATEGORY_NAME"))
        }
    }

    private fun makeApiCall() {
        AlertDialogHelper.instance.showProgressDialog(this)
        NetworkManager.getCategories(this, intent.getStringExtra("id"), CallbackWrapper(object: Callback<CategoryResponse> {
            override fun onResponse(call: Call<CategoryResponse>?, response: Response<CategoryResponse>?) {
                AlertDialogHelper.dismissSweetAlertBox()
                // A body flagged with error 1, an answer with no categories or an empty category
                // list leaves the container without a fragment.
                if (response?.body() != null && response.body()!!.error == 1) {
                    return
                }
                if (response?.body()?.categories.isNullOrEmpty()) {
                    return
                }
                // Leading "view all" entry that stands for the whole category
                val category = Category()
                category.hasChildren = false
                category.name = getString(R.string.view_all) + " " + intent.extras?.getString("CATEGORY_NAME")
                category.dominantColor = intent.getStringExtra("dominant")
                // The entry reuses the parent's id as its path and the parent's image as both icon
                // and image, so choosing it refers to the whole parent category.
                category.path = intent.getStringExtra("id")
                category.icon = intent.getStringExtra("image")
                category.image = intent.getStringExtra("image")

                // The synthetic entry is added before the fetched list so that it comes first in
                // the fragment.
                mCategories?.add(category)
                mCategories?.addAll(response?.body()?.categories!!)

                // This uses add, not replace, so each successful response puts one more fragment
                // into the container.
                supportFragmentManager.beginTransaction().add(mBinding.container.id,
                        CategoryFragmentFactory.newInstance(mCategories!!)).commit()
            }

            override fun onFailure(call: Call<CategoryResponse>?, t: Throwable?) {
                AlertDialogHelper.dismissSweetAlertBox()
                t?.printStackTrace()
                Log.d("Navdrawer", t.toString())
            }
        }, this))
    }

    override fun updateOnlineStatus() {
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Counts as online only when there is an active network that is both connected and
        // available; no active network means offline.
        setOnline(activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {

        }
        else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateOnlineStatus()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_subcategory)
        setToolbar()
        // The header is as wide as the screen and half as tall, so a 1080 px wide screen gives a
        // 1080 by 540 image.
        mBinding.catImage.layoutParams = LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenWidth() / 2)
        // The dominant color fills the header as its background while Glide loads the image on
        // top.
        mBinding.catImage.setBackgroundColor(Color.parseColor(intent.getStringExtra("dominant")))
        Glide.with(this).load(intent.getStringExtra("image")).into(mBinding.catImage)
        makeApiCall()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Hides the bell action each time the menu is prepared for this screen.
        val item = menu.findItem(R.id.action_bell)
        item.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }
}
