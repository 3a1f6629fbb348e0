/*
 * Builds PricesRepository objects for Dagger from a stored ApiService provider; get asks that
 * provider for an ApiService on each call and hands it to newInstance, so every get returns a new
 * repository.
 */
package com.pridevia.news.prices;

import com.pridevia.news.data.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PricesRepository_Factory implements Factory<PricesRepository> {
  private final Provider<ApiService> apiProvider;

  private PricesRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PricesRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static PricesRepository_Factory create(Provider<ApiService> apiProvider) {
    return new PricesRepository_Factory(apiProvider);
  }

  public static PricesRepository newInstance(ApiService api) {
    return new PricesRepository(api);
  }
}
