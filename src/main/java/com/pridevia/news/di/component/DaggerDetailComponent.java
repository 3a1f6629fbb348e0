/*
 * Dagger component that fills DetailActivity's resource list from DetailPageModule. The builder
 * needs a non-null module; build passes it to the constructor, which wraps the module's getIds
 * factory in a DoubleCheck provider. The first inject call creates the list, and later inject
 * calls on the same component reuse that instance.
 */
package com.pridevia.news.di.component;

import com.pridevia.news.di.module.DetailPageModule;
import com.pridevia.news.di.module.DetailPageModule_GetIdsFactory;
import com.pridevia.news.ui.detail_test.DetailActivity;
import com.pridevia.news.ui.detail_test.DetailActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDetailComponent implements DetailComponent {
  private Provider<ArrayList<Object>> getIdsProvider;

  private DaggerDetailComponent(DetailPageModule detailPageModuleParam) {

    initialize(detailPageModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final DetailPageModule detailPageModuleParam) {
    // DoubleCheck caches the first result under a lock; for example, two activities injected by
    // one component receive the same ArrayList.
    this.getIdsProvider = DoubleCheck.provider(DetailPageModule_GetIdsFactory.create(detailPageModuleParam));
  }

  @Override
  public void inject(DetailActivity activity) {
    injectDetailActivity(activity);
  }

  private DetailActivity injectDetailActivity(DetailActivity instance) {
    DetailActivity_MembersInjector.injectResourceList(instance, getIdsProvider.get());
    return instance;
  }

  public static final class Builder {
    private DetailPageModule detailPageModule;

    private Builder() {
    }

    public Builder detailPageModule(DetailPageModule detailPageModule) {
      // Dagger's checkNotNull throws a NullPointerException here, so a null module fails at the
      // setter, not later in the factory.
      this.detailPageModule = Preconditions.checkNotNull(detailPageModule);
      return this;
    }

    public DetailComponent build() {
      // Throws IllegalStateException when the module was never set, since the component has no
      // default for it.
      Preconditions.checkBuilderRequirement(detailPageModule, DetailPageModule.class);
      return new DaggerDetailComponent(detailPageModule);
    }
  }
}
