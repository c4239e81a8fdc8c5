/*
 * Loads one order return, chosen by the RETURN_ID intent extra, and fills a detail screen with its
 * fields. onCreate sets up the toolbar and checks connectivity first. If the network is usable and
 * the extra is present, it calls loadReturn, which shows a progress dialog, requests the return,
 * dismisses the dialog, and hands the response body to setData. setData writes ten model fields
 * into their TextViews. While the activity is started it is registered on the shared event bus,
 * and each String message it receives is stored in returnId.
 */
package com.elnono.shopping.activity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import com.elnono.shopping.BaseActivity
import com.elnono.shopping.R
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.eventBus.EventBusHolder
import com.elnono.shopping.helper.Constant
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.OrderReturnInfoModel.ReturnInfoModel
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReturnInfo : BaseActivity() {
    /**
     * Only getMessageEvent assigns this; reading it before a message arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var returnId: String

    fun checkConn(): Boolean {
        val connectivity = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivity.activeNetworkInfo
        return !(info == null || !info.isConnected || !info.isAvailable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_info)
        Navigator.setupToolbar(this,
            findViewById<Toolbar>(R.id.toolbar)!!.findViewById<Toolbar>(R.id.toolbar),
            getString(R.string.return_inforation), true)
        if (!checkConn()) {
            showNoNetwork(this)
            return
        }
        // Without the extra, no request is made and the views keep whatever the layout sets.
        if (intent.hasExtra(Constant.RETURN_ID)) {
            val idReturn: String = intent.getStringExtra(Constant.RETURN_ID)!!
            loadReturn(idReturn)
        }
    }

    private fun loadReturn(id: String) {
        val dialogHelper = AlertDialogHelper()
        dialogHelper.showProgressDialog(this)
        NetworkManager.WishlistApi.getReturnInfo(this, id, CallbackWrapper(object : Callback<ReturnInfoModel> {
            override fun onResponse(call: Call<ReturnInfoModel>?, response: Response<ReturnInfoModel>?) {
                AlertDialogHelper.dismissSweetAlertBox()
                // The body may be null here, and setData requires a non-null model.
                setData(response!!.body())
            }

            override fun onFailure(call: Call<ReturnInfoModel>?, t: Throwable?) {
                AlertDialogHelper.dismissSweetAlertBox()
            }
        }, this))

    }

    private fun setData(returnInfoModel: ReturnInfoModel?) {
        val return_id = findViewById<View>(R.id.return_id) as TextView
        val return_order_id = findViewById<View>(R.id.order_id) as TextView
        val return_date = findViewById<View>(R.id.date_added) as TextView
        val return_order_date = findViewById<View>(R.id.order_date) as TextView
        val return_product_name = findViewById<View>(R.id.product_name) as TextView
        val return_model = findViewById<View>(R.id.model) as TextView
        val return_quantity = findViewById<View>(R.id.quantity) as TextView
        val return_reason = findViewById<View>(R.id.reason) as TextView
        val return_opened = findViewById<View>(R.id.opened) as TextView
        val return_comment = findViewById<View>(R.id.comment) as TextView
        // The model must be non-null; after this check, the later lines use it directly.
        return_id.text = returnInfoModel!!.returnId
        return_order_id.text = returnInfoModel.orderId
        return_date.text = returnInfoModel.dateAdded
        return_order_date.text = returnInfoModel.orderDate
        return_product_name.text = returnInfoModel.product
        return_model.text = returnInfoModel.model
        return_quantity.text = returnInfoModel.quantity
        return_reason.text = returnInfoModel.reason
        return_opened.text = returnInfoModel.opened
        // Only an exactly empty comment is replaced; for example, "" shows the no_comment_review
        // string, while "Box damaged" is shown as it is.
        return_comment.text = if (!returnInfoModel.comment.equals("")) returnInfoModel.comment else getString(R.string.no_comment_review)
    }

    @Subscribe
    fun getMessageEvent(message: String) {
        returnId = message
    }

    override fun onStart() {
        super.onStart()
        // Unlike the list screen, this requires the holder to return a bus; onStop unregisters
        // from the same bus.
        EventBusHolder.getEventBus()!!.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusHolder.getEventBus()!!.unregister(this)
    }

    public override fun onBackPressed() {
        // The transition is set before super.onBackPressed finishes the activity, so this screen
        // fades out while the previous one stays still.
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
        super.onBackPressed()
    }
}
