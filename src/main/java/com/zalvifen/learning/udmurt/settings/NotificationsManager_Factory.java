/*
 * Dagger factory for NotificationsManager. Each get() asks both providers for a Context and a
 * Settings and builds a new manager from them; create wraps the two providers in a new factory.
 */
package com.zalvifen.learning.udmurt.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsManager_Factory implements Factory<NotificationsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  public NotificationsManager_Factory(
      Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NotificationsManager get() {
    return new NotificationsManager(contextProvider.get(), settingsProvider.get());
  }

  public static Factory<NotificationsManager> create(
      Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
    return new NotificationsManager_Factory(contextProvider, settingsProvider);
  }
}
