/*
 * Registers the app's module with Glide's annotation processing; the empty body keeps Glide's
 * default configuration.
 */
package com.pridevia.news;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
