package com.zalvifen.learning.udmurt.chat.presenter;

import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter's package-private database manager field from a provider.
 */
public final class InternalChatPresenter_MembersInjector implements MembersInjector<InternalChatPresenter> {
  private final Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider;

  public InternalChatPresenter_MembersInjector(
      Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider) {
    this.firebaseDatabaseManagerProvider = firebaseDatabaseManagerProvider;
  }

  public static MembersInjector<InternalChatPresenter> create(
      Provider<FirebaseDatabaseManager> firebaseDatabaseManagerProvider) {
    return new InternalChatPresenter_MembersInjector(firebaseDatabaseManagerProvider);
  }

  @Override
  public void injectMembers(InternalChatPresenter instance) {
    injectFirebaseDatabaseManager(instance, firebaseDatabaseManagerProvider.get());
  }

  public static void injectFirebaseDatabaseManager(InternalChatPresenter instance,
      FirebaseDatabaseManager firebaseDatabaseManager) {
    instance.firebaseDatabaseManager = firebaseDatabaseManager;
  }
}
