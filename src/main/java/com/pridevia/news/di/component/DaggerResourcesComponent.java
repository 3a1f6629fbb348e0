/*
 * Dagger component that supplies one ArrayList<Integer> from ResourcesModule to BaseFragment,
 * DetailPresenterImp, SearchActivity and FavsActivity, each through its members injector. The list
 * provider is memoized when the component is built. As a result, every target injected by one
 * component holds the same list object, and a change made through one target is seen by the
 * others. build requires a ResourcesModule.
 */
package com.pridevia.news.di.component;

import com.pridevia.news.adapter.DetailPageAdapter;
import com.pridevia.news.di.module.ResourcesModule;
import com.pridevia.news.di.module.ResourcesModule_GetIdsFactory;
import com.pridevia.news.ui.FavsActivity;
import com.pridevia.news.ui.FavsActivity_MembersInjector;
import com.pridevia.news.ui.base.BaseFragment;
import com.pridevia.news.ui.base.BaseFragment_MembersInjector;
import com.pridevia.news.ui.detail_test.DetailPresenterImp;
import com.pridevia.news.ui.detail_test.DetailPresenterImp_MembersInjector;
import com.pridevia.news.ui.search.SearchActivity;
import com.pridevia.news.ui.search.SearchActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerResourcesComponent implements ResourcesComponent {
  // Memoized per component instance; a new component built from the builder yields a fresh list.
  private Provider<ArrayList<Integer>> getIdsProvider;

  private DaggerResourcesComponent(ResourcesModule resourcesModuleParam) {

    initialize(resourcesModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final ResourcesModule resourcesModuleParam) {
    // Wrapping in DoubleCheck means getIds on the module runs once, on the first get call.
    this.getIdsProvider = DoubleCheck.provider(ResourcesModule_GetIdsFactory.create(resourcesModuleParam));
  }

  @Override
  public void inject(BaseFragment fragment) {
    // The overload is chosen by static type, so a subclass passed as BaseFragment gets only the
    // fields BaseFragment_MembersInjector sets.
    injectBaseFragment(fragment);
  }

  @Override
  public void inject(DetailPageAdapter adapter) {
  }

  @Override
  public void inject(DetailPresenterImp presenter) {
    injectDetailPresenterImp(presenter);
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  @Override
  public void inject(FavsActivity activity) {
    injectFavsActivity(activity);
  }

  private BaseFragment injectBaseFragment(BaseFragment instance) {
    // Each of the four inject helpers reads the same provider, so all of them receive one shared
    // list.
    BaseFragment_MembersInjector.injectResourceList(instance, getIdsProvider.get());
    return instance;
  }

  private DetailPresenterImp injectDetailPresenterImp(DetailPresenterImp instance) {
    DetailPresenterImp_MembersInjector.injectResourceList(instance, getIdsProvider.get());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivity_MembersInjector.injectResourceList(instance, getIdsProvider.get());
    return instance;
  }

  private FavsActivity injectFavsActivity(FavsActivity instance) {
    FavsActivity_MembersInjector.injectResourceList(instance, getIdsProvider.get());
    return instance;
  }

  public static final class Builder {
    private ResourcesModule resourcesModule;

    private Builder() {
    }

    public Builder resourcesModule(ResourcesModule resourcesModule) {
      // A null module throws a NullPointerException at once instead of at build or inject time.
      this.resourcesModule = Preconditions.checkNotNull(resourcesModule);
      return this;
    }

    public ResourcesComponent build() {
      // Throws IllegalStateException when resourcesModule was skipped, because the list provider
      // cannot be made without it.
      Preconditions.checkBuilderRequirement(resourcesModule, ResourcesModule.class);
      return new DaggerResourcesComponent(resourcesModule);
    }
  }
}
