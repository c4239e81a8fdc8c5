/*
 * Supplies ApiInteface instances to the injector. Each get() pulls a fresh Context from
 * contextProvider and hands it to apiModule.provideApiInterface, through createApiInterface and
 * the two static overloads. Nothing is cached here. The static methods let callers make the same
 * module call with either a ready Context or a provider.
 */
package com.elnono.shopping.dagger;

import android.content.Context;

import com.elnono.shopping.networkManager.ApiInteface;

public final class ApiInterfaceFactory implements dagger.internal.Factory<ApiInteface>
{
  private final ApiModule apiModule;
  
  private final javax.inject.Provider<Context> contextProvider;
  
  public ApiInterfaceFactory(ApiModule apiModule, javax.inject.Provider<Context> contextProvider)
  {
    this.apiModule = apiModule;
    this.contextProvider = contextProvider;
  }
  
  public static ApiInteface provideApiInterface(ApiModule apiModule, Context context)
  {
    return apiModule.provideApiInterface(context);
  }
  
  /**
   * Resolves the Context again on every call, then delegates to the Context overload.
   */
  public static ApiInteface provideApiInterface(ApiModule apiModule, javax.inject.Provider<Context> contextProvider)
  {
    return provideApiInterface(apiModule, contextProvider.get());
  }
  
  public static ApiInterfaceFactory create(ApiModule apiModule, javax.inject.Provider<Context> contextProvider)
  {
    return new ApiInterfaceFactory(apiModule, contextProvider);
  }
  
  public ApiInteface createApiInterface()
  {
    return provideApiInterface(apiModule, contextProvider);
  }
  
  @Override
  public ApiInteface get()
  {
    return createApiInterface();
  }
}
