package com.elnono.shopping.activity

import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.elnono.shopping.R
import com.elnono.shopping.databinding.ActivityCmspageBinding
import com.elnono.shopping.dialog.LoadingDialog
import com.elnono.shopping.model.information.InformationResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CMSPage : AppCompatActivity() {

    private lateinit var mBinding: ActivityCmspageBinding

    private fun makeApiCall(informationId: String?) {
        val wrapper = object : Callback<InformationResponse> {
            override fun onFailure(call: Call<InformationResponse>?, t: Throwable?) {
                LoadingDialog.hide()
            }

            override fun onResponse(call: Call<InformationResponse>?, response: Response<InformationResponse>?) {
                // The dialog is hidden on both success and failure so it never stays on screen
                // after the request ends.
                LoadingDialog.hide()
                if (response?.body()?.status == 1)
                    return

                when {
                    // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24
                    // (N), so older devices use the one-argument form. Either way, toString()
                    // reduces the HTML to plain text before it is loaded.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> mBinding.webView.loadData(
                            Html.fromHtml(response?.body()?.content!!, Html.FROM_HTML_MODE_LEGACY).toString(),
                            "text/html; charset=UTF-8",
                            null)
                    else -> mBinding.webView.loadData(Html.fromHtml(response?.body()?.content!!).toString(), "text/html; charset=UTF-8", null)
                }
            }

        }
        // The dialog is shown before the request starts, so the hide in either callback always
        // follows it.
        LoadingDialog.getInstance().show(this)
        // The "id" extra is required; a missing one makes the non-null assertion throw before any
        // request is sent.
        NetworkManager.WishlistApi.fetchInformation(this, informationId!!,
                CallbackWrapper(wrapper, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cmspage)
        (mBinding.toolbarView!!.findViewById<View>(R.id.toolbar) as Toolbar).apply {
            setSupportActionBar(this)
        }
        (mBinding.toolbarView?.findViewById<View>(R.id.title) as TextView).text = intent.getStringExtra("title")
        makeApiCall(intent.getStringExtra("id"))
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when {
            (item!=null && item.itemId == android.R.id.home) -> {
                // The toolbar's up arrow behaves like the back key. super is still called
                // afterwards, so its result is what gets returned.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
