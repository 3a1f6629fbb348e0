/*
 * Obtains a CatRepository from ApiClient, using the preferences DataStore that the stored provider
 * yields on each get(). The static provideCatsRepository serves callers that already have the
 * DataStore.
 */
package com.pridevia.news.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.pridevia.news.cat.CatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiClient_ProvideCatsRepositoryFactory implements Factory<CatRepository> {
  private final Provider<DataStore<Preferences>> settingProvider;

  private ApiClient_ProvideCatsRepositoryFactory(Provider<DataStore<Preferences>> settingProvider) {
    this.settingProvider = settingProvider;
  }

  @Override
  public CatRepository get() {
    return provideCatsRepository(settingProvider.get());
  }

  public static ApiClient_ProvideCatsRepositoryFactory create(
      Provider<DataStore<Preferences>> settingProvider) {
    return new ApiClient_ProvideCatsRepositoryFactory(settingProvider);
  }

  public static CatRepository provideCatsRepository(DataStore<Preferences> setting) {
    // Throws if ApiClient returns null, so consumers never receive a missing repository.
    return Preconditions.checkNotNullFromProvides(ApiClient.INSTANCE.provideCatsRepository(setting));
  }
}
