/*
 * Sets the two injected fields of OtherUserProfilePresenter from providers. The constructor and
 * create only keep the providers. injectMembers asks each provider for a value at the moment it is
 * called and writes it straight into the package-visible fields, the database manager first and
 * storage second. The static setters let a caller write one field with a ready value, without
 * going through the providers.
 */
package com.zalvifen.learning.udmurt.profile.presenter;

import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.settings.Storage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherUserProfilePresenter_MembersInjector implements MembersInjector<OtherUserProfilePresenter> {
  private final Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider;

  private final Provider<Storage> storageProvider;

  public OtherUserProfilePresenter_MembersInjector(
      Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider, Provider<Storage> storageProvider) {
    this.firebaseDatabaseManagerProvider = firebaseDatabaseManagerProvider;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<OtherUserProfilePresenter> create(
      Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider, Provider<Storage> storageProvider) {
    return new OtherUserProfilePresenter_MembersInjector(firebaseDatabaseManagerProvider, storageProvider);
  }

  @Override
  public void injectMembers(OtherUserProfilePresenter instance) {
    // get is called on every injection, so two presenters share an instance only if the provider
    // returns the same one.
    injectFirebaseDatabaseManager(instance, firebaseDatabaseManagerProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  public static void injectFirebaseDatabaseManager(OtherUserProfilePresenter instance,
      FirebaseDatabaseManager firebaseDatabaseManager) {
    instance.firebaseDatabaseManager = firebaseDatabaseManager;
  }

  public static void injectStorage(OtherUserProfilePresenter instance, Storage storage) {
    instance.storage = storage;
  }
}
