/*
 * Supplies HomeVM instances for Dagger from seven providers. They cover the home repository, the
 * list-order and tag stores, a settings Preferences store, the bookmark-and-seen repository, and
 * two Function0 suppliers for font size and login state. create only stores the providers. get
 * resolves every provider on each call and forwards the values through newInstance to the HomeVM
 * constructor, so the argument order must match in all three places.
 */
package com.pridevia.news.home;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.pridevia.news.bookmarks.BookmarkAndSeenRepository;
import com.pridevia.news.data.model.HomeListOrder;
import com.pridevia.news.data.model.HomeTags;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeVM_Factory implements Factory<HomeVM> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<DataStore<HomeListOrder>> homeListOrderDataStoreProvider;

  private final Provider<DataStore<HomeTags>> homeTagsProvider;

  // fontSize and isLogin are Function0 suppliers rather than plain values. Each value is produced
  // when invoke is called on the supplier, not when this factory runs.
  private final Provider<Function0<Float>> fontSizeProvider;

  private final Provider<Function0<Boolean>> isLoginProvider;

  private final Provider<DataStore<Preferences>> settingProvider;

  private final Provider<BookmarkAndSeenRepository> bookmarkAndSeenRepositoryProvider;

  private HomeVM_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<DataStore<HomeListOrder>> homeListOrderDataStoreProvider,
      Provider<DataStore<HomeTags>> homeTagsProvider, Provider<Function0<Float>> fontSizeProvider,
      Provider<Function0<Boolean>> isLoginProvider,
      Provider<DataStore<Preferences>> settingProvider,
      Provider<BookmarkAndSeenRepository> bookmarkAndSeenRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.homeListOrderDataStoreProvider = homeListOrderDataStoreProvider;
    this.homeTagsProvider = homeTagsProvider;
    this.fontSizeProvider = fontSizeProvider;
    this.isLoginProvider = isLoginProvider;
    this.settingProvider = settingProvider;
    this.bookmarkAndSeenRepositoryProvider = bookmarkAndSeenRepositoryProvider;
  }

  @Override
  public HomeVM get() {
    // Each call asks every provider again. Whether HomeVM shares a repository or store with other
    // objects therefore depends on how each provider is scoped, not on this factory.
    return newInstance(repositoryProvider.get(), homeListOrderDataStoreProvider.get(), homeTagsProvider.get(), fontSizeProvider.get(), isLoginProvider.get(), settingProvider.get(), bookmarkAndSeenRepositoryProvider.get());
  }

  public static HomeVM_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<DataStore<HomeListOrder>> homeListOrderDataStoreProvider,
      Provider<DataStore<HomeTags>> homeTagsProvider, Provider<Function0<Float>> fontSizeProvider,
      Provider<Function0<Boolean>> isLoginProvider,
      Provider<DataStore<Preferences>> settingProvider,
      Provider<BookmarkAndSeenRepository> bookmarkAndSeenRepositoryProvider) {
    return new HomeVM_Factory(repositoryProvider, homeListOrderDataStoreProvider, homeTagsProvider, fontSizeProvider, isLoginProvider, settingProvider, bookmarkAndSeenRepositoryProvider);
  }

  // Lets callers build a HomeVM directly from values they have already resolved, without going
  // through the providers.
  public static HomeVM newInstance(HomeRepository repository,
      DataStore<HomeListOrder> homeListOrderDataStore, DataStore<HomeTags> homeTags,
      Function0<Float> fontSize, Function0<Boolean> isLogin, DataStore<Preferences> setting,
      BookmarkAndSeenRepository bookmarkAndSeenRepository) {
    return new HomeVM(repository, homeListOrderDataStore, homeTags, fontSize, isLogin, setting, bookmarkAndSeenRepository);
  }
}
