/*
 * Obtains a BookmarkRepository from ApiClient and feeds it the preferences DataStore. create wraps
 * the provider, and each get() pulls the DataStore from it. provideBookmarkRepository is the
 * static path for callers that already hold the DataStore.
 */
package com.pridevia.news.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.pridevia.news.bookmarks.BookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiClient_ProvideBookmarkRepositoryFactory implements Factory<BookmarkRepository> {
  private final Provider<DataStore<Preferences>> settingProvider;

  private ApiClient_ProvideBookmarkRepositoryFactory(
      Provider<DataStore<Preferences>> settingProvider) {
    this.settingProvider = settingProvider;
  }

  @Override
  public BookmarkRepository get() {
    return provideBookmarkRepository(settingProvider.get());
  }

  public static ApiClient_ProvideBookmarkRepositoryFactory create(
      Provider<DataStore<Preferences>> settingProvider) {
    return new ApiClient_ProvideBookmarkRepositoryFactory(settingProvider);
  }

  public static BookmarkRepository provideBookmarkRepository(DataStore<Preferences> setting) {
    // A null from ApiClient raises an error here instead of being injected.
    return Preconditions.checkNotNullFromProvides(ApiClient.INSTANCE.provideBookmarkRepository(setting));
  }
}
