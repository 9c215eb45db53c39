/*
 * Sits in the presenter's own package so it can write the field directly; a null argument is
 * stored unchecked.
 */
package com.zalvifen.learning.udmurt.trainer.presenter;

import com.zalvifen.learning.udmurt.settings.Settings;

/**
 * Sets the presenter's package-private settings field.
 */
public final class TrainerWordConstructorPresenter_MembersInjector {
  public static void injectSettings(TrainerWordConstructorPresenter instance,
      Settings settings) {
    instance.settings = settings;
  }
}
