/*
 * Supplies a Context from ContextModule and rejects null. Every path ends in
 * provideNonNullContext, which throws NullPointerException with the given message if the module
 * returns null. Nothing is cached, so each get() asks the module again.
 */
package com.elnono.shopping.dagger;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final ContextModule contextModule;

  public ContextFactory(ContextModule contextModule) {
    this.contextModule = contextModule;
  }

  public static Context provideContext(ContextModule contextModule) {
    return provideNonNullContext(contextModule);
  }

  public static ContextFactory create(ContextModule contextModule) {
    return new ContextFactory(contextModule);
  }

  public static Context provideNonNullContext(ContextModule contextModule) {
    return dagger.internal.Preconditions.checkNotNull(contextModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public Context createContext() {
    return provideContext(this.contextModule);
  }

  @Override
  public Context get() {
    return createContext();
  }
}
