/*
 * Builds FirebaseDatabaseManager values from three providers: the Rx database wrapper, the root
 * reference and auth. get() pulls one value from each provider and passes them to
 * AppModule.provideFirebaseDatabaseManager. That method creates a new manager on each call, and
 * this class keeps no instance between calls. The static proxy runs the same module method with
 * values the caller already holds and skips the null check.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import com.ezhome.rxfirebase2.database.RxFirebaseDatabase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseDatabaseManagerFactory
    implements Factory<FirebaseDatabaseManager> {
  private final AppModule module;

  /**
   * Like the two providers below, this is queried on every get(), and the provider alone decides
   * whether it returns a shared or a fresh value.
   */
  private final Provider<RxFirebaseDatabase> rxFirebaseDatabaseProvider;

  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public AppModule_ProvideFirebaseDatabaseManagerFactory(
      AppModule module,
      Provider<RxFirebaseDatabase> rxFirebaseDatabaseProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.module = module;
    this.rxFirebaseDatabaseProvider = rxFirebaseDatabaseProvider;
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public FirebaseDatabaseManager get() {
    // Providers are queried in the order database wrapper, reference, auth, matching the module
    // parameters; a null manager would make checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideFirebaseDatabaseManager(
            rxFirebaseDatabaseProvider.get(),
            databaseReferenceProvider.get(),
            firebaseAuthProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseDatabaseManager> create(
      AppModule module,
      Provider<RxFirebaseDatabase> rxFirebaseDatabaseProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    // Only stores the module and providers; nothing is built and no provider is queried until
    // get() runs.
    return new AppModule_ProvideFirebaseDatabaseManagerFactory(
        module, rxFirebaseDatabaseProvider, databaseReferenceProvider, firebaseAuthProvider);
  }

  /** Proxies {@link AppModule#provideFirebaseDatabaseManager(RxFirebaseDatabase, DatabaseReference, FirebaseAuth)}. */
  public static FirebaseDatabaseManager proxyProvideFirebaseDatabaseManager(
      AppModule instance,
      RxFirebaseDatabase db,
      DatabaseReference databaseReference,
      FirebaseAuth firebaseAuth) {
    // Values are passed in the caller's order straight to the module, with no provider lookup and
    // no null check.
    return instance.provideFirebaseDatabaseManager(db, databaseReference, firebaseAuth);
  }
}
