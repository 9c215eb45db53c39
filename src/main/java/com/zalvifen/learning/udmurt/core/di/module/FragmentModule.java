/*
 * Hands the Fragment given at construction to a @PerFragment-scoped graph.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import android.app.Fragment;

import com.zalvifen.learning.udmurt.core.di.annotation.PerFragment;

import dagger.Provides;

@dagger.Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the same object on every call; it is set in the constructor and never reassigned.
     */
    @PerFragment
    @Provides
    Fragment provideFragment(){
        return fragment;
    }
}
