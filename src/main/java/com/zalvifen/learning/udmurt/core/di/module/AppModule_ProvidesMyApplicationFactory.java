/*
 * Exposes the MyApplication held by AppModule as a Factory. get() returns the module's stored
 * application after a null check. The static proxy returns it without that check.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import com.zalvifen.learning.udmurt.core.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesMyApplicationFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_ProvidesMyApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    // The module hands back the object given to its constructor, so this throws only if AppModule
    // was built with null.
    return Preconditions.checkNotNull(
        module.providesMyApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyApplication> create(AppModule module) {
    return new AppModule_ProvidesMyApplicationFactory(module);
  }

  /** Proxies {@link AppModule#providesMyApplication()}. */
  public static MyApplication proxyProvidesMyApplication(AppModule instance) {
    return instance.providesMyApplication();
  }
}
