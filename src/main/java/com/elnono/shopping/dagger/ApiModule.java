/*
 * Each call to provideApiInterface builds a new OkHttp client and a new Retrofit instance.
 */
package com.elnono.shopping.dagger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elnono.shopping.R;
import com.elnono.shopping.dialog.AppPreferences;
import com.elnono.shopping.networkManager.ApiInteface;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the shop server named by the base_url setting. Each request
 * carries the session token the app was given, when it has one, and its answer is handed back on
 * the main thread.
 */
public class ApiModule {

  public ApiInteface provideApiInterface(Context context) {
    Context appContext = context.getApplicationContext();
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
      // The token is read on every request, not when the client is built, so a token stored later
      // is sent from then on.
      String token = AppPreferences.Companion.getToken(appContext);
      Request request = chain.request();
      return chain.proceed(token == null ? request : request.newBuilder().header("Authorization", token).build());
    }).build();
    // Retrofit requires the base URL to end in a slash and throws otherwise. Each callback gets a
    // new Handler on the main looper to post it.
    return new Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .client(client)
        .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiInteface.class);
  }
}
