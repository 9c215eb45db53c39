/*
 * Dagger factory that builds a new Settings from the provided Context on each get(); create wraps
 * the provider in a new factory.
 */
package com.zalvifen.learning.udmurt.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Settings_Factory implements Factory<Settings> {
  private final Provider<Context> contextProvider;

  public Settings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    return new Settings(contextProvider.get());
  }

  public static Factory<Settings> create(Provider<Context> contextProvider) {
    return new Settings_Factory(contextProvider);
  }
}
