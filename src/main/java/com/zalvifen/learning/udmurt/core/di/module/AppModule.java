/*
 * Supplies app-wide objects to a Dagger graph. The single MyApplication passed to the constructor
 * is handed out as Context, Application and MyApplication. Settings, storage, notifications and
 * connectivity are built from it, and the Firebase objects come from the libraries' own
 * getInstance calls. Every method is @Singleton, so one component makes each type once.
 * Dependencies are resolved first: NotificationsManager needs Settings, and the database manager
 * needs the Rx wrapper, the root reference and auth.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.ezhome.rxfirebase2.auth.RxFirebaseAuth;
import com.ezhome.rxfirebase2.database.RxFirebaseDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvifen.learning.udmurt.core.MyApplication;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.settings.NotificationsManager;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.settings.Storage;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    /**
     * The one application object behind all three application bindings; it is set in the
     * constructor and never replaced.
     */
    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return application;
    }

    @Provides
    @Singleton
    MyApplication providesMyApplication() {
        return application;
    }

    /**
     * Takes the Application binding rather than Context, though both resolve to the same object
     * held in the field.
     */
    @Provides
    @Singleton
    Storage provideStorage(Application application) {
        return new Storage(application);
    }

    @Provides
    @Singleton
    Settings provideSettings(Context context) {
        return new Settings(context);
    }

    /**
     * Settings arrives from provideSettings, so the notifications manager and other Settings users
     * share one Settings within a component.
     */
    @Provides
    @Singleton
    NotificationsManager provideNotificationsManager(Context context, Settings settings) {
        return new NotificationsManager(context, settings);
    }

    @Provides
    @Singleton
    ConnectivityManager provideConnectivityManager(Context context) {
        // getSystemService returns Object, so the result is cast to ConnectivityManager.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * getInstance returns the auth object of the default Firebase app.
     */
    @Provides
    @Singleton
    FirebaseAuth provideFirebaseAuth() {
        return FirebaseAuth.getInstance();
    }

    /**
     * Wraps the same FirebaseAuth that provideFirebaseAuth supplies, so the Rx and plain auth
     * views agree.
     */
    @Provides
    @Singleton
    RxFirebaseAuth provideRxFirebaseAuth(FirebaseAuth firebaseAuth) {
        return RxFirebaseAuth.getInstance(firebaseAuth);
    }

    /**
     * getReference() with no path gives the root of the default database, so users address
     * children from the top.
     */
    @Provides
    @Singleton
    DatabaseReference provideDatabaseReference() { return FirebaseDatabase.getInstance().getReference(); }

    @Provides
    @Singleton
    RxFirebaseDatabase provideRxFirebaseDatabase() {
        return RxFirebaseDatabase.getInstance();
    }

    /**
     * Provides a FirebaseDatabaseManager built from the singleton database wrapper, root reference
     * and auth.
     */
    @Provides
    @Singleton
    FirebaseDatabaseManager provideFirebaseDatabaseManager(RxFirebaseDatabase db,
            DatabaseReference databaseReference, FirebaseAuth firebaseAuth) {
        return new FirebaseDatabaseManager(db, databaseReference, firebaseAuth);
    }

    /**
     * Analytics is obtained through the injected Context, which is the application itself.
     */
    @Provides
    @Singleton
    FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

}
