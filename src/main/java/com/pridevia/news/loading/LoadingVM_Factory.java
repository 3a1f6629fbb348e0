/*
 * Supplies LoadingVM instances for Dagger from five providers: the main repository and DataStores
 * for home tags, settings Preferences, home list order and the dashboard. create only stores the
 * providers. Each get call resolves all five and forwards them through newInstance to the
 * LoadingVM constructor in the same order.
 */
package com.pridevia.news.loading;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.pridevia.news.data.MainRepository;
import com.pridevia.news.data.model.Dashboard;
import com.pridevia.news.data.model.HomeListOrder;
import com.pridevia.news.data.model.HomeTags;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoadingVM_Factory implements Factory<LoadingVM> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<DataStore<HomeTags>> homeTagsProvider;

  private final Provider<DataStore<Preferences>> settingProvider;

  // The home tags, settings and home list order stores have the same types as those HomeVM_Factory
  // receives. The two view models see the same data only if their providers hand out the same
  // store instances.
  private final Provider<DataStore<HomeListOrder>> homeListOrderDataStoreProvider;

  private final Provider<DataStore<Dashboard>> dashboardProvider;

  private LoadingVM_Factory(Provider<MainRepository> repositoryProvider,
      Provider<DataStore<HomeTags>> homeTagsProvider,
      Provider<DataStore<Preferences>> settingProvider,
      Provider<DataStore<HomeListOrder>> homeListOrderDataStoreProvider,
      Provider<DataStore<Dashboard>> dashboardProvider) {
    this.repositoryProvider = repositoryProvider;
    this.homeTagsProvider = homeTagsProvider;
    this.settingProvider = settingProvider;
    this.homeListOrderDataStoreProvider = homeListOrderDataStoreProvider;
    this.dashboardProvider = dashboardProvider;
  }

  @Override
  public LoadingVM get() {
    // A new LoadingVM is built on every call. Provider scoping decides whether the repository and
    // stores behind it are shared.
    return newInstance(repositoryProvider.get(), homeTagsProvider.get(), settingProvider.get(), homeListOrderDataStoreProvider.get(), dashboardProvider.get());
  }

  public static LoadingVM_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<DataStore<HomeTags>> homeTagsProvider,
      Provider<DataStore<Preferences>> settingProvider,
      Provider<DataStore<HomeListOrder>> homeListOrderDataStoreProvider,
      Provider<DataStore<Dashboard>> dashboardProvider) {
    return new LoadingVM_Factory(repositoryProvider, homeTagsProvider, settingProvider, homeListOrderDataStoreProvider, dashboardProvider);
  }

  public static LoadingVM newInstance(MainRepository repository, DataStore<HomeTags> homeTags,
      DataStore<Preferences> setting, DataStore<HomeListOrder> homeListOrderDataStore,
      DataStore<Dashboard> dashboard) {
    return new LoadingVM(repository, homeTags, setting, homeListOrderDataStore, dashboard);
  }
}
