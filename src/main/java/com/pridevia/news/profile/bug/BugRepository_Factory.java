/*
 * Builds BugRepository objects for Dagger from an ApiService provider and a provider of a
 * Function0 that yields a String. get asks both providers, the API first, and passes the results
 * to newInstance, which calls the constructor directly. Every get therefore returns a new
 * repository.
 */
package com.pridevia.news.profile.bug;

import com.pridevia.news.data.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

public final class BugRepository_Factory implements Factory<BugRepository> {
  private final Provider<ApiService> apiProvider;

  /**
   * Provides a function rather than a String, so BugRepository can ask for the current value each
   * time it calls it.
   */
  private final Provider<Function0<String>> tokenProvider;

  private BugRepository_Factory(Provider<ApiService> apiProvider,
      Provider<Function0<String>> tokenProvider) {
    this.apiProvider = apiProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public BugRepository get() {
    return newInstance(apiProvider.get(), tokenProvider.get());
  }

  public static BugRepository_Factory create(Provider<ApiService> apiProvider,
      Provider<Function0<String>> tokenProvider) {
    return new BugRepository_Factory(apiProvider, tokenProvider);
  }

  public static BugRepository newInstance(ApiService api, Function0<String> token) {
    return new BugRepository(api, token);
  }
}
