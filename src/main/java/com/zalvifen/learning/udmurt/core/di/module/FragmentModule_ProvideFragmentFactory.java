/*
 * Dagger factory that returns the framework (android.app) fragment held by the fragment module, on
 * each get call.
 */
package com.zalvifen.learning.udmurt.core.di.module;

import android.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    // A null fragment fails here with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static creation point builds the factory around the given module.
   */
  public static Factory<Fragment> create(FragmentModule module) {
    return new FragmentModule_ProvideFragmentFactory(module);
  }
}
