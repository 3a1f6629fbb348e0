/*
 * Puts BugVM into two Dagger map multibindings under the same lazily resolved class key. KeyModule
 * adds the constant true under that key. BindsModule adds the BugVM instance itself, typed as
 * ViewModel.
 */
package com.pridevia.news.profile.bug;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BugVM_HiltModules {
  private BugVM_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BugVM.class)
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
    @LazyClassKey(BugVM.class)
    public abstract ViewModel binds(BugVM viewModel);
  }
}
