/*
 * Holds PricesVM's class name as a string key, plus a field typed as PricesVM.
 */
package com.pridevia.news.prices;

public final class PricesVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.pridevia.news.prices.PricesVM";

  static PricesVM keepFieldType;
}
