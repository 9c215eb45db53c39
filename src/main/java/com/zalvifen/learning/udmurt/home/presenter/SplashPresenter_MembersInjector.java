/*
 * Dagger members injector for SplashPresenter that sets its notifications manager, database
 * manager and settings fields. The constructor only keeps the three providers. injectMembers calls
 * get on each provider, in the order notifications, database, settings, and passes each value to a
 * static helper. Each helper assigns one package-visible field on the presenter. The helpers are
 * static, so a single field can also be set without a full injector.
 */
package com.zalvifen.learning.udmurt.home.presenter;

import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.settings.NotificationsManager;
import com.zalvifen.learning.udmurt.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Stores the providers only; their values are first requested inside injectMembers.
   */
  public SplashPresenter_MembersInjector(Provider<NotificationsManager> notificationsManagerProvider,
      Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider,
      Provider<Settings> settingsProvider) {
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.firebaseDatabaseManagerProvider = firebaseDatabaseManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<SplashPresenter> create(
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider,
      Provider<Settings> settingsProvider) {
    return new SplashPresenter_MembersInjector(
        notificationsManagerProvider, firebaseDatabaseManagerProvider, settingsProvider);
  }

  /**
   * Each helper writes one separate field, and the provider values are taken fresh for each
   * presenter instance passed in.
   */
  @Override
  public void injectMembers(SplashPresenter instance) {
    injectNotificationsManager(instance, notificationsManagerProvider.get());
    injectFirebaseDatabaseManager(instance, firebaseDatabaseManagerProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectNotificationsManager(SplashPresenter instance,
      NotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }

  public static void injectFirebaseDatabaseManager(SplashPresenter instance,
      FirebaseDatabaseManager firebaseDatabaseManager) {
    instance.firebaseDatabaseManager = firebaseDatabaseManager;
  }

  /**
   * Direct field assignment, which works because the presenter field is package-visible and this
   * class sits in the same package.
   */
  public static void injectSettings(SplashPresenter instance, Settings settings) {
    instance.settings = settings;
  }
}
