/*
 * Builds the BookmarkAndSeenRepository from two DAOs, the bookmark DAO and the seen DAO, by way of
 * ApiClient. get() resolves both providers in that order and passes them to
 * providesBookmarkAndSeenRepository, which throws on a null result. The repository it yields is an
 * input to the LoginRepository and DashboardVM factories.
 */
package com.pridevia.news.data;

import com.pridevia.news.bookmarks.BookmarkAndSeenRepository;
import com.pridevia.news.bookmarks.BookmarkDao;
import com.pridevia.news.bookmarks.SeenDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiClient_ProvidesBookmarkAndSeenRepositoryFactory implements Factory<BookmarkAndSeenRepository> {
  private final Provider<BookmarkDao> bookmarkDaoProvider;

  /**
   * SeenDao is the type ApiClient_ProvideSeenDaoFactory produces from the AppDatabase, so
   * resolving it also resolves the database.
   */
  private final Provider<SeenDao> seenDaoProvider;

  private ApiClient_ProvidesBookmarkAndSeenRepositoryFactory(
      Provider<BookmarkDao> bookmarkDaoProvider, Provider<SeenDao> seenDaoProvider) {
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.seenDaoProvider = seenDaoProvider;
  }

  @Override
  public BookmarkAndSeenRepository get() {
    return providesBookmarkAndSeenRepository(bookmarkDaoProvider.get(), seenDaoProvider.get());
  }

  public static ApiClient_ProvidesBookmarkAndSeenRepositoryFactory create(
      Provider<BookmarkDao> bookmarkDaoProvider, Provider<SeenDao> seenDaoProvider) {
    return new ApiClient_ProvidesBookmarkAndSeenRepositoryFactory(bookmarkDaoProvider, seenDaoProvider);
  }

  public static BookmarkAndSeenRepository providesBookmarkAndSeenRepository(BookmarkDao bookmarkDao,
      SeenDao seenDao) {
    // The bookmark DAO goes first and the seen DAO second, matching the parameter order of
    // ApiClient's method.
    return Preconditions.checkNotNullFromProvides(ApiClient.INSTANCE.providesBookmarkAndSeenRepository(bookmarkDao, seenDao));
  }
}
