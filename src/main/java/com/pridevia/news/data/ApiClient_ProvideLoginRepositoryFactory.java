/*
 * Obtains a LoginRepository from ApiClient by combining the preferences DataStore with the
 * BookmarkAndSeenRepository. get() resolves both providers and hands them to
 * provideLoginRepository, which throws instead of returning null.
 */
package com.pridevia.news.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.pridevia.news.bookmarks.BookmarkAndSeenRepository;
import com.pridevia.news.main.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiClient_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final Provider<DataStore<Preferences>> settingProvider;

  /**
   * The BookmarkAndSeenRepository comes from ApiClient_ProvidesBookmarkAndSeenRepositoryFactory,
   * which needs both DAOs. A login repository therefore cannot be produced until those DAOs, and
   * the database behind the seen DAO, can be resolved.
   */
  private final Provider<BookmarkAndSeenRepository> bookmarkAndSeenRepositoryProvider;

  private ApiClient_ProvideLoginRepositoryFactory(Provider<DataStore<Preferences>> settingProvider,
      Provider<BookmarkAndSeenRepository> bookmarkAndSeenRepositoryProvider) {
    this.settingProvider = settingProvider;
    this.bookmarkAndSeenRepositoryProvider = bookmarkAndSeenRepositoryProvider;
  }

  @Override
  public LoginRepository get() {
    // Arguments follow the order of provideLoginRepository: settings first, then the
    // bookmark-and-seen repository.
    return provideLoginRepository(settingProvider.get(), bookmarkAndSeenRepositoryProvider.get());
  }

  public static ApiClient_ProvideLoginRepositoryFactory create(
      Provider<DataStore<Preferences>> settingProvider,
      Provider<BookmarkAndSeenRepository> bookmarkAndSeenRepositoryProvider) {
    return new ApiClient_ProvideLoginRepositoryFactory(settingProvider, bookmarkAndSeenRepositoryProvider);
  }

  public static LoginRepository provideLoginRepository(DataStore<Preferences> setting,
      BookmarkAndSeenRepository bookmarkAndSeenRepository) {
    return Preconditions.checkNotNullFromProvides(ApiClient.INSTANCE.provideLoginRepository(setting, bookmarkAndSeenRepository));
  }
}
