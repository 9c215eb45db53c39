/*
 * Hands the Service given at construction to a @PerService-scoped graph.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import android.app.Service;

import com.zalvifen.learning.udmurt.core.di.annotation.PerService;

import dagger.Provides;

@dagger.Module
public class ServiceModule {

    private final Service service;

    public ServiceModule(Service service) {
        this.service = service;
    }

    /**
     * Always returns the constructor argument; the field is final and never replaced.
     */
    @PerService
    @Provides
    Service provideService(){
        return service;
    }
}
