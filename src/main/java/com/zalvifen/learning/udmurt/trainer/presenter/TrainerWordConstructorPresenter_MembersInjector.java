package com.zalvifen.learning.udmurt.trainer.presenter;

import com.zalvifen.learning.udmurt.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter's package-private settings field from a provider.
 */
public final class TrainerWordConstructorPresenter_MembersInjector implements MembersInjector<TrainerWordConstructorPresenter> {
  private final Provider<Settings> settingsProvider;

  public TrainerWordConstructorPresenter_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<TrainerWordConstructorPresenter> create(
      Provider<Settings> settingsProvider) {
    return new TrainerWordConstructorPresenter_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(TrainerWordConstructorPresenter instance) {
    // Settings are fetched from the provider on each injection.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(TrainerWordConstructorPresenter instance,
      Settings settings) {
    instance.settings = settings;
  }
}
