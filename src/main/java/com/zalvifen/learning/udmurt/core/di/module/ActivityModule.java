/*
 * Supplies the activity it was built with to an activity-scoped Dagger component, with one
 * instance per component.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import android.app.Activity;

import com.zalvifen.learning.udmurt.core.di.annotation.PerActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    Activity provideActivity() {
        return activity;
    }
}
