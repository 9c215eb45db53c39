/*
 * Fills TrainerUnitCardPresenter's package-private settings field from a Provider. injectMembers
 * asks the provider on each call and delegates to the static injectSettings, which can also be
 * used alone.
 */
package com.zalvifen.learning.udmurt.trainer.presenter;

import com.zalvifen.learning.udmurt.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainerUnitCardPresenter_MembersInjector implements MembersInjector<TrainerUnitCardPresenter> {
  private final Provider<Settings> settingsProvider;

  public TrainerUnitCardPresenter_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<TrainerUnitCardPresenter> create(
      Provider<Settings> settingsProvider) {
    return new TrainerUnitCardPresenter_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(TrainerUnitCardPresenter instance) {
    // playAudio needs this field set before it runs.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(TrainerUnitCardPresenter instance, Settings settings) {
    instance.settings = settings;
  }
}
