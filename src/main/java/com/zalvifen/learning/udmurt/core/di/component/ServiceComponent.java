/*
 * Declares the per-service graph: shared objects come from an AppComponent instance, and the
 * Service comes from ServiceModule.
 */
package com.zalvifen.learning.udmurt.core.di.component;

import android.app.Service;

import com.zalvifen.learning.udmurt.core.di.annotation.PerService;
import com.zalvifen.learning.udmurt.core.di.module.ServiceModule;

import dagger.Component;

@PerService
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ServiceComponent extends AppComponent {

    Service provideService();
}
