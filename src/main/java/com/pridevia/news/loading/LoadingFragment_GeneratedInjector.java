/*
 * Declares the hook through which a LoadingFragment receives its injected dependencies.
 */
package com.pridevia.news.loading;

public interface LoadingFragment_GeneratedInjector {
  void injectLoadingFragment(LoadingFragment unsafeCastToThis);
}
