/*
 * Builds BugVM objects for Dagger from a BugRepository provider and a provider of a DataStore
 * holding UserInfo. get reads the repository first and the data store second, then passes both to
 * newInstance. newInstance calls the constructor directly, so each get creates a new BugVM.
 */
package com.pridevia.news.profile.bug;

import androidx.datastore.core.DataStore;

import com.pridevia.news.data.model.UserInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BugVM_Factory implements Factory<BugVM> {
  private final Provider<BugRepository> repositoryProvider;

  /**
   * BugVM receives the DataStore object itself rather than a UserInfo snapshot, so any reads
   * happen through the store after construction.
   */
  private final Provider<DataStore<UserInfo>> userInfoDataStoreProvider;

  private BugVM_Factory(Provider<BugRepository> repositoryProvider,
      Provider<DataStore<UserInfo>> userInfoDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userInfoDataStoreProvider = userInfoDataStoreProvider;
  }

  @Override
  public BugVM get() {
    return newInstance(repositoryProvider.get(), userInfoDataStoreProvider.get());
  }

  public static BugVM_Factory create(Provider<BugRepository> repositoryProvider,
      Provider<DataStore<UserInfo>> userInfoDataStoreProvider) {
    return new BugVM_Factory(repositoryProvider, userInfoDataStoreProvider);
  }

  public static BugVM newInstance(BugRepository repository,
      DataStore<UserInfo> userInfoDataStore) {
    return new BugVM(repository, userInfoDataStore);
  }
}
