/*
 * Supplies the ArrayList<Integer> from ResourcesModule.getIds() on every get(), which is the
 * element type that most of the member injectors in this package set accept for their resourceList
 * fields.
 */
package com.pridevia.news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ResourcesModule_GetIdsFactory implements Factory<ArrayList<Integer>> {
  private final ResourcesModule module;

  public ResourcesModule_GetIdsFactory(ResourcesModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<Integer> get() {
    return getIds(module);
  }

  public static ResourcesModule_GetIdsFactory create(ResourcesModule module) {
    return new ResourcesModule_GetIdsFactory(module);
  }

  /**
   * A null list is rejected here with a NullPointerException, so it is never passed on to a field.
   */
  public static ArrayList<Integer> getIds(ResourcesModule instance) {
    return Preconditions.checkNotNull(instance.getIds(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
