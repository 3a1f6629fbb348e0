/*
 * Wraps KeyModule.provide, which always returns true, as a Dagger Factory. create hands out one
 * shared instance.
 */
package com.pridevia.news.profile;

import dagger.internal.Factory;

public final class ProfileVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the shared instance
   * is built lazily.
   */
  private static final class InstanceHolder {
    static final ProfileVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileVM_HiltModules_KeyModule_ProvideFactory();
  }
}
