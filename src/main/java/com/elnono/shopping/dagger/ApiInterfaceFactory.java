package com.elnono.shopping.dagger;

import android.content.Context;

import com.elnono.shopping.networkManager.ApiInteface;

/**
 * Builds ApiInteface instances from ApiModule. The Context is taken from contextProvider when an
 * instance is created, not when the factory is built.
 */
public final class ApiInterfaceFactory implements dagger.internal.Factory<ApiInteface>
{
  private final ApiModule apiModule;
  
  private final javax.inject.Provider<Context> contextProvider;
  
  public ApiInterfaceFactory(ApiModule paramApiModule, javax.inject.Provider<Context> paramContextProvider)
  {
    apiModule = paramApiModule;
    contextProvider = paramContextProvider;
  }
  
  public static ApiInteface provideApiInterface(ApiModule paramApiModule, Context paramContext)
  {
    return paramApiModule.provideApiInterface(paramContext);
  }
  
  /**
   * Fetches the Context from the provider on every call, then passes it to the Context overload.
   */
  public static ApiInteface provideApiInterface(ApiModule paramApiModule, javax.inject.Provider<Context> paramContextProvider)
  {
    return provideApiInterface(paramApiModule, paramContextProvider.get());
  }
  
  public static ApiInterfaceFactory create(ApiModule paramApiModule, javax.inject.Provider<Context> paramContextProvider)
  {
    return new ApiInterfaceFactory(paramApiModule, paramContextProvider);
  }
  
  /**
   * Each call goes back through ApiModule.provideApiInterface; nothing here keeps an earlier
   * result.
   */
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
