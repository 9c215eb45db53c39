/*
 * Dagger factory for the FirebaseAuth instance that the module provides, asked for anew on every
 * get.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final AppModule module;

  public AppModule_ProvideFirebaseAuthFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    // Null is rejected here, because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideFirebaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static creation point builds the factory around the given module.
   */
  public static Factory<FirebaseAuth> create(AppModule module) {
    return new AppModule_ProvideFirebaseAuthFactory(module);
  }
}
