/*
 * Wraps KeyModule.provide, which always returns true, as a Dagger Factory. create hands out one
 * shared instance.
 */
package com.pridevia.news.prices;

import dagger.internal.Factory;

public final class PricesVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PricesVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PricesVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the shared instance
   * is built lazily.
   */
  private static final class InstanceHolder {
    static final PricesVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PricesVM_HiltModules_KeyModule_ProvideFactory();
  }
}
