/*
 * Exposes AppModule's RxFirebaseAuth as a Factory. get() takes a FirebaseAuth from its provider
 * and has the module wrap it, then checks the wrapper for null. The static proxy wraps a
 * FirebaseAuth that the caller passes in.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import com.ezhome.rxfirebase2.auth.RxFirebaseAuth;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRxFirebaseAuthFactory
    implements Factory<RxFirebaseAuth> {
  private final AppModule module;

  /**
   * Queried on every get(), so the auth instance handed to the wrapper is whatever this provider
   * returns at that moment.
   */
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public AppModule_ProvideRxFirebaseAuthFactory(
      AppModule module, Provider<FirebaseAuth> firebaseAuthProvider) {
    this.module = module;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public RxFirebaseAuth get() {
    // The FirebaseAuth is fetched before the module call; a null wrapper throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRxFirebaseAuth(firebaseAuthProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxFirebaseAuth> create(
      AppModule module, Provider<FirebaseAuth> firebaseAuthProvider) {
    return new AppModule_ProvideRxFirebaseAuthFactory(module, firebaseAuthProvider);
  }

  /** Proxies {@link AppModule#provideRxFirebaseAuth(FirebaseAuth)}. */
  public static RxFirebaseAuth proxyProvideRxFirebaseAuth(
      AppModule instance, FirebaseAuth firebaseAuth) {
    return instance.provideRxFirebaseAuth(firebaseAuth);
  }
}
