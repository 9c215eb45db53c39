/*
 * Fills MainPresenter's six injected fields from Dagger providers. injectMembers calls each
 * provider's get once per injection and passes the value to a matching static method that assigns
 * the package-visible field directly, so any single field can also be set on its own, for example
 * in a test. The class must stay in MainPresenter's package because those fields are not private.
 */
package com.zalvifen.learning.udmurt.home.presenter;

import com.ezhome.rxfirebase2.auth.RxFirebaseAuth;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.zalvifen.learning.udmurt.settings.Storage;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  /**
   * One provider per injected field, kept for the injector's lifetime; each get may return a new
   * or a shared instance, depending on the binding's scope.
   */
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<RxFirebaseAuth> rxFirebaseAuthProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public MainPresenter_MembersInjector(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Router> routerProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<RxFirebaseAuth> rxFirebaseAuthProvider,
      Provider<Storage> storageProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.routerProvider = routerProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.rxFirebaseAuthProvider = rxFirebaseAuthProvider;
    this.storageProvider = storageProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Router> routerProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<RxFirebaseAuth> rxFirebaseAuthProvider,
      Provider<Storage> storageProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new MainPresenter_MembersInjector(
        navigatorHolderProvider,
        routerProvider,
        firebaseAuthProvider,
        rxFirebaseAuthProvider,
        storageProvider,
        firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Each call takes a fresh get from its provider, so two injected presenters may receive
    // different objects for unscoped bindings.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectFirebaseAuth(instance, firebaseAuthProvider.get());
    injectRxFirebaseAuth(instance, rxFirebaseAuthProvider.get());
    injectStorage(instance, storageProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Public static setters let one field be assigned without running the full injector.
   */
  public static void injectNavigatorHolder(
      MainPresenter instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectRouter(MainPresenter instance, Router router) {
    instance.router = router;
  }

  public static void injectFirebaseAuth(MainPresenter instance, FirebaseAuth firebaseAuth) {
    instance.firebaseAuth = firebaseAuth;
  }

  public static void injectRxFirebaseAuth(
      MainPresenter instance, RxFirebaseAuth rxFirebaseAuth) {
    // rxFirebaseAuth backs the sign-out request built in MainPresenter.onCreate.
    instance.rxFirebaseAuth = rxFirebaseAuth;
  }

  public static void injectStorage(MainPresenter instance, Storage storage) {
    instance.storage = storage;
  }

  public static void injectFirebaseAnalytics(
      MainPresenter instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
