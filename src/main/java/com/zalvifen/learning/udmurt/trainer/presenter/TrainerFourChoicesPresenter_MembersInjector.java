/*
 * Fills TrainerFourChoicesPresenter's package-private settings field from a Provider.
 * injectMembers asks the provider on each call and delegates to the static injectSettings, which
 * can also be used on its own.
 */
package com.zalvifen.learning.udmurt.trainer.presenter;

import com.zalvifen.learning.udmurt.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainerFourChoicesPresenter_MembersInjector implements MembersInjector<TrainerFourChoicesPresenter> {
  private final Provider<Settings> settingsProvider;

  public TrainerFourChoicesPresenter_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<TrainerFourChoicesPresenter> create(
      Provider<Settings> settingsProvider) {
    return new TrainerFourChoicesPresenter_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(TrainerFourChoicesPresenter instance) {
    // playAudio reads this field, so injection must happen before any audio call.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(TrainerFourChoicesPresenter instance, Settings settings) {
    instance.settings = settings;
  }
}
