/*
 * Injects the presenter DetailPresenterImp rather than a screen: one ArrayList<Integer> is fetched
 * from the provider for each injectMembers call and written into its resourceList field, so the
 * presenter must be created before this runs and its list is unset until then.
 */
package com.pridevia.news.ui.detail_test;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DetailPresenterImp_MembersInjector implements MembersInjector<DetailPresenterImp> {
  private final Provider<ArrayList<Integer>> resourceListProvider;

  public DetailPresenterImp_MembersInjector(Provider<ArrayList<Integer>> resourceListProvider) {
    this.resourceListProvider = resourceListProvider;
  }

  public static MembersInjector<DetailPresenterImp> create(
      Provider<ArrayList<Integer>> resourceListProvider) {
    return new DetailPresenterImp_MembersInjector(resourceListProvider);
  }

  @Override
  public void injectMembers(DetailPresenterImp instance) {
    injectResourceList(instance, resourceListProvider.get());
  }

  /**
   * Direct assignment of the reference; later changes to this list object are visible through the
   * presenter's field.
   */
  public static void injectResourceList(DetailPresenterImp instance,
      ArrayList<Integer> resourceList) {
    instance.resourceList = resourceList;
  }
}
