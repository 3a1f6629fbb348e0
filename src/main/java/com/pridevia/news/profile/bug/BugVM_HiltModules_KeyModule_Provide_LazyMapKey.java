/*
 * Holds BugVM's class name as a string key, plus a field typed as BugVM.
 */
package com.pridevia.news.profile.bug;

public final class BugVM_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.pridevia.news.profile.bug.BugVM";

  static BugVM keepFieldType;
}
