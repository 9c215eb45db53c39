/*
 * Exposes AppModule's NotificationsManager as a Factory. get() asks the Context provider first and
 * then the Settings provider, and passes both to the module. It rejects a null result. The static
 * proxy does the same with values supplied by the caller.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import android.content.Context;

import com.zalvifen.learning.udmurt.settings.NotificationsManager;
import com.zalvifen.learning.udmurt.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationsManagerFactory
    implements Factory<NotificationsManager> {
  private final AppModule module;

  /**
   * Both providers are read on every get(); the Settings one is backed by provideSettings, which
   * itself needs a Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  public AppModule_ProvideNotificationsManagerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NotificationsManager get() {
    // Evaluation order is context, then settings, then the module call; a null manager throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideNotificationsManager(contextProvider.get(), settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsManager> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider) {
    // Stores its arguments only; a NotificationsManager is first built when get() is called.
    return new AppModule_ProvideNotificationsManagerFactory(
        module, contextProvider, settingsProvider);
  }

  /** Proxies {@link AppModule#provideNotificationsManager(Context, Settings)}. */
  public static NotificationsManager proxyProvideNotificationsManager(
      AppModule instance, Context context, Settings settings) {
    return instance.provideNotificationsManager(context, settings);
  }
}
