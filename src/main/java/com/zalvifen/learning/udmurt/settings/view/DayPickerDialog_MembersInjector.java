/*
 * Injects Settings into a DayPickerDialog: injectMembers() fetches one Settings from the provider
 * per call, and the static injectSettings() assigns it to the package-private field, so it can
 * also be used without an injector instance.
 */
package com.zalvifen.learning.udmurt.settings.view;

import com.zalvifen.learning.udmurt.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayPickerDialog_MembersInjector implements MembersInjector<DayPickerDialog> {
  private final Provider<Settings> settingsProvider;

  public DayPickerDialog_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<DayPickerDialog> create(Provider<Settings> settingsProvider) {
    return new DayPickerDialog_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(DayPickerDialog instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(DayPickerDialog instance, Settings settings) {
    instance.settings = settings;
  }
}
