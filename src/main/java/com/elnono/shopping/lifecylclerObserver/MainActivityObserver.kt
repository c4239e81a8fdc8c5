/*
 * Makes the home binding follow the home screen's lifecycle. On creation the activity becomes the
 * binding's lifecycle owner, so the LiveData it binds can update the views; on destruction the
 * binding is unbound.
 */
package com.elnono.shopping.lifecylclerObserver

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import com.elnono.shopping.MainActivity
import com.elnono.shopping.databinding.HomeBinding

/**
 * Ties the home binding to the home screen's lifecycle and releases it when the screen goes.
 */
class MainActivityObserver(private val activity: MainActivity, private val binding: HomeBinding) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        binding.setLifecycleOwner(activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        binding.unbind()
    }
}
