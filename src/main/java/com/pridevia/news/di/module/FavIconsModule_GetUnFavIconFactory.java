/*
 * Provides the IconicsDrawable from FavIconsModule.getUnFavIcon(), the counterpart of
 * getFavIcon(), and calls the module again on every get(), so this factory holds no drawable of
 * its own.
 */
package com.pridevia.news.di.module;

import com.mikepenz.iconics.IconicsDrawable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavIconsModule_GetUnFavIconFactory implements Factory<IconicsDrawable> {
  private final FavIconsModule module;

  public FavIconsModule_GetUnFavIconFactory(FavIconsModule module) {
    this.module = module;
  }

  @Override
  public IconicsDrawable get() {
    return getUnFavIcon(module);
  }

  public static FavIconsModule_GetUnFavIconFactory create(FavIconsModule module) {
    return new FavIconsModule_GetUnFavIconFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message given, so a
   * missing icon surfaces at the point of lookup.
   */
  public static IconicsDrawable getUnFavIcon(FavIconsModule instance) {
    return Preconditions.checkNotNull(instance.getUnFavIcon(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
