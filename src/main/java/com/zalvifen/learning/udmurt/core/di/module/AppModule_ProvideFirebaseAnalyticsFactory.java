/*
 * Exposes AppModule's FirebaseAnalytics as a Factory. On each get() it asks contextProvider for a
 * Context, passes it to the module and checks the result for null. The static proxy takes a
 * Context the caller already has.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseAnalyticsFactory
    implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  /**
   * Read at every get() rather than at construction, so the Context is resolved only when
   * analytics is requested.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFirebaseAnalyticsFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context is fetched first, then handed to the module; a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalytics(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAnalytics> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideFirebaseAnalytics(Context)}. */
  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(
      AppModule instance, Context context) {
    return instance.provideFirebaseAnalytics(context);
  }
}
