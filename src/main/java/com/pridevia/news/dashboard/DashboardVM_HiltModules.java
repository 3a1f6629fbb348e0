/*
 * Registers DashboardVM under the same class key in two maps. BindsModule maps the key to the
 * ViewModel binding, and KeyModule maps it to the value true.
 */
package com.pridevia.news.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DashboardVM_HiltModules {
  private DashboardVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DashboardVM.class)
    public abstract ViewModel binds(DashboardVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so this entry records only that the DashboardVM key exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DashboardVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
