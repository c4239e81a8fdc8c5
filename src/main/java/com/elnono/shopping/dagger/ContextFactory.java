package com.elnono.shopping.dagger;

import android.content.Context;

/**
 * Supplies the Context held by ContextModule.
 */
public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final ContextModule contextModule;

  public ContextFactory(ContextModule paramContextModule) {
    this.contextModule = paramContextModule;
  }

  public static Context provideContext(ContextModule paramContextModule) {
    return provideNonNullContext(paramContextModule);
  }

  public static ContextFactory create(ContextModule paramContextModule) {
    return new ContextFactory(paramContextModule);
  }

  /**
   * The message states the rule for this path: ContextModule.provideContext must not return null.
   */
  public static Context provideNonNullContext(ContextModule paramContextModule) {
    return dagger.internal.Preconditions.checkNotNull(paramContextModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public Context createContext() {
    return provideContext(this.contextModule);
  }

  @Override
  public Context get() {
    return createContext();
  }
}
