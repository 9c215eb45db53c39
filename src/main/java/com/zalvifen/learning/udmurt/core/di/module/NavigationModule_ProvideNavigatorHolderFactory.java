/*
 * Exposes NavigationModule's NavigatorHolder as a Factory. get() asks the module on every call and
 * rejects a null result. The static proxy calls the module directly without the check.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class NavigationModule_ProvideNavigatorHolderFactory
    implements Factory<NavigatorHolder> {
  private final NavigationModule module;

  public NavigationModule_ProvideNavigatorHolderFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    // The holder comes from the module's single Cicerone, so repeated calls reach that same
    // Cicerone's holder; null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNavigatorHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigatorHolder> create(NavigationModule module) {
    return new NavigationModule_ProvideNavigatorHolderFactory(module);
  }

  /** Proxies {@link NavigationModule#provideNavigatorHolder()}. */
  public static NavigatorHolder proxyProvideNavigatorHolder(NavigationModule instance) {
    return instance.provideNavigatorHolder();
  }
}
