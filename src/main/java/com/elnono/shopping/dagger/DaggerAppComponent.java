/*
 * Assembles the dependency graph. A Builder collects a required ContextModule and an optional
 * ApiModule, and build() validates them. initialize() then links a ContextFactory into an
 * ApiInterfaceFactory, and getApiInterface returns the one memoized instance that results.
 */
package com.elnono.shopping.dagger;

import com.elnono.shopping.networkManager.ApiInteface;

public final class DaggerAppComponent implements AppComponent
{
  private javax.inject.Provider<ApiInteface> apiInterfaceProvider;
  
  private ContextFactory contextFactory;
  
  private DaggerAppComponent(Builder builder)
  {
    initialize(builder);
  }
  
  private void initialize(Builder builder)
  {
    contextFactory = ContextFactory.create(builder.contextModule);
    // DoubleCheck keeps the first ApiInteface it creates, so every getApiInterface call returns
    // that same object. contextFactory must already be assigned, because the api factory captures
    // it here.
    apiInterfaceProvider = dagger.internal.DoubleCheck.provider(ApiInterfaceFactory.create(builder.apiModule, contextFactory));
  }
  
  public static Builder builder()
  {
    return new Builder();
  }
  
  @Override
  public ApiInteface getApiInterface()
  {
    return apiInterfaceProvider.get();
  }
  
  public static final class Builder
  {
    private ContextModule contextModule;
    private ApiModule apiModule;
    
    private Builder() {}
    
    public AppComponent build()
    {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      // ApiModule falls back to a default, but ContextModule does not, so a missing ContextModule
      // throws IllegalStateException above.
      if (apiModule == null) {
        apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }
    
    public Builder setApiModule(ApiModule apiModule)
    {
      this.apiModule = dagger.internal.Preconditions.checkNotNull(apiModule);
      return this;
    }
    
    public Builder setContextModule(ContextModule contextModule)
    {
      this.contextModule = dagger.internal.Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
