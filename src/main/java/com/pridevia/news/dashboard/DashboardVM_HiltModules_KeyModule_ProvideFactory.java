/*
 * Exposes KeyModule's constant true entry as a Factory. Every caller of create() shares one
 * instance, which is made on first use.
 */
package com.pridevia.news.dashboard;

import dagger.internal.Factory;

public final class DashboardVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DashboardVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DashboardVM_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialized only when create() first reads INSTANCE, and the JVM
   * runs that initialization once, so the object is built lazily and only once.
   */
  private static final class InstanceHolder {
    static final DashboardVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardVM_HiltModules_KeyModule_ProvideFactory();
  }
}
