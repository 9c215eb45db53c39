/*
 * Injects a SignInPresenter from two providers. injectMembers sets the base database manager and
 * storage through BaseAuthPresenter_MembersInjector, then sets the subclass's own storage field,
 * which hides the base one.
 */
package com.zalvifen.learning.udmurt.auth.presenter;

import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.settings.Storage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SignInPresenter_MembersInjector implements MembersInjector<SignInPresenter> {
  private final Provider<FirebaseDatabaseManager> databaseManagerProvider;

  private final Provider<Storage> storageProvider;

  public SignInPresenter_MembersInjector(
      Provider<FirebaseDatabaseManager> databaseManagerProvider,
      Provider<Storage> storageProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<SignInPresenter> create(
      Provider<FirebaseDatabaseManager> databaseManagerProvider,
      Provider<Storage> storageProvider) {
    return new SignInPresenter_MembersInjector(databaseManagerProvider, storageProvider);
  }

  @Override
  public void injectMembers(SignInPresenter instance) {
    BaseAuthPresenter_MembersInjector.injectDatabaseManager(instance, databaseManagerProvider.get());
    BaseAuthPresenter_MembersInjector.injectStorage(instance, storageProvider.get());
    // storageProvider.get() is called again here, so both storage fields hold the same object only
    // if the provider returns the same instance each time.
    injectStorage(instance, storageProvider.get());
  }

  public static void injectStorage(SignInPresenter instance, Storage storage) {
    instance.storage = storage;
  }
}
