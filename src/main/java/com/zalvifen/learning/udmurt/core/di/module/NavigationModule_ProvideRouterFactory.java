/*
 * Exposes NavigationModule's Router as a Factory. get() calls the module and null-checks the
 * result. The static proxy calls the module without that check.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvideRouterFactory implements Factory<Router> {
  private final NavigationModule module;

  public NavigationModule_ProvideRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    // The Router is taken from the module's one Cicerone, the same instance that backs the
    // NavigatorHolder; null throws.
    return Preconditions.checkNotNull(
        module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Router> create(NavigationModule module) {
    return new NavigationModule_ProvideRouterFactory(module);
  }

  /** Proxies {@link NavigationModule#provideRouter()}. */
  public static Router proxyProvideRouter(NavigationModule instance) {
    return instance.provideRouter();
  }
}
