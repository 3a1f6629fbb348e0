/*
 * Builds HomeRepository instances for Dagger from four providers: an ApiService, a String token
 * supplier, and two DataStore<PinModel> stores. create only wraps the providers. Each get call
 * pulls a value from every provider and passes them to newInstance, which calls the HomeRepository
 * constructor in a fixed argument order.
 */
package com.pridevia.news.home;

import androidx.datastore.core.DataStore;

import com.pridevia.news.data.ApiService;
import com.pridevia.news.data.model.PinModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<ApiService> apiProvider;

  private final Provider<Function0<String>> tokenProvider;

  // The two pin stores have the same type, so only their position tells them apart. Swapping them
  // in the constructor, create or newInstance would still compile, but it would pass the trend
  // store where the sponsored store is expected.
  private final Provider<DataStore<PinModel>> pinTrendProvider;

  private final Provider<DataStore<PinModel>> pinSponsoredProvider;

  private HomeRepository_Factory(Provider<ApiService> apiProvider,
      Provider<Function0<String>> tokenProvider, Provider<DataStore<PinModel>> pinTrendProvider,
      Provider<DataStore<PinModel>> pinSponsoredProvider) {
    this.apiProvider = apiProvider;
    this.tokenProvider = tokenProvider;
    this.pinTrendProvider = pinTrendProvider;
    this.pinSponsoredProvider = pinSponsoredProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(apiProvider.get(), tokenProvider.get(), pinTrendProvider.get(), pinSponsoredProvider.get());
  }

  public static HomeRepository_Factory create(Provider<ApiService> apiProvider,
      Provider<Function0<String>> tokenProvider, Provider<DataStore<PinModel>> pinTrendProvider,
      Provider<DataStore<PinModel>> pinSponsoredProvider) {
    return new HomeRepository_Factory(apiProvider, tokenProvider, pinTrendProvider, pinSponsoredProvider);
  }

  public static HomeRepository newInstance(ApiService api, Function0<String> token,
      DataStore<PinModel> pinTrend, DataStore<PinModel> pinSponsored) {
    return new HomeRepository(api, token, pinTrend, pinSponsored);
  }
}
