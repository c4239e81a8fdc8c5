/*
 * Keeps the Context exactly as it was given, so an activity passed in stays referenced for as long
 * as the module lives.
 */
package com.elnono.shopping.dagger;

import android.content.Context;

/**
 * Holds the Context that the component's providers are built from.
 */
public class ContextModule {
  private final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }

  public Context provideContext() {
    return context;
  }
}
