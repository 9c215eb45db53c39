/*
 * Dagger factory that builds a ConnectivityManager from the module, taking the Context from
 * another provider on every call.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConnectivityManagerFactory
    implements Factory<ConnectivityManager> {
  private final AppModule module;

  /**
   * Resolved lazily, because the context is fetched only inside get and not when the factory is
   * made.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideConnectivityManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The module's result may not be null, so a null fails here instead of at the injection site.
    return Preconditions.checkNotNull(
        module.provideConnectivityManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityManager> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }
}
