/*
 * Puts one Cicerone instance's Router and NavigatorHolder into the graph as singletons.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import dagger.Provides;

import javax.inject.Singleton;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

@dagger.Module
public class NavigationModule {

    /**
     * Both providers read this same instance, so the Router and NavigatorHolder injected anywhere
     * belong to one Cicerone.
     */
    private Cicerone<Router> cicerone = Cicerone.create();

    @Provides
    @Singleton
    NavigatorHolder provideNavigatorHolder(){
        return cicerone.getNavigatorHolder();
    }

    @Provides
    @Singleton
    Router provideRouter(){
        return cicerone.getRouter();
    }
}
