/*
 * Puts ProfileVM into two Dagger map multibindings under the same lazily resolved class key.
 * KeyModule adds the constant true under that key. BindsModule adds the ProfileVM instance itself,
 * typed as ViewModel.
 */
package com.pridevia.news.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileVM_HiltModules {
  private ProfileVM_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileVM.class)
    public abstract ViewModel binds(ProfileVM viewModel);
  }
}
