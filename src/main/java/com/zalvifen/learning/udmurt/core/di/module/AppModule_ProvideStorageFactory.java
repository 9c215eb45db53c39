/*
 * Exposes AppModule's Storage as a Factory. get() fetches the Application binding and passes it to
 * the module, which returns a new Storage each call, then rejects null. The static proxy runs the
 * module method with a caller-supplied Application.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import android.app.Application;

import com.zalvifen.learning.udmurt.settings.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStorageFactory implements Factory<Storage> {
  private final AppModule module;

  /**
   * Holds an Application provider, not a Context one, matching the parameter type of
   * provideStorage.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideStorageFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Storage get() {
    // The Application is resolved first, then the module builds the Storage; a null result throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideStorage(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Storage> create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideStorageFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideStorage(Application)}. */
  public static Storage proxyProvideStorage(AppModule instance, Application application) {
    return instance.provideStorage(application);
  }
}
