/*
 * Builds DashboardRepository objects from three providers: the API service, a token supplier and a
 * preferences DataStore. create stores the providers once. Each get() call pulls one value from
 * every provider, in constructor order, and hands them to newInstance, which calls the constructor
 * directly.
 */
package com.pridevia.news.dashboard;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.pridevia.news.data.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  private final Provider<ApiService> apiProvider;

  /**
   * Supplies a Function0<String>, a callable the repository receives in place of a fixed string
   * value.
   */
  private final Provider<Function0<String>> tokenProvider;

  private final Provider<DataStore<Preferences>> settingProvider;

  private DashboardRepository_Factory(Provider<ApiService> apiProvider,
      Provider<Function0<String>> tokenProvider, Provider<DataStore<Preferences>> settingProvider) {
    this.apiProvider = apiProvider;
    this.tokenProvider = tokenProvider;
    this.settingProvider = settingProvider;
  }

  @Override
  public DashboardRepository get() {
    // Every provider is queried on each call, so whether repositories share their inputs depends
    // on each provider's own scope.
    return newInstance(apiProvider.get(), tokenProvider.get(), settingProvider.get());
  }

  public static DashboardRepository_Factory create(Provider<ApiService> apiProvider,
      Provider<Function0<String>> tokenProvider, Provider<DataStore<Preferences>> settingProvider) {
    return new DashboardRepository_Factory(apiProvider, tokenProvider, settingProvider);
  }

  /**
   * Static path for callers that already hold the three inputs and need no providers.
   */
  public static DashboardRepository newInstance(ApiService api, Function0<String> token,
      DataStore<Preferences> setting) {
    return new DashboardRepository(api, token, setting);
  }
}
