/*
 * Exposes LoadingVM KeyModule's constant true as a Dagger Factory of Boolean. create returns one
 * shared instance kept in InstanceHolder, which the JVM builds on first access to that holder
 * class. get boxes the result of KeyModule.provide.
 */
package com.pridevia.news.loading;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoadingVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoadingVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoadingVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LoadingVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoadingVM_HiltModules_KeyModule_ProvideFactory();
  }
}
