/*
 * Hands out the ArrayList<Object> that DetailPageModule.getIds() returns, calling that method
 * afresh on every get() rather than keeping a copy of the list.
 */
package com.pridevia.news.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class DetailPageModule_GetIdsFactory implements Factory<ArrayList<Object>> {
  private final DetailPageModule module;

  public DetailPageModule_GetIdsFactory(DetailPageModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<Object> get() {
    return getIds(module);
  }

  public static DetailPageModule_GetIdsFactory create(DetailPageModule module) {
    return new DetailPageModule_GetIdsFactory(module);
  }

  /**
   * Callers can use this static form without a factory object; a null list from the module fails
   * here with a NullPointerException carrying this message.
   */
  public static ArrayList<Object> getIds(DetailPageModule instance) {
    return Preconditions.checkNotNull(instance.getIds(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
