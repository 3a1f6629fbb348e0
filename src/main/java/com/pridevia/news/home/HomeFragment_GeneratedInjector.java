/*
 * Declares the hook through which a HomeFragment receives its injected dependencies.
 */
package com.pridevia.news.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment unsafeCastToThis);
}
