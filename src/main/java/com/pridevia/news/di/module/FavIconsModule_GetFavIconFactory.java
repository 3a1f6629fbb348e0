/*
 * Provides the favourite-state IconicsDrawable by delegating to FavIconsModule.getFavIcon() on
 * each get(), so whether callers share one drawable depends only on what the module returns.
 */
package com.pridevia.news.di.module;

import com.mikepenz.iconics.IconicsDrawable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavIconsModule_GetFavIconFactory implements Factory<IconicsDrawable> {
  private final FavIconsModule module;

  public FavIconsModule_GetFavIconFactory(FavIconsModule module) {
    this.module = module;
  }

  @Override
  public IconicsDrawable get() {
    return getFavIcon(module);
  }

  public static FavIconsModule_GetFavIconFactory create(FavIconsModule module) {
    return new FavIconsModule_GetFavIconFactory(module);
  }

  /**
   * Static form for callers without a factory instance; a null drawable from the module throws
   * NullPointerException with this message instead of reaching the consumer.
   */
  public static IconicsDrawable getFavIcon(FavIconsModule instance) {
    return Preconditions.checkNotNull(instance.getFavIcon(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
