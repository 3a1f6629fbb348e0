/*
 * Dagger component that gives NewsAdapter and SearchListAdapter a favourite icon and an
 * unfavourite icon, both IconicsDrawable instances from FavIconsModule. Building the component
 * wraps each module factory in a DoubleCheck provider, and each icon is created on first
 * injection. From then on, every adapter injected by this component holds the same two drawable
 * objects. build requires a module to have been set.
 */
package com.pridevia.news.di.component;

import com.pridevia.news.adapter.NewsAdapter;
import com.pridevia.news.adapter.NewsAdapter_MembersInjector;
import com.pridevia.news.adapter.SearchListAdapter;
import com.pridevia.news.adapter.SearchListAdapter_MembersInjector;
import com.pridevia.news.di.module.FavIconsModule;
import com.pridevia.news.di.module.FavIconsModule_GetFavIconFactory;
import com.pridevia.news.di.module.FavIconsModule_GetUnFavIconFactory;
import com.mikepenz.iconics.IconicsDrawable;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFavIconsComponent implements FavIconsComponent {
  // Memoized, so the same drawable object goes to every adapter this component injects.
  private Provider<IconicsDrawable> getFavIconProvider;

  private Provider<IconicsDrawable> getUnFavIconProvider;

  private DaggerFavIconsComponent(FavIconsModule favIconsModuleParam) {

    initialize(favIconsModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final FavIconsModule favIconsModuleParam) {
    this.getFavIconProvider = DoubleCheck.provider(FavIconsModule_GetFavIconFactory.create(favIconsModuleParam));
    // Each icon has its own cached provider, so fav and unfav are each created at most once per
    // component, independently of each other.
    this.getUnFavIconProvider = DoubleCheck.provider(FavIconsModule_GetUnFavIconFactory.create(favIconsModuleParam));
  }

  @Override
  public void inject(NewsAdapter adapter) {
    injectNewsAdapter(adapter);
  }

  @Override
  public void inject(SearchListAdapter adapter) {
    injectSearchListAdapter(adapter);
  }

  private NewsAdapter injectNewsAdapter(NewsAdapter instance) {
    // The first get on each provider builds the drawable; later injections get the cached one
    // back.
    NewsAdapter_MembersInjector.injectFavIcon(instance, getFavIconProvider.get());
    NewsAdapter_MembersInjector.injectUnFavIcon(instance, getUnFavIconProvider.get());
    return instance;
  }

  private SearchListAdapter injectSearchListAdapter(SearchListAdapter instance) {
    // Receives the very instances NewsAdapter got, so a change made to a drawable through one
    // adapter shows in the other.
    SearchListAdapter_MembersInjector.injectFavIcon(instance, getFavIconProvider.get());
    SearchListAdapter_MembersInjector.injectUnFavIcon(instance, getUnFavIconProvider.get());
    return instance;
  }

  public static final class Builder {
    private FavIconsModule favIconsModule;

    private Builder() {
    }

    public Builder favIconsModule(FavIconsModule favIconsModule) {
      this.favIconsModule = Preconditions.checkNotNull(favIconsModule);
      return this;
    }

    public FavIconsComponent build() {
      // Throws IllegalStateException if favIconsModule was never called, as both icons depend on
      // the module.
      Preconditions.checkBuilderRequirement(favIconsModule, FavIconsModule.class);
      return new DaggerFavIconsComponent(favIconsModule);
    }
  }
}
