/*
 * Exposes AppModule's Settings as a Factory. get() fetches a Context, passes it to the module,
 * which builds a new Settings each call, and rejects a null result. The static proxy skips the
 * provider and the check.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import android.content.Context;

import com.zalvifen.learning.udmurt.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsFactory implements Factory<Settings> {
  private final AppModule module;

  /**
   * Read lazily in get(), so no Context is needed until Settings is first requested.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSettingsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    // The module call runs only after the Context is obtained; a null Settings makes checkNotNull
    // throw with this message.
    return Preconditions.checkNotNull(
        module.provideSettings(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Settings> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingsFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideSettings(Context)}. */
  public static Settings proxyProvideSettings(AppModule instance, Context context) {
    return instance.provideSettings(context);
  }
}
