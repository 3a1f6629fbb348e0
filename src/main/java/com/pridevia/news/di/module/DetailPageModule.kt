/*
 * Dagger module that resolves theme attributes and fixed colors of the given Context once and
 * packs them, with two bookmark drawables, into one untyped list read by position.
 */
package com.pridevia.news.di.module

import android.content.Context
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.pridevia.news.R
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DetailPageModule(private val context: Context) {
    @Provides
    @Singleton
    fun getIds(): ArrayList<Any> {
        // Consumers must read items by index and cast: 0 and 1 are resource ids, 2 to 5 are color
        // ints, 6 is the filled bookmark drawable and 7 is the outlined one. Reordering these adds
        // breaks every reader.
        val ids = ArrayList<Any>()
        // One TypedValue is reused, so each result is read right after its resolveAttribute call,
        // before the next call overwrites it.
        val outValue = TypedValue()
        val theme = context.theme

        theme.resolveAttribute(R.attr.attr_ic_font, outValue, true)
        ids.add(outValue.resourceId)

        theme.resolveAttribute(R.attr.attr_ic_comment, outValue, true)
        ids.add(outValue.resourceId)

        // The resolved resource id is turned into an actual color int through ContextCompat,
        // unlike the first two entries, which stay raw ids.
        theme.resolveAttribute(R.attr.attr_textColor, outValue, true)
        ids.add(ContextCompat.getColor(context, outValue.resourceId))

        theme.resolveAttribute(R.attr.attr_backVeryHighlightReverse, outValue, true)
        ids.add(ContextCompat.getColor(context, outValue.resourceId))

        ids.add(ContextCompat.getColor(context, R.color.gray_vasat))
        ids.add(ContextCompat.getColor(context, R.color.colorAccent))

        ids.add(IconicsDrawable(context)
                .icon(GoogleMaterial.Icon.gmd_bookmark)
                .color(ContextCompat.getColor(context, R.color.colorAccent))
                .sizeDp(17))

        ids.add(IconicsDrawable(context)
                .icon(GoogleMaterial.Icon.gmd_bookmark_border)
                .color(ContextCompat.getColor(context, R.color.gray_vasat))
                .sizeDp(17))

        return ids
    }
}
