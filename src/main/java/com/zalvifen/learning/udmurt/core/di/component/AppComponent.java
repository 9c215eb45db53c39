/*
 * Declares the root singleton Dagger graph built from AppModule and NavigationModule. Each
 * provision method exposes one binding, because a dependent component such as ActivityComponent
 * can only read bindings that are exposed here. The @Singleton scope ties scoped bindings to the
 * lifetime of the built component. The graph also injects DayPickerDialog directly.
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
import com.zalvifen.learning.udmurt.core.di.module.NavigationModule;
import com.zalvifen.learning.udmurt.settings.view.DayPickerDialog;

import dagger.Component;

import javax.inject.Singleton;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

@Singleton
@Component(modules = {AppModule.class, NavigationModule.class})
public interface AppComponent {

    // exposed for Dagger
    Context provideContext();

    Application providesApplication();

    MyApplication providesMyApplication();

    ConnectivityManager provideConnectivityManager();

    FirebaseAuth provideFirebaseAuth();

    RxFirebaseAuth provideRxFirebaseAuth();

    DatabaseReference provideDatabaseReference();

    RxFirebaseDatabase provideRxFirebaseDatabase();

    FirebaseAnalytics provideFirebaseAnalytics();

    NavigatorHolder provideNavigatorHolder();

    Router provideRouter();

    // Only DayPickerDialog is injected here; the presenters are injected through ActivityComponent
    // instead.
    void inject(DayPickerDialog dialog);

}
