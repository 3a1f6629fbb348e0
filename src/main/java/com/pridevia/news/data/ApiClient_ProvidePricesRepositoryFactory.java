/*
 * Supplies a PricesRepository from ApiClient without any inputs, so one shared factory instance
 * serves every request.
 */
package com.pridevia.news.data;

import com.pridevia.news.prices.PricesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiClient_ProvidePricesRepositoryFactory implements Factory<PricesRepository> {
  @Override
  public PricesRepository get() {
    return providePricesRepository();
  }

  public static ApiClient_ProvidePricesRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PricesRepository providePricesRepository() {
    // Each call asks ApiClient again, and a null result throws rather than being injected.
    return Preconditions.checkNotNullFromProvides(ApiClient.INSTANCE.providePricesRepository());
  }

  private static final class InstanceHolder {
    static final ApiClient_ProvidePricesRepositoryFactory INSTANCE = new ApiClient_ProvidePricesRepositoryFactory();
  }
}
