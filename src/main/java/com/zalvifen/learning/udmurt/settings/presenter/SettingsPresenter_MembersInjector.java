/*
 * Fills the @Inject fields of a SettingsPresenter from three providers. injectMembers() takes one
 * instance from each provider per call and hands it to a static setter that assigns the
 * package-private field directly, which is why those fields cannot be private. The static setters
 * can also be called alone to set a single field, and create() only wraps the three providers.
 */
package com.zalvifen.learning.udmurt.settings.presenter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvifen.learning.udmurt.settings.NotificationsManager;
import com.zalvifen.learning.udmurt.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  /**
   * Held for the injector's lifetime; nothing is fetched from them until injectMembers runs.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public SettingsPresenter_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<Settings> settingsProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new SettingsPresenter_MembersInjector(
        settingsProvider, notificationsManagerProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // Each get() may return a fresh or a shared instance, depending on how the provider is scoped.
    injectSettings(instance, settingsProvider.get());
    injectNotificationsManager(instance, notificationsManagerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectSettings(SettingsPresenter instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectNotificationsManager(
      SettingsPresenter instance,
      NotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }

  public static void injectFirebaseAnalytics(
      SettingsPresenter instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
