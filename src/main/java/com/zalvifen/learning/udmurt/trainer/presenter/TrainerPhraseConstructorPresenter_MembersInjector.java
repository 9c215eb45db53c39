/*
 * Fills TrainerPhraseConstructorPresenter's package-private settings field from a Provider.
 * injectMembers asks the provider on each call and delegates to the static injectSettings, which
 * can also be called directly.
 */
package com.zalvifen.learning.udmurt.trainer.presenter;

import com.zalvifen.learning.udmurt.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainerPhraseConstructorPresenter_MembersInjector implements MembersInjector<TrainerPhraseConstructorPresenter> {
  private final Provider<Settings> settingsProvider;

  public TrainerPhraseConstructorPresenter_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<TrainerPhraseConstructorPresenter> create(
      Provider<Settings> settingsProvider) {
    return new TrainerPhraseConstructorPresenter_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(TrainerPhraseConstructorPresenter instance) {
    // setAnswer reads this field, so injection must come before any answer is handled.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(TrainerPhraseConstructorPresenter instance,
      Settings settings) {
    instance.settings = settings;
  }
}
