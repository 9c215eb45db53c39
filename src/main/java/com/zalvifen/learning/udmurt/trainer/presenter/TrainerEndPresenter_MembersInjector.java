/*
 * Fills TrainerEndPresenter's package-private firebaseAuth field from a Provider. injectMembers
 * asks the provider on each call and delegates to the static injectFirebaseAuth, which can also be
 * called directly with an instance already at hand.
 */
package com.zalvifen.learning.udmurt.trainer.presenter;

import com.google.firebase.auth.FirebaseAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainerEndPresenter_MembersInjector implements MembersInjector<TrainerEndPresenter> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public TrainerEndPresenter_MembersInjector(Provider<FirebaseAuth> firebaseAuthProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  public static MembersInjector<TrainerEndPresenter> create(
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new TrainerEndPresenter_MembersInjector(firebaseAuthProvider);
  }

  @Override
  public void injectMembers(TrainerEndPresenter instance) {
    // The field must be set before setResults runs, which dereferences it.
    injectFirebaseAuth(instance, firebaseAuthProvider.get());
  }

  public static void injectFirebaseAuth(TrainerEndPresenter instance,
      FirebaseAuth firebaseAuth) {
    instance.firebaseAuth = firebaseAuth;
  }
}
