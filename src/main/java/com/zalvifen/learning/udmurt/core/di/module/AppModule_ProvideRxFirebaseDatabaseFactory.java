/*
 * Exposes AppModule's RxFirebaseDatabase as a Factory. get() calls the module method on every call
 * and rejects a null result. The static proxy calls the module method directly.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import com.ezhome.rxfirebase2.database.RxFirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRxFirebaseDatabaseFactory
    implements Factory<RxFirebaseDatabase> {
  private final AppModule module;

  public AppModule_ProvideRxFirebaseDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxFirebaseDatabase get() {
    // No dependencies are read; the module's getInstance call supplies the value, and checkNotNull
    // throws if it is null.
    return Preconditions.checkNotNull(
        module.provideRxFirebaseDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxFirebaseDatabase> create(AppModule module) {
    return new AppModule_ProvideRxFirebaseDatabaseFactory(module);
  }

  /** Proxies {@link AppModule#provideRxFirebaseDatabase()}. */
  public static RxFirebaseDatabase proxyProvideRxFirebaseDatabase(AppModule instance) {
    return instance.provideRxFirebaseDatabase();
  }
}
