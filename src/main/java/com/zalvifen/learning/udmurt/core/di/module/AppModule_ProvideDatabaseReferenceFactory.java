/*
 * Exposes AppModule's root DatabaseReference as a Factory. get() calls the module method on every
 * call and rejects a null result. The static proxy calls the same method directly, without the
 * null check.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDatabaseReferenceFactory
    implements Factory<DatabaseReference> {
  private final AppModule module;

  public AppModule_ProvideDatabaseReferenceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DatabaseReference get() {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null; otherwise the value passes through unchanged.
    return Preconditions.checkNotNull(
        module.provideDatabaseReference(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseReference> create(AppModule module) {
    return new AppModule_ProvideDatabaseReferenceFactory(module);
  }

  /** Proxies {@link AppModule#provideDatabaseReference()}. */
  public static DatabaseReference proxyProvideDatabaseReference(AppModule instance) {
    return instance.provideDatabaseReference();
  }
}
