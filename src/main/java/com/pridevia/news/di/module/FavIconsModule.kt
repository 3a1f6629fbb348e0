/*
 * Dagger module that builds the two 17dp bookmark drawables, accent-colored when marked and
 * gray_vasat-colored when not, from the given Context.
 */
package com.pridevia.news.di.module

import android.content.Context

import androidx.core.content.ContextCompat

import com.pridevia.news.R
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class FavIconsModule(private val mContext: Context) {

    /**
     * The Named qualifier is what lets Dagger tell apart two bindings of the same IconicsDrawable
     * type; injection sites must use the matching name.
     */
    @Provides
    @Named("fav")
    @Singleton
    fun getFavIcon(): IconicsDrawable {
        return IconicsDrawable(mContext)
            .icon(GoogleMaterial.Icon.gmd_bookmark)
            .color(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccent
                )
            )
            .sizeDp(17)
    }

    /**
     * As a singleton, this single drawable instance is handed to every adapter injected by the
     * component.
     */
    @Provides
    @Named("unFav")
    @Singleton
    fun getUnFavIcon(): IconicsDrawable {
        return IconicsDrawable(mContext)
            .icon(GoogleMaterial.Icon.gmd_bookmark_border)
            .color(
                ContextCompat.getColor(
                    mContext,
                    R.color.gray_vasat
                )
            )
            .sizeDp(17)
    }
}
