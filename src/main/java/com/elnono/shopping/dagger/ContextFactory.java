package com.elnono.shopping.dagger;

import android.content.Context;

/**
 * Supplies the Context held by ContextModule.
 */
public final class ContextFactory implements c.a.b_2<Context> {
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
    return c.a.d.a(paramContextModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public Context createContext() {
    return provideContext(this.contextModule);
  }

  @Override
  public Object b() {
    return createContext();
  }
}
