package com.elnono.shopping.dagger;

import android.content.Context;

import com.elnono.shopping.R;
import com.elnono.shopping.networkManager.ApiInteface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the shop server named by the base_url setting.
 */
public class ApiModule {

  public ApiInteface provideApiInterface(Context context) {
    return new Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiInteface.class);
  }
}
