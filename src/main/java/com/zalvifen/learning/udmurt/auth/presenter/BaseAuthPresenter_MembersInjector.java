/*
 * Fills a BaseAuthPresenter's two injected fields from Dagger providers. injectMembers calls get()
 * on each provider once per call and passes the result to a static setter. Subclass injectors call
 * these same setters directly to fill the base fields, so this class does not need to be
 * constructed for them. create builds the same object as the constructor.
 */
package com.zalvifen.learning.udmurt.auth.presenter;

import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.settings.Storage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseAuthPresenter_MembersInjector<P extends BaseActivity>
    implements MembersInjector<BaseAuthPresenter<P>> {
  private final Provider<FirebaseDatabaseManager> databaseManagerProvider;

  private final Provider<Storage> storageProvider;

  public BaseAuthPresenter_MembersInjector(
      Provider<FirebaseDatabaseManager> databaseManagerProvider,
      Provider<Storage> storageProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.storageProvider = storageProvider;
  }

  public static <P extends BaseActivity> MembersInjector<BaseAuthPresenter<P>> create(
      Provider<FirebaseDatabaseManager> databaseManagerProvider,
      Provider<Storage> storageProvider) {
    return new BaseAuthPresenter_MembersInjector<P>(databaseManagerProvider, storageProvider);
  }

  @Override
  public void injectMembers(BaseAuthPresenter<P> instance) {
    // Neither setter reads the other field, so the order of these two calls does not matter.
    injectDatabaseManager(instance, databaseManagerProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  // Static so that the injector of any subclass can set this package-private base field without an
  // instance of this class.
  public static <P extends BaseActivity> void injectDatabaseManager(BaseAuthPresenter<P> instance,
      FirebaseDatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }

  public static <P extends BaseActivity> void injectStorage(BaseAuthPresenter<P> instance,
      Storage storage) {
    instance.storage = storage;
  }
}
