package com.elnono.shopping.dagger;

import com.elnono.shopping.networkManager.ApiInteface;

public final class DaggerAppComponent implements AppComponent
{
  private javax.a.a_2<ApiInteface> apiInterfaceProvider;
  
  private ContextFactory contextFactory;
  
  private DaggerAppComponent(Builder paramBuilder)
  {
    initialize(paramBuilder);
  }
  
  /**
   * contextFactory must be created first because the ApiInteface provider is built on top of it.
   */
  private void initialize(Builder paramBuilder)
  {
    contextFactory = ContextFactory.create(paramBuilder.contextModule);
    apiInterfaceProvider = c.a.a_2.a(ApiInterfaceFactory.create(paramBuilder.apiModule, contextFactory));
  }
  
  public static Builder builder()
  {
    return new Builder();
  }
  
  @Override
  public ApiInteface getApiInterface()
  {
    return apiInterfaceProvider.b();
  }
  
  public static final class Builder
  {
    private ContextModule contextModule;
    private ApiModule apiModule;
    
    private Builder() {}
    
    public AppComponent build()
    {
      // ContextModule has no default, so build throws IllegalStateException if setContextModule
      // was never called.
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      // ApiModule is optional; a new default instance is used when none was set.
      if (apiModule == null) {
        apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }
    
    public Builder setApiModule(ApiModule paramApiModule)
    {
      apiModule = c.a.d.a(paramApiModule);
      return this;
    }
    
    public Builder setContextModule(ContextModule paramContextModule)
    {
      contextModule = c.a.d.a(paramContextModule);
      return this;
    }
  }
}
