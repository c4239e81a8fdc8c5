/*
 * Shows the customer's downloads in a list filled from a single server request. The layout starts
 * with a progress indicator, which is hidden however the request ends. An empty list shows the
 * server's message in the error view, and a failed request shows a fixed unreachable text in that
 * same view.
 */
package com.elnono.shopping

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import com.elnono.shopping.adapter.DownloadsAdapter
import com.elnono.shopping.databinding.MyDownloadsBinding
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.account.DownloadsResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The customer's downloadable products; with none, or for a guest, the server's message instead.
 */
class MyDownloadsActivity : BaseActivity() {

    var binding: MyDownloadsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A local non-null binding is kept for the callbacks below, and the field mirrors it for
        // other code.
        val binding: MyDownloadsBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_downloads)
        this.binding = binding
        Navigator.setupToolbar(this, binding.toolbarView as Toolbar, getString(R.string.profile_downloads), true)
        NetworkManager.getDownloads(this, CallbackWrapper(object : Callback<DownloadsResponse> {
            override fun onResponse(call: Call<DownloadsResponse>, response: Response<DownloadsResponse>) {
                binding.downloadsProgress.visibility = View.GONE
                // A missing body or missing downloads list counts as empty, so the adapter is
                // always set and the empty case below is reached.
                val downloads = response.body()?.downloads ?: emptyList()
                binding.downloadsList.adapter = DownloadsAdapter(this@MyDownloadsActivity, downloads)
                if (downloads.isEmpty()) {
                    // The message can be null here, which leaves the error view visible but blank.
                    binding.errorText.text = response.body()?.message
                    binding.errorText.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<DownloadsResponse>, t: Throwable) {
                binding.downloadsProgress.visibility = View.GONE
                binding.errorText.text = getString(R.string.server_unreachable)
                binding.errorText.visibility = View.VISIBLE
            }
        }, this))
    }
}
