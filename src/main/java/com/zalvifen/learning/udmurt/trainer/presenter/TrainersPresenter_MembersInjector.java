/*
 * Each static method writes one dependency straight into a TrainersPresenter field, with no
 * checks. The presenter reads firebaseDatabaseManager and storage in saveResults, and settings in
 * load and the voice-autoplay methods, so each must be set before those run.
 */
package com.zalvifen.learning.udmurt.trainer.presenter;

import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.settings.Storage;

/**
 * Sets the presenter's package-private database manager, settings and storage fields.
 */
public final class TrainersPresenter_MembersInjector {
  public static void injectFirebaseDatabaseManager(TrainersPresenter instance,
      FirebaseDatabaseManager firebaseDatabaseManager) {
    instance.firebaseDatabaseManager = firebaseDatabaseManager;
  }

  public static void injectSettings(TrainersPresenter instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectStorage(TrainersPresenter instance, Storage storage) {
    instance.storage = storage;
  }
}
