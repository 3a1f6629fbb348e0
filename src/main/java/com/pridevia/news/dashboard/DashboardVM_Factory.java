/*
 * Supplies DashboardVM objects by gathering six dependencies: the dashboard repository, a
 * DataStore typed to Dashboard, font-size and login-state suppliers, the preferences DataStore and
 * the bookmark-and-seen repository. create stores the six providers. get() resolves them in the
 * constructor's parameter order and passes them through newInstance. The DashboardRepository that
 * arrives here comes from DashboardRepository_Factory, so building a view model also draws on that
 * factory's three inputs.
 */
package com.pridevia.news.dashboard;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.pridevia.news.bookmarks.BookmarkAndSeenRepository;
import com.pridevia.news.data.model.Dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

public final class DashboardVM_Factory implements Factory<DashboardVM> {
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<DataStore<Dashboard>> dashboardDataStoreProvider;

  /**
   * Font size arrives as a Function0 supplier, so the view model gets a callable to invoke rather
   * than a number fixed when it is built.
   */
  private final Provider<Function0<Float>> fontSizeProvider;

  /**
   * Login state is likewise a Function0<Boolean> callable, not a boolean captured at construction.
   */
  private final Provider<Function0<Boolean>> isLoginProvider;

  private final Provider<DataStore<Preferences>> settingProvider;

  private final Provider<BookmarkAndSeenRepository> bookmarkAndSeenRepositoryProvider;

  private DashboardVM_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<DataStore<Dashboard>> dashboardDataStoreProvider,
      Provider<Function0<Float>> fontSizeProvider, Provider<Function0<Boolean>> isLoginProvider,
      Provider<DataStore<Preferences>> settingProvider,
      Provider<BookmarkAndSeenRepository> bookmarkAndSeenRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dashboardDataStoreProvider = dashboardDataStoreProvider;
    this.fontSizeProvider = fontSizeProvider;
    this.isLoginProvider = isLoginProvider;
    this.settingProvider = settingProvider;
    this.bookmarkAndSeenRepositoryProvider = bookmarkAndSeenRepositoryProvider;
  }

  @Override
  public DashboardVM get() {
    // Each call resolves all six providers again and constructs a new view model. Any sharing of
    // dependencies comes from the providers' scopes, not from this factory, which holds no
    // instance.
    return newInstance(repositoryProvider.get(), dashboardDataStoreProvider.get(), fontSizeProvider.get(), isLoginProvider.get(), settingProvider.get(), bookmarkAndSeenRepositoryProvider.get());
  }

  public static DashboardVM_Factory create(Provider<DashboardRepository> repositoryProvider,
      Provider<DataStore<Dashboard>> dashboardDataStoreProvider,
      Provider<Function0<Float>> fontSizeProvider, Provider<Function0<Boolean>> isLoginProvider,
      Provider<DataStore<Preferences>> settingProvider,
      Provider<BookmarkAndSeenRepository> bookmarkAndSeenRepositoryProvider) {
    return new DashboardVM_Factory(repositoryProvider, dashboardDataStoreProvider, fontSizeProvider, isLoginProvider, settingProvider, bookmarkAndSeenRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold all six dependencies; the argument order
   * mirrors the DashboardVM constructor.
   */
  public static DashboardVM newInstance(DashboardRepository repository,
      DataStore<Dashboard> dashboardDataStore, Function0<Float> fontSize, Function0<Boolean> isLogin,
      DataStore<Preferences> setting, BookmarkAndSeenRepository bookmarkAndSeenRepository) {
    return new DashboardVM(repository, dashboardDataStore, fontSize, isLogin, setting, bookmarkAndSeenRepository);
  }
}
