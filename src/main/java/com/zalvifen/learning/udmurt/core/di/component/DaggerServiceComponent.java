/*
 * Builds the per-service dependency graph from an AppComponent, which supplies every shared
 * object, and a ServiceModule, which supplies only the Service. The Builder requires both parts,
 * and initialize() stores the AppComponent and wraps the service factory in a caching provider.
 * The provide methods pass AppComponent objects through after a null check. DayPickerDialog is the
 * only injection target, and it receives a freshly built Settings.
 */
package com.zalvifen.learning.udmurt.core.di.component;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.net.ConnectivityManager;

import com.ezhome.rxfirebase2.auth.RxFirebaseAuth;
import com.ezhome.rxfirebase2.database.RxFirebaseDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.zalvifen.learning.udmurt.core.MyApplication;
import com.zalvifen.learning.udmurt.core.di.module.ServiceModule;
import com.zalvifen.learning.udmurt.core.di.module.ServiceModule_ProvideServiceFactory;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.settings.view.DayPickerDialog;
import com.zalvifen.learning.udmurt.settings.view.DayPickerDialog_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerServiceComponent implements ServiceComponent {
  // Set once from the Builder; every provide method and the dialog's Settings depend on it.
  private AppComponent appComponent;

  // Memoized, so provideService returns the same Service for the whole life of this component.
  private Provider<Service> provideServiceProvider;

  private DaggerServiceComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new Settings around the AppComponent Context on every call; nothing is cached.
  private Settings getSettings() {
    return new Settings(Preconditions.checkNotNull(appComponent.provideContext(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck delays the ServiceModule call until the first provideService and keeps its
    // result for later calls.
    this.provideServiceProvider = DoubleCheck.provider(ServiceModule_ProvideServiceFactory.create(builder.serviceModule));
  }

  // This and the methods below throw NullPointerException with this message if AppComponent
  // returns null.
  @Override
  public Context provideContext() {
    return Preconditions.checkNotNull(appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application providesApplication() {
    return Preconditions.checkNotNull(appComponent.providesApplication(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MyApplication providesMyApplication() {
    return Preconditions.checkNotNull(appComponent.providesMyApplication(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectivityManager provideConnectivityManager() {
    return Preconditions.checkNotNull(appComponent.provideConnectivityManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FirebaseAuth provideFirebaseAuth() {
    return Preconditions.checkNotNull(appComponent.provideFirebaseAuth(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxFirebaseAuth provideRxFirebaseAuth() {
    return Preconditions.checkNotNull(appComponent.provideRxFirebaseAuth(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DatabaseReference provideDatabaseReference() {
    return Preconditions.checkNotNull(appComponent.provideDatabaseReference(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxFirebaseDatabase provideRxFirebaseDatabase() {
    return Preconditions.checkNotNull(appComponent.provideRxFirebaseDatabase(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FirebaseAnalytics provideFirebaseAnalytics() {
    return Preconditions.checkNotNull(appComponent.provideFirebaseAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NavigatorHolder provideNavigatorHolder() {
    return Preconditions.checkNotNull(appComponent.provideNavigatorHolder(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Router provideRouter() {
    return Preconditions.checkNotNull(appComponent.provideRouter(), "Cannot return null from a non-@Nullable component method");
  }

  // Comes from AppComponent, since ServiceComponent declares only provideService.
  @Override
  public void inject(DayPickerDialog dayPickerDialog) {
    injectDayPickerDialog(dayPickerDialog);
  }

  @Override
  public Service provideService() {
    return provideServiceProvider.get();
  }

  private DayPickerDialog injectDayPickerDialog(DayPickerDialog instance) {
    DayPickerDialog_MembersInjector.injectSettings(instance, getSettings());
    return instance;
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private ServiceModule serviceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * ServiceModule is checked before AppComponent, so with both missing the message names
     * ServiceModule.
     */
    public ServiceComponent build() {
      if (serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    /**
     * A null module fails right here with NullPointerException; a later call replaces the earlier
     * value.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
