/*
 * Injects a CreateUserEmailPresenter from three Dagger providers. injectMembers first fills the
 * two base-class fields through BaseAuthPresenter_MembersInjector's static setters, then sets
 * firebaseAuth with this class's own setter. Each provider's get() is called once per
 * injectMembers call, so repeated injection may hand over new objects if the providers create
 * them. create builds the same object as the constructor.
 */
package com.zalvifen.learning.udmurt.auth.presenter;

import com.google.firebase.auth.FirebaseAuth;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.settings.Storage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CreateUserEmailPresenter_MembersInjector
    implements MembersInjector<CreateUserEmailPresenter> {
  private final Provider<FirebaseDatabaseManager> databaseManagerProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public CreateUserEmailPresenter_MembersInjector(
      Provider<FirebaseDatabaseManager> databaseManagerProvider,
      Provider<Storage> storageProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.storageProvider = storageProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  public static MembersInjector<CreateUserEmailPresenter> create(
      Provider<FirebaseDatabaseManager> databaseManagerProvider,
      Provider<Storage> storageProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new CreateUserEmailPresenter_MembersInjector(
        databaseManagerProvider, storageProvider, firebaseAuthProvider);
  }

  @Override
  public void injectMembers(CreateUserEmailPresenter instance) {
    // Base fields are set through the base injector's static setters, so the assignments are
    // defined in one place only.
    BaseAuthPresenter_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
    BaseAuthPresenter_MembersInjector.injectStorage(instance, storageProvider.get());
    injectFirebaseAuth(instance, firebaseAuthProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector instance.
   */
  public static void injectFirebaseAuth(
      CreateUserEmailPresenter instance, FirebaseAuth firebaseAuth) {
    instance.firebaseAuth = firebaseAuth;
  }
}
