/*
 * Declares the per-fragment graph: it depends on an AppComponent instance for shared objects and
 * takes the Fragment from FragmentModule. Because it also extends AppComponent, an implementation
 * must re-expose every AppComponent provision alongside these inject methods.
 */
package com.zalvifen.learning.udmurt.core.di.component;

import android.app.Fragment;

import com.zalvifen.learning.udmurt.chat.presenter.InternalChatPresenter;
import com.zalvifen.learning.udmurt.core.di.annotation.PerFragment;
import com.zalvifen.learning.udmurt.core.di.module.FragmentModule;
import com.zalvifen.learning.udmurt.home.presenter.DictionaryPresenter;
import com.zalvifen.learning.udmurt.home.presenter.RatingPresenter;
import com.zalvifen.learning.udmurt.settings.presenter.SettingsPresenter;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerEndPresenter;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerFourChoicesPresenter;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerPhraseConstructorPresenter;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerUnitCardPresenter;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerWordConstructorPresenter;

import dagger.Component;

/**
 * Objects bound under this scope are kept once per component instance, as the Fragment provider
 * is.
 */
@PerFragment
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent extends AppComponent {
    void inject(TrainerEndPresenter trainerEndPresenter);

    void inject(TrainerUnitCardPresenter trainerUnitCardPresenter);

    void inject(TrainerFourChoicesPresenter trainerFourChoicesPresenter);

    void inject(RatingPresenter ratingPresenter);

    void inject(DictionaryPresenter dictionaryPresenter);

    void inject(InternalChatPresenter internalChatPresenter);

    void inject(SettingsPresenter settingsPresenter);

    void inject(TrainerPhraseConstructorPresenter trainerPhraseConstructorPresenter);

    void inject(TrainerWordConstructorPresenter trainerWordConstructorPresenter);

    /**
     * Returns the Fragment that FragmentModule provides, the same instance each time within one
     * component.
     */
    Fragment provideFragment();

}
