/*
 * Used for member injection of InternalChatPresenter; assigning the field directly works only
 * because this class is in the presenter's package.
 */
package com.zalvifen.learning.udmurt.chat.presenter;

import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;

/**
 * Sets the presenter's package-private database manager field.
 */
public final class InternalChatPresenter_MembersInjector {
  public static void injectFirebaseDatabaseManager(InternalChatPresenter instance,
      FirebaseDatabaseManager firebaseDatabaseManager) {
    instance.firebaseDatabaseManager = firebaseDatabaseManager;
  }
}
