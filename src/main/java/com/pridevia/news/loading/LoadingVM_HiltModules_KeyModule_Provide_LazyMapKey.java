package com.pridevia.news.loading;

@SuppressWarnings("rawtypes")
public final class LoadingVM_HiltModules_KeyModule_Provide_LazyMapKey {
  // Field exists in order to generate class literals for Java elements.
  @SuppressWarnings("unused")
  static LoadingVM keepFieldType;

  /**
   * Holds LoadingVM's class name as text; renaming the class requires matching this.
   */
  public static String lazyClassKeyName = "com.pridevia.news.loading.LoadingVM";
}
