/*
 * Supplies Storage instances for Dagger: each get() call builds a new Storage from the Context
 * that the wrapped provider returns, and create() only wraps that provider.
 */
package com.zalvifen.learning.udmurt.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Storage_Factory implements Factory<Storage> {
  private final Provider<Context> contextProvider;

  public Storage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Storage get() {
    return new Storage(contextProvider.get());
  }

  public static Factory<Storage> create(Provider<Context> contextProvider) {
    return new Storage_Factory(contextProvider);
  }
}
