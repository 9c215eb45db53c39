/*
 * Dagger members injector that fills the three injected fields of a RatingPresenter. It holds one
 * Provider per dependency and asks none of them for a value when it is built. injectMembers calls
 * get on each provider in turn: database manager, then connectivity manager, then Firebase auth.
 * It hands each value to a static helper that writes the presenter field directly. The static
 * helpers can also be called on their own to set a single field.
 */
package com.zalvifen.learning.udmurt.home.presenter;

import android.net.ConnectivityManager;

import com.google.firebase.auth.FirebaseAuth;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingPresenter_MembersInjector implements MembersInjector<RatingPresenter> {
  private final Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public RatingPresenter_MembersInjector(
      Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.firebaseDatabaseManagerProvider = firebaseDatabaseManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  /**
   * Static factory that does exactly what the constructor does.
   */
  public static MembersInjector<RatingPresenter> create(
      Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new RatingPresenter_MembersInjector(
        firebaseDatabaseManagerProvider, connectivityManagerProvider, firebaseAuthProvider);
  }

  /**
   * Values are fetched from the providers at injection time, once per presenter passed in.
   */
  @Override
  public void injectMembers(RatingPresenter instance) {
    injectFirebaseDatabaseManager(instance, firebaseDatabaseManagerProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectFirebaseAuth(instance, firebaseAuthProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, which needs the field to be
   * package-visible in this same package.
   */
  public static void injectFirebaseDatabaseManager(RatingPresenter instance,
      FirebaseDatabaseManager firebaseDatabaseManager) {
    instance.firebaseDatabaseManager = firebaseDatabaseManager;
  }

  public static void injectConnectivityManager(RatingPresenter instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectFirebaseAuth(RatingPresenter instance, FirebaseAuth firebaseAuth) {
    instance.firebaseAuth = firebaseAuth;
  }
}
