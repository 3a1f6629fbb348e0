/*
 * Holds ProfileVM's class name as a string key, plus a field typed as ProfileVM.
 */
package com.pridevia.news.profile;

public final class ProfileVM_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.pridevia.news.profile.ProfileVM";

  static ProfileVM keepFieldType;
}
