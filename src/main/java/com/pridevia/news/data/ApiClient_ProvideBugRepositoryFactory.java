/*
 * Obtains a BugRepository from ApiClient, using the preferences DataStore as its only input. get()
 * resolves the stored provider on each call, and provideBugRepository passes the DataStore on.
 */
package com.pridevia.news.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.pridevia.news.profile.bug.BugRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiClient_ProvideBugRepositoryFactory implements Factory<BugRepository> {
  private final Provider<DataStore<Preferences>> settingProvider;

  private ApiClient_ProvideBugRepositoryFactory(Provider<DataStore<Preferences>> settingProvider) {
    this.settingProvider = settingProvider;
  }

  @Override
  public BugRepository get() {
    return provideBugRepository(settingProvider.get());
  }

  public static ApiClient_ProvideBugRepositoryFactory create(
      Provider<DataStore<Preferences>> settingProvider) {
    return new ApiClient_ProvideBugRepositoryFactory(settingProvider);
  }

  public static BugRepository provideBugRepository(DataStore<Preferences> setting) {
    // checkNotNullFromProvides turns a null result into an immediate error rather than a later
    // failure.
    return Preconditions.checkNotNullFromProvides(ApiClient.INSTANCE.provideBugRepository(setting));
  }
}
