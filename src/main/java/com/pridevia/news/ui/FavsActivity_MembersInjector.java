/*
 * Fills FavsActivity.resourceList from a Provider<ArrayList<Integer>>: each injectMembers call
 * asks the provider once and stores the result straight into the field, so the activity must
 * already be constructed, and the list is only present after injection returns.
 */
package com.pridevia.news.ui;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class FavsActivity_MembersInjector implements MembersInjector<FavsActivity> {
  private final Provider<ArrayList<Integer>> resourceListProvider;

  public FavsActivity_MembersInjector(Provider<ArrayList<Integer>> resourceListProvider) {
    this.resourceListProvider = resourceListProvider;
  }

  public static MembersInjector<FavsActivity> create(
      Provider<ArrayList<Integer>> resourceListProvider) {
    return new FavsActivity_MembersInjector(resourceListProvider);
  }

  @Override
  public void injectMembers(FavsActivity instance) {
    injectResourceList(instance, resourceListProvider.get());
  }

  /**
   * Plain field write with no null check; the activity receives whatever list object the provider
   * returned, not a copy.
   */
  public static void injectResourceList(FavsActivity instance,
      ArrayList<Integer> resourceList) {
    instance.resourceList = resourceList;
  }
}
