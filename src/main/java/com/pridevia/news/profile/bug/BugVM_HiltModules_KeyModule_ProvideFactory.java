/*
 * Wraps KeyModule.provide, which always returns true, as a Dagger Factory. create hands out one
 * shared instance.
 */
package com.pridevia.news.profile.bug;

import dagger.internal.Factory;

public final class BugVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BugVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BugVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the shared instance
   * is built lazily.
   */
  private static final class InstanceHolder {
    static final BugVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BugVM_HiltModules_KeyModule_ProvideFactory();
  }
}
