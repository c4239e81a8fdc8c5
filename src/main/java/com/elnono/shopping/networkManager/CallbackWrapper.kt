/*
 * Passes every Retrofit response or failure unchanged to the wrapped callback; when that callback
 * is null, the result is quietly dropped.
 */
package com.elnono.shopping.networkManager

import android.content.Context
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands each result of a request on to the screen's callback, made for the given context.
 */
class CallbackWrapper<T>(private val callback: Callback<T>?, private val context: Context?) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        callback?.onResponse(call, response)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        callback?.onFailure(call, t)
    }
}
