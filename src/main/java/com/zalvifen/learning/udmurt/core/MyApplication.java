/*
 * Sets up the process-wide services once at start: the ActiveAndroid database, and the Dagger
 * AppComponent that the base activity, fragment and dialog classes read through getComponent.
 */
package com.zalvifen.learning.udmurt.core;

import android.app.Application;

import com.activeandroid.sebbia.ActiveAndroid;
import com.zalvifen.learning.udmurt.core.di.component.AppComponent;
import com.zalvifen.learning.udmurt.core.di.component.DaggerAppComponent;
import com.zalvifen.learning.udmurt.core.di.module.AppModule;

public class MyApplication extends Application {

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // Opens the course database named in the manifest's meta-data.
        ActiveAndroid.initialize(this);
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    /**
     * Null until onCreate has run; callers reach it by casting getApplication() to this class.
     */
    public AppComponent getComponent() {
        return component;
    }
}
