/*
 * Obtains a DetailRepository from ApiClient, built from the preferences DataStore that the stored
 * provider returns on each get(). provideDetailRepository is the static path when the DataStore is
 * already at hand.
 */
package com.pridevia.news.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.pridevia.news.detail.DetailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiClient_ProvideDetailRepositoryFactory implements Factory<DetailRepository> {
  private final Provider<DataStore<Preferences>> settingProvider;

  private ApiClient_ProvideDetailRepositoryFactory(
      Provider<DataStore<Preferences>> settingProvider) {
    this.settingProvider = settingProvider;
  }

  @Override
  public DetailRepository get() {
    return provideDetailRepository(settingProvider.get());
  }

  public static ApiClient_ProvideDetailRepositoryFactory create(
      Provider<DataStore<Preferences>> settingProvider) {
    return new ApiClient_ProvideDetailRepositoryFactory(settingProvider);
  }

  public static DetailRepository provideDetailRepository(DataStore<Preferences> setting) {
    // A null from ApiClient fails here with an error rather than being passed on.
    return Preconditions.checkNotNullFromProvides(ApiClient.INSTANCE.provideDetailRepository(setting));
  }
}
