/*
 * Builds a new FirebaseDatabaseManager each time get() is called, taking the RxFirebaseDatabase,
 * root DatabaseReference and FirebaseAuth from their providers at that moment.
 */
package com.zalvifen.learning.udmurt.firebase;

import com.ezhome.rxfirebase2.database.RxFirebaseDatabase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseDatabaseManager_Factory implements Factory<FirebaseDatabaseManager> {
  /**
   * Providers are stored instead of values, so each get() asks them again; whether instances are
   * shared depends on the providers.
   */
  private final Provider<RxFirebaseDatabase> rxFirebaseDatabaseProvider;

  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public FirebaseDatabaseManager_Factory(
      Provider<RxFirebaseDatabase> rxFirebaseDatabaseProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.rxFirebaseDatabaseProvider = rxFirebaseDatabaseProvider;
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  /**
   * Passes the provider results in the constructor's order: the rx wrapper, then the reference,
   * then auth.
   */
  @Override
  public FirebaseDatabaseManager get() {
    return new FirebaseDatabaseManager(
        rxFirebaseDatabaseProvider.get(),
        databaseReferenceProvider.get(),
        firebaseAuthProvider.get());
  }

  /**
   * Static shortcut that calls the constructor and returns the object as a Factory.
   */
  public static Factory<FirebaseDatabaseManager> create(
      Provider<RxFirebaseDatabase> rxFirebaseDatabaseProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new FirebaseDatabaseManager_Factory(
        rxFirebaseDatabaseProvider, databaseReferenceProvider, firebaseAuthProvider);
  }
}
