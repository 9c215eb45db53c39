/*
 * Injects an EmailPasswordPresenter from three Dagger providers. injectMembers sets the base
 * database manager and storage through BaseAuthPresenter_MembersInjector, then sets firebaseAuth
 * through this class's own static setter. Each provider is asked for a value once per
 * injectMembers call. create is a static factory that builds the same object as the constructor.
 */
package com.zalvifen.learning.udmurt.auth.presenter;

import com.google.firebase.auth.FirebaseAuth;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.settings.Storage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EmailPasswordPresenter_MembersInjector
    implements MembersInjector<EmailPasswordPresenter> {
  private final Provider<FirebaseDatabaseManager> databaseManagerProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public EmailPasswordPresenter_MembersInjector(
      Provider<FirebaseDatabaseManager> databaseManagerProvider,
      Provider<Storage> storageProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.storageProvider = storageProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  public static MembersInjector<EmailPasswordPresenter> create(
      Provider<FirebaseDatabaseManager> databaseManagerProvider,
      Provider<Storage> storageProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new EmailPasswordPresenter_MembersInjector(
        databaseManagerProvider, storageProvider, firebaseAuthProvider);
  }

  @Override
  public void injectMembers(EmailPasswordPresenter instance) {
    // The base-class setters run first, before the subclass's field is set.
    BaseAuthPresenter_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
    BaseAuthPresenter_MembersInjector.injectStorage(instance, storageProvider.get());
    injectFirebaseAuth(instance, firebaseAuthProvider.get());
  }

  /**
   * Static, so other code can set the auth field without an injector instance.
   */
  public static void injectFirebaseAuth(
      EmailPasswordPresenter instance, FirebaseAuth firebaseAuth) {
    instance.firebaseAuth = firebaseAuth;
  }
}
