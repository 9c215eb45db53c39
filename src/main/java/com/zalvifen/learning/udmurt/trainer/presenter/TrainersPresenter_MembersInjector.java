package com.zalvifen.learning.udmurt.trainer.presenter;

import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.settings.Storage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter's package-private database manager, settings and storage fields from
 * providers.
 */
public final class TrainersPresenter_MembersInjector implements MembersInjector<TrainersPresenter> {
  private final Provider<FirebaseDatabaseManager> databaseReferenceProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Storage> storageProvider;

  public TrainersPresenter_MembersInjector(
      Provider<FirebaseDatabaseManager> databaseReferenceProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<TrainersPresenter> create(
      Provider<FirebaseDatabaseManager> databaseReferenceProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    return new TrainersPresenter_MembersInjector(
        databaseReferenceProvider, settingsProvider, storageProvider);
  }

  @Override
  public void injectMembers(TrainersPresenter instance) {
    injectDatabaseReference(instance, databaseReferenceProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  public static void injectDatabaseReference(TrainersPresenter instance,
      FirebaseDatabaseManager databaseReference) {
    instance.databaseReference = databaseReference;
  }

  public static void injectSettings(TrainersPresenter instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectStorage(TrainersPresenter instance, Storage storage) {
    instance.storage = storage;
  }
}
