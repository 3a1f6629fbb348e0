/*
 * Injects BaseFragment by taking one ArrayList<Integer> from its provider on every injectMembers
 * call and assigning it to the fragment's resourceList field, so the fragment cannot read the list
 * until injection has run on that instance.
 */
package com.pridevia.news.ui.base;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ArrayList<Integer>> resourceListProvider;

  public BaseFragment_MembersInjector(Provider<ArrayList<Integer>> resourceListProvider) {
    this.resourceListProvider = resourceListProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ArrayList<Integer>> resourceListProvider) {
    return new BaseFragment_MembersInjector(resourceListProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectResourceList(instance, resourceListProvider.get());
  }

  /**
   * Assigns directly to the field, so a second injection replaces the earlier list reference
   * rather than merging the two lists.
   */
  public static void injectResourceList(BaseFragment instance,
      ArrayList<Integer> resourceList) {
    instance.resourceList = resourceList;
  }
}
