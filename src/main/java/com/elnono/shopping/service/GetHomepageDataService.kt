package com.elnono.shopping.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.support.v4.content.LocalBroadcastManager
import android.util.Log
import com.google.gson.GsonBuilder
import com.elnono.shopping.ApiResponse
import com.elnono.shopping.helper.Constants
import com.elnono.shopping.model.home.HomeDataModel
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import com.elnono.shopping.storage.cache.HomepageCache
import com.elnono.shopping.dialog.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetHomepageDataService : Service() {

    companion object {
        val TAG = javaClass.simpleName
    }

    /** The token is refreshed once a start, so a homepage that keeps answering status 1 ends the cycle. */
    private var tokenRefreshed = false

    /**
     * Started only; binding returns no interface.
     */
    override fun onBind(intent: Intent?): IBinder? { return null }

    override fun onCreate() {
        Log.d(TAG, "OnCreate======>")
        makeHomeDataCall()
        super.onCreate()
    }

    private fun makeHomeDataCall() {
        Log.d(TAG, "makeHomeDataCall======>")

        // Runs after a token refresh. On status 0 with update status not 1, it stores the new id,
        // token and refresh token. Either way, and after a failed refresh too, it requests the
        // homepage once more.
        val responseCallback = object : Callback<ApiResponse> {

            override fun onFailure(call: Call<ApiResponse>?, e: Throwable?) { makeHomeDataCall() }

            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                if (0 == response?.body()?.getStatus() && (null == response?.body() || 1 != response?.body()!!.getUpdateStatus())) {

                    AppPreferences.setStringPref(this@GetHomepageDataService, Constants.PreferenceKeys.prefsName(), Constants.PreferenceKeys.idKey(), response?.body()!!.getId().toString())
                    AppPreferences.setToken(this@GetHomepageDataService, response?.body()?.getToken()!!)
                    AppPreferences.setRefreshToken(this@GetHomepageDataService, response?.body()?.getRefreshToken()!!)
                }

                // Request the homepage again after this response
                makeHomeDataCall()
            }
        }

        val homeDataCallback = object : Callback<HomeDataModel> {

            override fun onFailure(call: Call<HomeDataModel>?, e: Throwable?) { onResponse(call, null) }

            override fun onResponse(call: Call<HomeDataModel>?, response: Response<HomeDataModel>?) {
                Log.d(TAG, "onResponse======>")

                // Status 1 means the token must be refreshed. The service stays running and
                // responseCallback restarts the request, once.
                if (null != response) {
                    if (null != response.body() && 1 == response.body()!!.getStatus() && !tokenRefreshed) {
                        tokenRefreshed = true
                        NetworkManager.refreshToken(
                            this@GetHomepageDataService,
                            CallbackWrapper(responseCallback, this@GetHomepageDataService)
                        )
                        return
                    }
                }

                // Only a homepage with status 0 is broadcast and cached.
                if (0 == response?.body()?.getStatus() && 1 != response?.body()!!.getUpdateStatus()) {
                    val homepageCache = HomepageCache(this@GetHomepageDataService)
                    val cacheString = GsonBuilder().create().toJson(response?.body())
                    val homeIntent = Intent(Constants.PreferenceKeys.broadcastAction())
                    homeIntent.putExtra("data", cacheString)
                    LocalBroadcastManager.getInstance(this@GetHomepageDataService).sendBroadcast(homeIntent)
                    homepageCache.saveData("getHomepage", cacheString, null)
                    homepageCache.close()
                    AppPreferences.setHomeUpdateFlag(this@GetHomepageDataService, true)
                } else {
                    // With update status 1, a failed request or no homepage, listeners get
                    // update=false and the cache is left as it was.
                    val noUpdateIntent = Intent(Constants.PreferenceKeys.broadcastAction())
                    noUpdateIntent.putExtra("update", false)
                    LocalBroadcastManager.getInstance(this@GetHomepageDataService).sendBroadcast(noUpdateIntent)
                }
                // Reached after every homepage answer or failure but the first status 1.
                stopSelf()
            }
        }
        NetworkManager.getHomepage(this, CallbackWrapper(homeDataCallback, this))
    }
}
