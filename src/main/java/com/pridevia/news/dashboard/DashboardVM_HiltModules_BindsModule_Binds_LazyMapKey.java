/*
 * Holds DashboardVM's fully qualified name as the string key for its view-model binding entry.
 */
package com.pridevia.news.dashboard;

public final class DashboardVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static DashboardVM keepFieldType;

  public static String lazyClassKeyName = "com.pridevia.news.dashboard.DashboardVM";
}
