/*
 * Obtains the SeenDao from the AppDatabase. get() resolves the database provider and asks
 * ApiClient for the DAO, and throws if none comes back.
 */
package com.pridevia.news.data;

import com.pridevia.news.bookmarks.AppDatabase;
import com.pridevia.news.bookmarks.SeenDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiClient_ProvideSeenDaoFactory implements Factory<SeenDao> {
  /**
   * The DAO is only as shared as the database this provider returns; the factory keeps no DAO of
   * its own.
   */
  private final Provider<AppDatabase> dbProvider;

  private ApiClient_ProvideSeenDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SeenDao get() {
    return provideSeenDao(dbProvider.get());
  }

  public static ApiClient_ProvideSeenDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new ApiClient_ProvideSeenDaoFactory(dbProvider);
  }

  public static SeenDao provideSeenDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(ApiClient.INSTANCE.provideSeenDao(db));
  }
}
