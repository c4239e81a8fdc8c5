package com.elnono.shopping.handlers

import android.content.Context
import android.content.Intent
import com.elnono.shopping.ViewMyOrderActivity
import com.elnono.shopping.adapterModel.DashBoardOrderAdapterModel
import com.elnono.shopping.model.Category

class DashBoardMyOrderHandler(private val mcontext: Context) {
    fun onClickDetails(data: DashBoardOrderAdapterModel) {
        println(" on Order clicking ==== ")
        // "#1042" becomes "1042". With no '#', indexOf returns -1, so the start is 0 and the whole
        // string is kept.
        val intent = Intent(mcontext, ViewMyOrderActivity::class.java)
        // The order id is the text after '#'
        intent.putExtra("mOrderId", data.orderNumber!!.substring(
            data.orderNumber!!.indexOf("#") + 1,
            data.orderNumber!!.length
        ))
        intent.putExtra("status", data.status)
        mcontext.startActivity(intent)
    }

    /** An order row's action: the order's details, for the number in its label. */
    fun onActionClick(model: Category) {
        onClickDetails(DashBoardOrderAdapterModel(model.orderLabel, model.orderStatus))
    }
}
