/*
 * Builds the per-fragment dependency graph on top of an AppComponent, which supplies every shared
 * object, and a FragmentModule, which supplies only the Fragment. The nested Builder collects both
 * parts and build() refuses to continue until both are set; initialize() then copies the
 * AppComponent and wraps the fragment factory in a caching provider. The provide methods pass
 * AppComponent objects straight through after a null check. Each inject method hands its presenter
 * or dialog to a private helper, which fills its fields through that type's MembersInjector.
 * Settings, NotificationsManager and FirebaseDatabaseManager are built fresh on each use rather
 * than cached.
 */
package com.zalvifen.learning.udmurt.core.di.component;

import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;

import com.ezhome.rxfirebase2.auth.RxFirebaseAuth;
import com.ezhome.rxfirebase2.database.RxFirebaseDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.zalvifen.learning.udmurt.chat.presenter.InternalChatPresenter;
import com.zalvifen.learning.udmurt.chat.presenter.InternalChatPresenter_MembersInjector;
import com.zalvifen.learning.udmurt.core.MyApplication;
import com.zalvifen.learning.udmurt.core.di.module.FragmentModule;
import com.zalvifen.learning.udmurt.core.di.module.FragmentModule_ProvideFragmentFactory;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.home.presenter.DictionaryPresenter;
import com.zalvifen.learning.udmurt.home.presenter.RatingPresenter;
import com.zalvifen.learning.udmurt.home.presenter.RatingPresenter_MembersInjector;
import com.zalvifen.learning.udmurt.settings.NotificationsManager;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.settings.presenter.SettingsPresenter;
import com.zalvifen.learning.udmurt.settings.presenter.SettingsPresenter_MembersInjector;
import com.zalvifen.learning.udmurt.settings.view.DayPickerDialog;
import com.zalvifen.learning.udmurt.settings.view.DayPickerDialog_MembersInjector;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerEndPresenter;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerEndPresenter_MembersInjector;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerFourChoicesPresenter;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerFourChoicesPresenter_MembersInjector;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerPhraseConstructorPresenter;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerPhraseConstructorPresenter_MembersInjector;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerUnitCardPresenter;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerUnitCardPresenter_MembersInjector;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerWordConstructorPresenter;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerWordConstructorPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFragmentComponent implements FragmentComponent {
  // Source of every binding except the Fragment; assigned once in initialize and non-null from
  // then on, because Builder.build rejects a missing AppComponent.
  private AppComponent appComponent;

  // Memoizing provider, so every provideFragment call on this component returns the same Fragment
  // instance.
  private Provider<Fragment> provideFragmentProvider;

  // Reached only through Builder.build, after both required parts have passed its checks.
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Returns a new Settings on every call, so two injections never share one; each wraps the
  // AppComponent Context.
  private Settings getSettings() {
    return new Settings(Preconditions.checkNotNull(appComponent.provideContext(), "Cannot return null from a non-@Nullable component method"));
  }

  // A new manager on every call; the constructor arguments are positional, in the order
  // RxFirebaseDatabase, DatabaseReference, FirebaseAuth.
  private FirebaseDatabaseManager getFirebaseDatabaseManager() {
    return new FirebaseDatabaseManager(Preconditions.checkNotNull(appComponent.provideRxFirebaseDatabase(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideDatabaseReference(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideFirebaseAuth(), "Cannot return null from a non-@Nullable component method"));
  }

  // Calls getSettings itself, so the Settings inside this manager is a separate object from any
  // Settings injected alongside it.
  private NotificationsManager getNotificationsManager() {
    return new NotificationsManager(Preconditions.checkNotNull(appComponent.provideContext(), "Cannot return null from a non-@Nullable component method"), getSettings());
  }

  // appComponent must be assigned here before any provide or inject method runs, since each of
  // them reads it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck defers the FragmentModule call until the first provideFragment and then keeps
    // the result; a second component built from another Builder gets its own Fragment.
    this.provideFragmentProvider = DoubleCheck.provider(FragmentModule_ProvideFragmentFactory.create(builder.fragmentModule));
  }

  // This and the pass-through methods below re-check each AppComponent result: a null return
  // throws NullPointerException with this message instead of flowing on to callers.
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

  // Comes from AppComponent, as FragmentComponent does not declare it; the dialog only receives a
  // new Settings.
  @Override
  public void inject(DayPickerDialog dayPickerDialog) {
    injectDayPickerDialog(dayPickerDialog);
  }

  // The first call runs the FragmentModule factory; later calls return the cached Fragment.
  @Override
  public Fragment provideFragment() {
    return provideFragmentProvider.get();
  }

  @Override
  public void inject(TrainerEndPresenter trainerEndPresenter) {
    injectTrainerEndPresenter(trainerEndPresenter);
  }

  @Override
  public void inject(TrainerUnitCardPresenter trainerUnitCardPresenter) {
    injectTrainerUnitCardPresenter(trainerUnitCardPresenter);
  }

  @Override
  public void inject(TrainerFourChoicesPresenter trainerFourChoicesPresenter) {
    injectTrainerFourChoicesPresenter(trainerFourChoicesPresenter);
  }

  @Override
  public void inject(RatingPresenter ratingPresenter) {
    injectRatingPresenter(ratingPresenter);
  }

  // Injects nothing: the call returns without touching the presenter.
  @Override
  public void inject(DictionaryPresenter dictionaryPresenter) {
  }

  @Override
  public void inject(InternalChatPresenter internalChatPresenter) {
    injectInternalChatPresenter(internalChatPresenter);
  }

  @Override
  public void inject(SettingsPresenter settingsPresenter) {
    injectSettingsPresenter(settingsPresenter);
  }

  @Override
  public void inject(TrainerPhraseConstructorPresenter trainerPhraseConstructorPresenter) {
    injectTrainerPhraseConstructorPresenter(trainerPhraseConstructorPresenter);
  }

  @Override
  public void inject(TrainerWordConstructorPresenter trainerWordConstructorPresenter) {
    injectTrainerWordConstructorPresenter(trainerWordConstructorPresenter);
  }

  // Like the helpers below, it sets fields through the MembersInjector and returns the instance,
  // which the inject methods ignore.
  private DayPickerDialog injectDayPickerDialog(DayPickerDialog instance) {
    DayPickerDialog_MembersInjector.injectSettings(instance, getSettings());
    return instance;
  }

  // FirebaseAuth comes straight from AppComponent, null-checked, not built here.
  private TrainerEndPresenter injectTrainerEndPresenter(TrainerEndPresenter instance) {
    TrainerEndPresenter_MembersInjector.injectFirebaseAuth(instance, Preconditions.checkNotNull(appComponent.provideFirebaseAuth(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TrainerUnitCardPresenter injectTrainerUnitCardPresenter(TrainerUnitCardPresenter instance) {
    TrainerUnitCardPresenter_MembersInjector.injectSettings(instance, getSettings());
    return instance;
  }

  private TrainerFourChoicesPresenter injectTrainerFourChoicesPresenter(TrainerFourChoicesPresenter instance) {
    TrainerFourChoicesPresenter_MembersInjector.injectSettings(instance, getSettings());
    return instance;
  }

  // Fields are set in this order; if the ConnectivityManager or FirebaseAuth check throws, the
  // fields set before it stay set on the presenter.
  private RatingPresenter injectRatingPresenter(RatingPresenter instance) {
    RatingPresenter_MembersInjector.injectFirebaseDatabaseManager(instance, getFirebaseDatabaseManager());
    RatingPresenter_MembersInjector.injectConnectivityManager(instance, Preconditions.checkNotNull(appComponent.provideConnectivityManager(), "Cannot return null from a non-@Nullable component method"));
    RatingPresenter_MembersInjector.injectFirebaseAuth(instance, Preconditions.checkNotNull(appComponent.provideFirebaseAuth(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InternalChatPresenter injectInternalChatPresenter(InternalChatPresenter instance) {
    InternalChatPresenter_MembersInjector.injectFirebaseDatabaseManager(instance, getFirebaseDatabaseManager());
    return instance;
  }

  // The presenter ends up with two distinct Settings objects, this one and the one inside the
  // NotificationsManager built on the next line.
  private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
    SettingsPresenter_MembersInjector.injectSettings(instance, getSettings());
    SettingsPresenter_MembersInjector.injectNotificationsManager(instance, getNotificationsManager());
    SettingsPresenter_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(appComponent.provideFirebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TrainerPhraseConstructorPresenter injectTrainerPhraseConstructorPresenter(TrainerPhraseConstructorPresenter instance) {
    TrainerPhraseConstructorPresenter_MembersInjector.injectSettings(instance, getSettings());
    return instance;
  }

  private TrainerWordConstructorPresenter injectTrainerWordConstructorPresenter(TrainerWordConstructorPresenter instance) {
    TrainerWordConstructorPresenter_MembersInjector.injectSettings(instance, getSettings());
    return instance;
  }

  // Collects the two required parts; each setter returns the Builder so calls can be chained
  // before build().
  @SuppressWarnings("unchecked")
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * FragmentModule is checked first, so with neither part set the exception names
     * FragmentModule, not AppComponent.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Calling build() again on the same Builder creates another component with its own cached
      // Fragment.
      return new DaggerFragmentComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException, not later in build; calling it again
     * replaces the earlier module.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
