/*
 * Registers LoadingVM in two Dagger multibinding maps, each keyed lazily by the LoadingVM class.
 * BindsModule maps that key to the LoadingVM instance typed as ViewModel. KeyModule maps the same
 * key to true, so that map holds an entry for the class.
 */
package com.pridevia.news.loading;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoadingVM_HiltModules {
  // The private constructor blocks instances; the class only groups the two nested modules.
  private LoadingVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        com.pridevia.news.loading.LoadingVM.class
    )
    public abstract ViewModel binds(LoadingVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        com.pridevia.news.loading.LoadingVM.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
