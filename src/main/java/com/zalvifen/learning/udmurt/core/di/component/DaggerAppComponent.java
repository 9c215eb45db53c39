/*
 * Implements the root AppComponent. Each binding from AppModule and NavigationModule is wrapped in
 * a DoubleCheck provider, so it is created at most once per component, on first request, and the
 * same instance is returned afterwards. initialize wires the providers: factories that need a
 * Context receive the Context provider, and the RxFirebaseAuth factory receives the FirebaseAuth
 * provider. Create it through builder(): AppModule is required, and NavigationModule defaults to a
 * new instance.
 */
package com.zalvifen.learning.udmurt.core.di.component;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.ezhome.rxfirebase2.auth.RxFirebaseAuth;
import com.ezhome.rxfirebase2.database.RxFirebaseDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.zalvifen.learning.udmurt.core.MyApplication;
import com.zalvifen.learning.udmurt.core.di.module.AppModule;
import com.zalvifen.learning.udmurt.core.di.module.AppModule_ProvideConnectivityManagerFactory;
import com.zalvifen.learning.udmurt.core.di.module.AppModule_ProvideContextFactory;
import com.zalvifen.learning.udmurt.core.di.module.AppModule_ProvideDatabaseReferenceFactory;
import com.zalvifen.learning.udmurt.core.di.module.AppModule_ProvideFirebaseAnalyticsFactory;
import com.zalvifen.learning.udmurt.core.di.module.AppModule_ProvideFirebaseAuthFactory;
import com.zalvifen.learning.udmurt.core.di.module.AppModule_ProvideRxFirebaseAuthFactory;
import com.zalvifen.learning.udmurt.core.di.module.AppModule_ProvideRxFirebaseDatabaseFactory;
import com.zalvifen.learning.udmurt.core.di.module.AppModule_ProvideSettingsFactory;
import com.zalvifen.learning.udmurt.core.di.module.AppModule_ProvidesApplicationFactory;
import com.zalvifen.learning.udmurt.core.di.module.AppModule_ProvidesMyApplicationFactory;
import com.zalvifen.learning.udmurt.core.di.module.NavigationModule;
import com.zalvifen.learning.udmurt.core.di.module.NavigationModule_ProvideNavigatorHolderFactory;
import com.zalvifen.learning.udmurt.core.di.module.NavigationModule_ProvideRouterFactory;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.settings.view.DayPickerDialog;
import com.zalvifen.learning.udmurt.settings.view.DayPickerDialog_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared input to the ConnectivityManager, FirebaseAnalytics and Settings factories, so all
   * three see the same cached Context.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<MyApplication> providesMyApplicationProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  private Provider<FirebaseAuth> provideFirebaseAuthProvider;

  private Provider<RxFirebaseAuth> provideRxFirebaseAuthProvider;

  private Provider<DatabaseReference> provideDatabaseReferenceProvider;

  private Provider<RxFirebaseDatabase> provideRxFirebaseDatabaseProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  private Provider<Router> provideRouterProvider;

  /**
   * AppComponent has no provision method for Settings. This cached instance serves only
   * DayPickerDialog injection, so DaggerActivityComponent cannot read it and constructs its own
   * Settings.
   */
  private Provider<Settings> provideSettingsProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers that others capture, namely Context and FirebaseAuth, are assigned before the
   * factories that receive them. Reordering would pass a null provider into those factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));
    this.providesMyApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesMyApplicationFactory.create(builder.appModule));
    // The factory receives the Context provider rather than a Context, so the Context is first
    // resolved when the ConnectivityManager is requested.
    this.provideConnectivityManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideConnectivityManagerFactory.create(
                builder.appModule, provideContextProvider));
    this.provideFirebaseAuthProvider =
        DoubleCheck.provider(AppModule_ProvideFirebaseAuthFactory.create(builder.appModule));
    // Wraps the same cached FirebaseAuth that provideFirebaseAuth returns.
    this.provideRxFirebaseAuthProvider =
        DoubleCheck.provider(
            AppModule_ProvideRxFirebaseAuthFactory.create(
                builder.appModule, provideFirebaseAuthProvider));
    this.provideDatabaseReferenceProvider =
        DoubleCheck.provider(AppModule_ProvideDatabaseReferenceFactory.create(builder.appModule));
    this.provideRxFirebaseDatabaseProvider =
        DoubleCheck.provider(AppModule_ProvideRxFirebaseDatabaseFactory.create(builder.appModule));
    this.provideFirebaseAnalyticsProvider =
        DoubleCheck.provider(
            AppModule_ProvideFirebaseAnalyticsFactory.create(
                builder.appModule, provideContextProvider));
    this.provideNavigatorHolderProvider =
        DoubleCheck.provider(
            NavigationModule_ProvideNavigatorHolderFactory.create(builder.navigationModule));
    this.provideRouterProvider =
        DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(builder.navigationModule));
    this.provideSettingsProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsFactory.create(builder.appModule, provideContextProvider));
  }

  @Override
  public Context provideContext() {
    // The first call runs AppModule's provide method, and every later call returns that same
    // Context.
    return provideContextProvider.get();
  }

  @Override
  public Application providesApplication() {
    return providesApplicationProvider.get();
  }

  @Override
  public MyApplication providesMyApplication() {
    return providesMyApplicationProvider.get();
  }

  @Override
  public ConnectivityManager provideConnectivityManager() {
    return provideConnectivityManagerProvider.get();
  }

  @Override
  public FirebaseAuth provideFirebaseAuth() {
    return provideFirebaseAuthProvider.get();
  }

  @Override
  public RxFirebaseAuth provideRxFirebaseAuth() {
    return provideRxFirebaseAuthProvider.get();
  }

  @Override
  public DatabaseReference provideDatabaseReference() {
    return provideDatabaseReferenceProvider.get();
  }

  @Override
  public RxFirebaseDatabase provideRxFirebaseDatabase() {
    return provideRxFirebaseDatabaseProvider.get();
  }

  @Override
  public FirebaseAnalytics provideFirebaseAnalytics() {
    return provideFirebaseAnalyticsProvider.get();
  }

  @Override
  public NavigatorHolder provideNavigatorHolder() {
    return provideNavigatorHolderProvider.get();
  }

  @Override
  public Router provideRouter() {
    return provideRouterProvider.get();
  }

  @Override
  public void inject(DayPickerDialog dialog) {
    injectDayPickerDialog(dialog);
  }

  private DayPickerDialog injectDayPickerDialog(DayPickerDialog instance) {
    // Uses the cached Settings, so every dialog injected through this component shares one
    // Settings instance.
    DayPickerDialog_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
    return instance;
  }

  /**
   * Holds the modules until build; AppModule is mandatory and NavigationModule is optional.
   */
  public static final class Builder {
    private AppModule appModule;

    private NavigationModule navigationModule;

    private Builder() {
    }

    public AppComponent build() {
      if (appModule == null) {
        // No default is created for AppModule, so build fails here until appModule has been
        // called.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (navigationModule == null) {
        // When NavigationModule is unset, a default one is created here, so callers only need to
        // supply AppModule.
        this.navigationModule = new NavigationModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument throws NullPointerException; a repeated call replaces the earlier module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // Setting this overrides the default NavigationModule that build would otherwise create; a
      // null argument throws NullPointerException.
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }
  }
}
