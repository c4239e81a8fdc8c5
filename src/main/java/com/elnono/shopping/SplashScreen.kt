/*
 * Chooses between two starts. A cached home page opens MainActivity at once, with the "service"
 * extra added. With no cache, a local receiver is registered and GetHomepageDataService is
 * started, and its broadcast then opens home or shows a retry popup. openHome is the single exit:
 * it stops listening, passes the page data on and finishes the splash.
 */
package com.elnono.shopping

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AppCompatActivity
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.helper.Constants
import com.elnono.shopping.service.GetHomepageDataService
import com.elnono.shopping.storage.cache.HomepageCache

/**
 * Opens the home screen with the cached home page, refreshing it in the background; with no
 * cache, it first waits for the home page from the server, and offers a retry when none comes.
 */
class SplashScreen : AppCompatActivity() {

    private val homeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast without the "data" extra counts as a failed load and offers a retry,
            // leaving the receiver registered for the next answer.
            if (intent != null && intent.hasExtra("data")) openHome(intent.getStringExtra("data"), false)
            else AlertDialogHelper().showRetryNetWorkPopUp(this@SplashScreen)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cache = HomepageCache(this)
        val cursor = cache.query("getHomepage", null)
        if (cursor != null && cursor.moveToFirst()) {
            // The page is read from the first column of the first row; the cache is closed in both
            // branches before leaving onCreate.
            val data = cursor.getString(0)
            cache.close()
            openHome(data, true)
        } else {
            cache.close()
            LocalBroadcastManager.getInstance(this).registerReceiver(homeReceiver, IntentFilter(Constants.PreferenceKeys.broadcastAction()))
            startService(Intent(this, GetHomepageDataService::class.java))
        }
    }

    private fun openHome(data: String?, refresh: Boolean) {
        // Unregistering first means a later broadcast cannot start MainActivity a second time.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(homeReceiver)
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtra("data", data)
            // Only the cached path adds this extra; the path fed by the service's broadcast leaves
            // it off.
            if (refresh) putExtra("service", "r")
        })
        finish()
    }
}
