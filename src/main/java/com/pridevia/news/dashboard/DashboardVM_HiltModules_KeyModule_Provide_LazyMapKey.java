/*
 * Holds DashboardVM's fully qualified name as the string key for its key-map entry.
 */
package com.pridevia.news.dashboard;

public final class DashboardVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static DashboardVM keepFieldType;

  public static String lazyClassKeyName = "com.pridevia.news.dashboard.DashboardVM";
}
