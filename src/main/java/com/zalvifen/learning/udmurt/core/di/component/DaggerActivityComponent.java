/*
 * Implements ActivityComponent. Every app-wide binding is delegated to the AppComponent handed to
 * the Builder, and activity-level helpers are built locally. Create it through builder(): both
 * ActivityModule and AppComponent must be set, or build throws IllegalStateException. Only the
 * Activity is cached. Settings, Storage, FirebaseDatabaseManager and NotificationsManager are
 * constructed anew on each getter call, so every injected field gets its own object. Each inject
 * method runs the generated member injectors in sequence, and it null-checks every value read from
 * the app component.
 */
package com.zalvifen.learning.udmurt.core.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.ezhome.rxfirebase2.auth.RxFirebaseAuth;
import com.ezhome.rxfirebase2.database.RxFirebaseDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.zalvifen.learning.udmurt.auth.presenter.BaseAuthPresenter_MembersInjector;
import com.zalvifen.learning.udmurt.auth.presenter.CreateUserEmailPresenter;
import com.zalvifen.learning.udmurt.auth.presenter.CreateUserEmailPresenter_MembersInjector;
import com.zalvifen.learning.udmurt.auth.presenter.EmailPasswordPresenter;
import com.zalvifen.learning.udmurt.auth.presenter.EmailPasswordPresenter_MembersInjector;
import com.zalvifen.learning.udmurt.auth.presenter.SignInPresenter;
import com.zalvifen.learning.udmurt.auth.presenter.SignInPresenter_MembersInjector;
import com.zalvifen.learning.udmurt.core.MyApplication;
import com.zalvifen.learning.udmurt.core.di.module.ActivityModule;
import com.zalvifen.learning.udmurt.core.di.module.ActivityModule_ProvideActivityFactory;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.home.presenter.MainPresenter;
import com.zalvifen.learning.udmurt.home.presenter.MainPresenter_MembersInjector;
import com.zalvifen.learning.udmurt.home.presenter.SplashPresenter;
import com.zalvifen.learning.udmurt.home.presenter.SplashPresenter_MembersInjector;
import com.zalvifen.learning.udmurt.profile.presenter.UserProfilePresenter;
import com.zalvifen.learning.udmurt.profile.presenter.UserProfilePresenter_MembersInjector;
import com.zalvifen.learning.udmurt.settings.NotificationsManager;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.settings.Storage;
import com.zalvifen.learning.udmurt.settings.view.DayPickerDialog;
import com.zalvifen.learning.udmurt.settings.view.DayPickerDialog_MembersInjector;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainersPresenter;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainersPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * DoubleCheck wraps this provider, so ActivityModule's factory runs at most once and later gets
   * return the same Activity.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Source of all app-wide bindings; it is set once in initialize and read by every provision and
   * inject method.
   */
  private AppComponent appComponent;

  /**
   * Only Builder.build calls this, and only after it has checked that both inputs are non-null.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh Settings from the app Context on every call, so two calls yield two instances.
   * A null Context from the app component causes a NullPointerException carrying the message.
   */
  private Settings getSettings() {
    return new Settings(
        Preconditions.checkNotNull(
            appComponent.provideContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new manager on each call. The arguments are the app's RxFirebaseDatabase,
   * DatabaseReference and FirebaseAuth, in that constructor order, and each is null-checked first.
   */
  private FirebaseDatabaseManager getFirebaseDatabaseManager() {
    return new FirebaseDatabaseManager(
        Preconditions.checkNotNull(
            appComponent.provideRxFirebaseDatabase(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.provideDatabaseReference(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.provideFirebaseAuth(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new Storage from the app Context on each call.
   */
  private Storage getStorage() {
    return new Storage(
        Preconditions.checkNotNull(
            appComponent.provideContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Calls getSettings internally, so each NotificationsManager holds its own Settings, distinct
   * from any other Settings injected next to it.
   */
  private NotificationsManager getNotificationsManager() {
    return new NotificationsManager(
        Preconditions.checkNotNull(
            appComponent.provideContext(),
            "Cannot return null from a non-@Nullable component method"),
        getSettings());
  }

  /**
   * ActivityModule is only handed to the factory and is not kept as a field; the Activity is
   * reachable solely through the provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // With DoubleCheck, the module's provide method runs on the first get, and that value is
    // returned from then on.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
  }

  @Override
  public Context provideContext() {
    // This and the following app-level provision methods forward to the app component. The null
    // check turns a null return into a NullPointerException with this message instead of passing
    // null on.
    return Preconditions.checkNotNull(
        appComponent.provideContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application providesApplication() {
    return Preconditions.checkNotNull(
        appComponent.providesApplication(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MyApplication providesMyApplication() {
    return Preconditions.checkNotNull(
        appComponent.providesMyApplication(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectivityManager provideConnectivityManager() {
    return Preconditions.checkNotNull(
        appComponent.provideConnectivityManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FirebaseAuth provideFirebaseAuth() {
    return Preconditions.checkNotNull(
        appComponent.provideFirebaseAuth(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxFirebaseAuth provideRxFirebaseAuth() {
    return Preconditions.checkNotNull(
        appComponent.provideRxFirebaseAuth(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DatabaseReference provideDatabaseReference() {
    return Preconditions.checkNotNull(
        appComponent.provideDatabaseReference(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxFirebaseDatabase provideRxFirebaseDatabase() {
    return Preconditions.checkNotNull(
        appComponent.provideRxFirebaseDatabase(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FirebaseAnalytics provideFirebaseAnalytics() {
    return Preconditions.checkNotNull(
        appComponent.provideFirebaseAnalytics(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NavigatorHolder provideNavigatorHolder() {
    return Preconditions.checkNotNull(
        appComponent.provideNavigatorHolder(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Router provideRouter() {
    return Preconditions.checkNotNull(
        appComponent.provideRouter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(DayPickerDialog dialog) {
    injectDayPickerDialog(dialog);
  }

  @Override
  public Activity provideActivity() {
    // Returns the same Activity on every call for this component instance.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(TrainersPresenter presenter) {
    injectTrainersPresenter(presenter);
  }

  @Override
  public void inject(SplashPresenter presenter) {
    injectSplashPresenter(presenter);
  }

  @Override
  public void inject(MainPresenter presenter) {
    injectMainPresenter(presenter);
  }

  @Override
  public void inject(SignInPresenter presenter) {
    injectSignInPresenter(presenter);
  }

  @Override
  public void inject(EmailPasswordPresenter presenter) {
    injectEmailPasswordPresenter(presenter);
  }

  @Override
  public void inject(CreateUserEmailPresenter presenter) {
    injectCreateUserEmailPresenter(presenter);
  }

  @Override
  public void inject(UserProfilePresenter presenter) {
    injectUserProfilePresenter(presenter);
  }

  /**
   * The dialog gets a freshly built Settings here. DaggerAppComponent.inject, by contrast, hands
   * it the app's cached Settings.
   */
  private DayPickerDialog injectDayPickerDialog(DayPickerDialog instance) {
    DayPickerDialog_MembersInjector.injectSettings(instance, getSettings());
    return instance;
  }

  /**
   * Each dependency is built fresh, so one TrainersPresenter gets its own FirebaseDatabaseManager,
   * Settings and Storage.
   */
  private TrainersPresenter injectTrainersPresenter(TrainersPresenter instance) {
    TrainersPresenter_MembersInjector.injectFirebaseDatabaseManager(instance, getFirebaseDatabaseManager());
    TrainersPresenter_MembersInjector.injectSettings(instance, getSettings());
    TrainersPresenter_MembersInjector.injectStorage(instance, getStorage());
    return instance;
  }

  /**
   * getNotificationsManager creates one Settings internally, and the later injectSettings call
   * creates another. The presenter therefore ends up with two separate Settings objects, one
   * directly and one inside its NotificationsManager.
   */
  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    SplashPresenter_MembersInjector.injectNotificationsManager(
        instance, getNotificationsManager());
    SplashPresenter_MembersInjector.injectFirebaseDatabaseManager(
        instance, getFirebaseDatabaseManager());
    SplashPresenter_MembersInjector.injectSettings(instance, getSettings());
    return instance;
  }

  /**
   * Navigation, auth and analytics objects are whatever the app component returns, which are
   * cached instances in DaggerAppComponent. Only Storage is built per call.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenter_MembersInjector.injectNavigatorHolder(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideNavigatorHolder(),
            "Cannot return null from a non-@Nullable component method"));
    MainPresenter_MembersInjector.injectRouter(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideRouter(),
            "Cannot return null from a non-@Nullable component method"));
    MainPresenter_MembersInjector.injectFirebaseAuth(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideFirebaseAuth(),
            "Cannot return null from a non-@Nullable component method"));
    MainPresenter_MembersInjector.injectRxFirebaseAuth(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideRxFirebaseAuth(),
            "Cannot return null from a non-@Nullable component method"));
    MainPresenter_MembersInjector.injectStorage(instance, getStorage());
    MainPresenter_MembersInjector.injectFirebaseAnalytics(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideFirebaseAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base-class fields are injected before subclass fields. getStorage runs twice, so the
   * BaseAuthPresenter field and the SignInPresenter field receive two different Storage objects.
   */
  private SignInPresenter injectSignInPresenter(SignInPresenter instance) {
    BaseAuthPresenter_MembersInjector.injectDatabaseManager(
        instance, getFirebaseDatabaseManager());
    BaseAuthPresenter_MembersInjector.injectStorage(instance, getStorage());
    SignInPresenter_MembersInjector.injectStorage(instance, getStorage());
    return instance;
  }

  /**
   * The base fields get a new manager and Storage; FirebaseAuth then comes from the app component.
   */
  private EmailPasswordPresenter injectEmailPasswordPresenter(
      EmailPasswordPresenter instance) {
    BaseAuthPresenter_MembersInjector.injectDatabaseManager(
        instance, getFirebaseDatabaseManager());
    BaseAuthPresenter_MembersInjector.injectStorage(instance, getStorage());
    EmailPasswordPresenter_MembersInjector.injectFirebaseAuth(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideFirebaseAuth(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same sequence as the email-password presenter: base fields first, then the app's FirebaseAuth.
   */
  private CreateUserEmailPresenter injectCreateUserEmailPresenter(
      CreateUserEmailPresenter instance) {
    BaseAuthPresenter_MembersInjector.injectDatabaseManager(
        instance, getFirebaseDatabaseManager());
    BaseAuthPresenter_MembersInjector.injectStorage(instance, getStorage());
    CreateUserEmailPresenter_MembersInjector.injectFirebaseAuth(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideFirebaseAuth(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The database manager and Storage are new per injection. Auth and analytics are read from the
   * app component and null-checked.
   */
  private UserProfilePresenter injectUserProfilePresenter(
      UserProfilePresenter instance) {
    UserProfilePresenter_MembersInjector.injectFirebaseDatabaseManager(
        instance, getFirebaseDatabaseManager());
    UserProfilePresenter_MembersInjector.injectStorage(instance, getStorage());
    UserProfilePresenter_MembersInjector.injectFirebaseAuth(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideFirebaseAuth(),
            "Cannot return null from a non-@Nullable component method"));
    UserProfilePresenter_MembersInjector.injectFirebaseAnalytics(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideFirebaseAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately, so build only fails
   * when a setter was never called.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * ActivityModule is checked first, so if both inputs are missing the exception names
     * ActivityModule.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException here; calling the setter again replaces the
      // earlier module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException; the last value set is the one used.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
