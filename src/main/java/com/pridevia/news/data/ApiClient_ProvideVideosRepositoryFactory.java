/*
 * Obtains a VideosRepository from ApiClient, using the preferences DataStore that the stored
 * provider yields on each get(). The static provideVideosRepository serves callers that already
 * hold the DataStore.
 */
package com.pridevia.news.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.pridevia.news.videos.VideosRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiClient_ProvideVideosRepositoryFactory implements Factory<VideosRepository> {
  private final Provider<DataStore<Preferences>> settingProvider;

  private ApiClient_ProvideVideosRepositoryFactory(
      Provider<DataStore<Preferences>> settingProvider) {
    this.settingProvider = settingProvider;
  }

  @Override
  public VideosRepository get() {
    return provideVideosRepository(settingProvider.get());
  }

  public static ApiClient_ProvideVideosRepositoryFactory create(
      Provider<DataStore<Preferences>> settingProvider) {
    return new ApiClient_ProvideVideosRepositoryFactory(settingProvider);
  }

  public static VideosRepository provideVideosRepository(DataStore<Preferences> setting) {
    // Throws if ApiClient returns null, so no missing repository is handed out.
    return Preconditions.checkNotNullFromProvides(ApiClient.INSTANCE.provideVideosRepository(setting));
  }
}
