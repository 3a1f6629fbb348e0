/*
 * Builds PricesVM objects for Dagger; get pulls a PricesRepository from the stored provider and
 * passes it to newInstance, which calls the constructor directly, so each get yields a new
 * PricesVM.
 */
package com.pridevia.news.prices;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PricesVM_Factory implements Factory<PricesVM> {
  private final Provider<PricesRepository> repositoryProvider;

  private PricesVM_Factory(Provider<PricesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PricesVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static PricesVM_Factory create(Provider<PricesRepository> repositoryProvider) {
    return new PricesVM_Factory(repositoryProvider);
  }

  /**
   * Static, so callers can build a PricesVM without a factory object.
   */
  public static PricesVM newInstance(PricesRepository repository) {
    return new PricesVM(repository);
  }
}
