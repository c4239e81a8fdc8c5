/*
 * Sends the chosen currency code to the server and, when the reply's status is 0, resets the app
 * to its splash screen. A progress dialog is shown before the request and both callback branches
 * dismiss it. The callback is stored in a field and wrapped in CallbackWrapper before being passed
 * to NetworkManager.updateCurrency.
 */
package com.elnono.shopping.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import com.elnono.shopping.MainActivity
import com.elnono.shopping.SplashScreen
import com.elnono.shopping.ViewProductSimple
import com.elnono.shopping.adapterModel.CurrencyAdapterModel
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.model.BaseModel.BaseModel
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import com.elnono.shopping.roomdatabase.AppDataBase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CurrencyHandler(private val mcontext: Context) {
    private var baseModelCallback: Callback<BaseModel>? = null

    fun onClickCategory(view: View, dataholder: CurrencyAdapterModel) {
        baseModelCallback = object : Callback<BaseModel> {
            override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                AlertDialogHelper.dismissSweetAlertBox()
            }

            override fun onResponse(
                call: Call<BaseModel>,
                response: Response<BaseModel>
            ) {
                AlertDialogHelper.dismissSweetAlertBox()
                // The body is asserted non-null.
                val responseModel = response.body()!!
                // Status 0: clear the local data and restart from the splash screen
                if (responseModel.status == 0) {
                    val intent = Intent(mcontext, SplashScreen::class.java)
                    // Only a MainActivity or ViewProductSimple context is finished; any other
                    // context stays open beneath the splash screen.
                    if (mcontext is MainActivity) {
                        mcontext.finish()
                    } else if (mcontext is ViewProductSimple) {
                        mcontext.finish()
                    }
                    // Home rows are cleared before the splash screen is started.
                    AppDataBase.getAppDataBaseInstance(mcontext).getHomeDao().deleteAll()
                    mcontext.startActivity(intent)
                }
            }
        }
        AlertDialogHelper().showProgressDialog(mcontext)
        // The currency code must be non-null here.
        NetworkManager.updateCurrency(
            mcontext,
            dataholder.currencyCode!!,
            CallbackWrapper(baseModelCallback, mcontext)
        )
    }

}
