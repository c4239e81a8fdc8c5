/*
 * Loads a content page by the "id" intent extra and shows its HTML in a WebView, with the "title"
 * extra in the toolbar. onCreate binds the layout and toolbar, then calls makeApiCall. That method
 * shows a progress dialog and requests the page through
 * NetworkManager.WishlistApi.fetchInformation, wrapped in CallbackWrapper. Failure and response
 * both close the dialog.
 */
package com.elnono.shopping.activity

import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import com.elnono.shopping.BaseActivity
import android.support.v7.widget.Toolbar
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.elnono.shopping.R
import com.elnono.shopping.databinding.WebViewBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.model.information.InformationResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CMSPage : BaseActivity() {

    private lateinit var mBinding: WebViewBinding

    private fun makeApiCall(informationId: String?) {
        val callback = object : Callback<InformationResponse> {
            override fun onFailure(call: Call<InformationResponse>?, t: Throwable?) {
                AlertDialogHelper.dismissSweetAlertBox()
            }

            override fun onResponse(call: Call<InformationResponse>?, response: Response<InformationResponse>?) {
                AlertDialogHelper.dismissSweetAlertBox()
                // A missing body or a status of 1 ends here, leaving the WebView blank with no
                // message.
                if (response?.body() == null || response?.body()?.status == 1)
                    return

                // The page's HTML is loaded as it is, so its headings, lists and links show.
                mBinding.webView1.loadData(response?.body()?.content!!, "text/html; charset=UTF-8", null)
            }

        }
        // The dialog opens before the request is sent, so both callbacks have a dialog to close.
        AlertDialogHelper().showProgressDialog(this)
        // Requires the "id" extra, because informationId!! throws when it is null.
        NetworkManager.WishlistApi.fetchInformation(this, informationId!!,
                CallbackWrapper(callback, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cmspage)
        (mBinding.toolbar!!.findViewById<View>(R.id.toolbar) as Toolbar).apply {
            setSupportActionBar(this)
        }
        (mBinding.toolbar?.findViewById<View>(R.id.title) as TextView).text = intent.getStringExtra("title")
        makeApiCall(intent.getStringExtra("id"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            (item!=null && item.itemId == android.R.id.home) -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
