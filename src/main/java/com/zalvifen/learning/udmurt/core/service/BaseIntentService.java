/*
 * Base for intent services that get their dependencies from a service component. onCreate builds
 * that component on top of the application's component, then injects the running subclass by
 * reflection. Subclasses that override onCreate must call super first, since getServiceComponent
 * returns null until then.
 */
package com.zalvifen.learning.udmurt.core.service;

import android.app.IntentService;

import com.orhanobut.logger.Logger;
import com.zalvifen.learning.udmurt.core.MyApplication;
import com.zalvifen.learning.udmurt.core.di.component.AppComponent;
import com.zalvifen.learning.udmurt.core.di.component.DaggerServiceComponent;
import com.zalvifen.learning.udmurt.core.di.component.ServiceComponent;
import com.zalvifen.learning.udmurt.core.di.module.ServiceModule;
import com.zalvifen.learning.udmurt.core.di.reflection.ComponentReflectionInjector;

public abstract class BaseIntentService extends IntentService {

    ServiceComponent serviceComponent;

    protected ServiceComponent getServiceComponent() {
        return serviceComponent;
    }

    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        serviceComponent = DaggerServiceComponent.builder()
                .appComponent(getApplicationComponent())
                .serviceModule(new ServiceModule(this))
                .build();

        // Injection starts from the concrete subclass and walks up to its ancestors, so the
        // component needs a method for one of them, otherwise a RuntimeException is thrown.
        new ComponentReflectionInjector<>(DaggerServiceComponent.class, (DaggerServiceComponent) serviceComponent)
                .inject(this);
    }

    protected AppComponent getApplicationComponent() {
        return ((MyApplication) getApplication()).getComponent();
    }

    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        Logger.e(throwable, "BaseIntentService error");
    }

}
