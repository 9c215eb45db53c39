/*
 * Declares the Dagger graph for one activity. It depends on an AppComponent instance, which
 * supplies the app-wide bindings. Because it also extends AppComponent, it re-exposes every one of
 * those bindings. ActivityModule adds the Activity binding, and the inject methods fill the fields
 * of the listed presenters. The @PerActivity scope lets a scoped binding be created once per built
 * component.
 */
package com.zalvifen.learning.udmurt.core.di.component;

import android.app.Activity;

import com.zalvifen.learning.udmurt.auth.presenter.CreateUserEmailPresenter;
import com.zalvifen.learning.udmurt.auth.presenter.EmailPasswordPresenter;
import com.zalvifen.learning.udmurt.auth.presenter.SignInPresenter;
import com.zalvifen.learning.udmurt.core.di.annotation.PerActivity;
import com.zalvifen.learning.udmurt.core.di.module.ActivityModule;
import com.zalvifen.learning.udmurt.home.presenter.MainPresenter;
import com.zalvifen.learning.udmurt.home.presenter.SplashPresenter;
import com.zalvifen.learning.udmurt.profile.presenter.UserProfilePresenter;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainersPresenter;

import dagger.Component;

@PerActivity
@Component(modules = ActivityModule.class, dependencies = AppComponent.class)
public interface ActivityComponent extends AppComponent {

    /**
     * Comes from ActivityModule; the generated implementation caches it after the first call.
     */
    Activity provideActivity();

    void inject(TrainersPresenter presenter);

    void inject(SplashPresenter presenter);

    void inject(MainPresenter presenter);

    void inject(SignInPresenter presenter);

    void inject(EmailPasswordPresenter presenter);

    void inject(CreateUserEmailPresenter presenter);

    void inject(UserProfilePresenter presenter);

}
