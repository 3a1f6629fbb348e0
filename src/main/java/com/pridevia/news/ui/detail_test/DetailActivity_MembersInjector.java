/*
 * Injects DetailActivity, whose resourceList is an ArrayList<Object> rather than the Integer lists
 * used by the other injectors; each injectMembers call pulls one list from the provider and stores
 * it in the activity's field.
 */
package com.pridevia.news.ui.detail_test;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<ArrayList<Object>> resourceListProvider;

  public DetailActivity_MembersInjector(Provider<ArrayList<Object>> resourceListProvider) {
    this.resourceListProvider = resourceListProvider;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<ArrayList<Object>> resourceListProvider) {
    return new DetailActivity_MembersInjector(resourceListProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    injectResourceList(instance, resourceListProvider.get());
  }

  /**
   * Static setter lets other injection code set the field without building an injector; it stores
   * the reference as given, including null.
   */
  public static void injectResourceList(DetailActivity instance,
      ArrayList<Object> resourceList) {
    instance.resourceList = resourceList;
  }
}
