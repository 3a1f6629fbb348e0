package com.pridevia.news.home;

@SuppressWarnings("rawtypes")
public final class HomeVM_HiltModules_BindsModule_Binds_LazyMapKey {
  // Field exists in order to generate class literals for Java elements.
  @SuppressWarnings("unused")
  static HomeVM keepFieldType;

  /**
   * Holds HomeVM's class name as text; renaming the class requires matching this.
   */
  public static String lazyClassKeyName = "com.pridevia.news.home.HomeVM";
}
