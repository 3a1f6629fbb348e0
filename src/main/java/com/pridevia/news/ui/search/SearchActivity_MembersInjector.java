/*
 * Sets SearchActivity.resourceList by pulling one ArrayList<Integer> from the held provider on
 * every injectMembers call, so repeated injection can hand the activity a fresh list if the
 * provider builds one each time.
 */
package com.pridevia.news.ui.search;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<ArrayList<Integer>> resourceListProvider;

  public SearchActivity_MembersInjector(Provider<ArrayList<Integer>> resourceListProvider) {
    this.resourceListProvider = resourceListProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<ArrayList<Integer>> resourceListProvider) {
    return new SearchActivity_MembersInjector(resourceListProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectResourceList(instance, resourceListProvider.get());
  }

  /**
   * Writes the field as is, with no check, so a null argument leaves the field null.
   */
  public static void injectResourceList(SearchActivity instance,
      ArrayList<Integer> resourceList) {
    instance.resourceList = resourceList;
  }
}
