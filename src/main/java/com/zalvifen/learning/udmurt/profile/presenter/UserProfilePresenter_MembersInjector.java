/*
 * Fills UserProfilePresenter's four injected fields from providers. injectMembers calls get on
 * each provider at injection time and assigns the fields in a fixed order: database manager,
 * storage, auth, analytics. The constructor and create only hold the providers, and each static
 * setter writes a single field with a given value. The presenter therefore has its dependencies
 * only after injectMembers or the setters have run, and both onCreate's restartable and loadUser
 * use them.
 */
package com.zalvifen.learning.udmurt.profile.presenter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.settings.Storage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfilePresenter_MembersInjector implements MembersInjector<UserProfilePresenter> {
  private final Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public UserProfilePresenter_MembersInjector(
      Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider, 
      Provider<Storage> storageProvider, Provider<FirebaseAuth> firebaseAuthProvider, 
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseDatabaseManagerProvider = firebaseDatabaseManagerProvider;
    this.storageProvider = storageProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<UserProfilePresenter> create(
      Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider, 
      Provider<Storage> storageProvider, Provider<FirebaseAuth> firebaseAuthProvider, 
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new UserProfilePresenter_MembersInjector(firebaseDatabaseManagerProvider, storageProvider, firebaseAuthProvider, firebaseAnalyticsProvider);
  }

  /**
   * A fresh get happens on each injection, so whether presenters share an instance depends on what
   * each provider returns.
   */
  @Override
  public void injectMembers(UserProfilePresenter instance) {
    injectFirebaseDatabaseManager(instance, firebaseDatabaseManagerProvider.get());
    injectStorage(instance, storageProvider.get());
    injectFirebaseAuth(instance, firebaseAuthProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectFirebaseDatabaseManager(UserProfilePresenter instance,
      FirebaseDatabaseManager firebaseDatabaseManager) {
    instance.firebaseDatabaseManager = firebaseDatabaseManager;
  }

  public static void injectStorage(UserProfilePresenter instance, Storage storage) {
    instance.storage = storage;
  }

  /**
   * This is the auth instance that loadUser asks for the current user.
   */
  public static void injectFirebaseAuth(UserProfilePresenter instance, FirebaseAuth firebaseAuth) {
    instance.firebaseAuth = firebaseAuth;
  }

  public static void injectFirebaseAnalytics(UserProfilePresenter instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
