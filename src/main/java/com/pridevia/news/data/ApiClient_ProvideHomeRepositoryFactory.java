/*
 * Obtains a HomeRepository from ApiClient using three inputs: the preferences DataStore and two
 * DataStore<PinModel> instances, one for trend data and one for sponsored data. get() resolves all
 * three providers and passes them through provideHomeRepository, which rejects a null result.
 * create and the constructor take the providers in the same order as that call.
 */
package com.pridevia.news.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.pridevia.news.data.model.PinModel;
import com.pridevia.news.home.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiClient_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final Provider<DataStore<Preferences>> settingProvider;

  private final Provider<DataStore<PinModel>> trendProvider;

  /**
   * This provider has the same type as trendProvider, DataStore<PinModel>, so the compiler cannot
   * catch the two being swapped. The order must stay trend then sponsored in the constructor,
   * create, get() and provideHomeRepository.
   */
  private final Provider<DataStore<PinModel>> sponsoredProvider;

  private ApiClient_ProvideHomeRepositoryFactory(Provider<DataStore<Preferences>> settingProvider,
      Provider<DataStore<PinModel>> trendProvider,
      Provider<DataStore<PinModel>> sponsoredProvider) {
    this.settingProvider = settingProvider;
    this.trendProvider = trendProvider;
    this.sponsoredProvider = sponsoredProvider;
  }

  @Override
  public HomeRepository get() {
    // All three providers are resolved anew on each call, and the factory holds no HomeRepository
    // of its own.
    return provideHomeRepository(settingProvider.get(), trendProvider.get(), sponsoredProvider.get());
  }

  public static ApiClient_ProvideHomeRepositoryFactory create(
      Provider<DataStore<Preferences>> settingProvider,
      Provider<DataStore<PinModel>> trendProvider, Provider<DataStore<PinModel>> sponsoredProvider) {
    return new ApiClient_ProvideHomeRepositoryFactory(settingProvider, trendProvider, sponsoredProvider);
  }

  public static HomeRepository provideHomeRepository(DataStore<Preferences> setting,
      DataStore<PinModel> trend, DataStore<PinModel> sponsored) {
    return Preconditions.checkNotNullFromProvides(ApiClient.INSTANCE.provideHomeRepository(setting, trend, sponsored));
  }
}
