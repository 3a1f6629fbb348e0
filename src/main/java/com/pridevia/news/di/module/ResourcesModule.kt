/*
 * Dagger module that resolves theme attributes and fixed colors of the given Context once into a
 * list of Ints read by position.
 */
package com.pridevia.news.di.module

import android.content.Context
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.pridevia.news.R

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ResourcesModule(private val context: Context) {

    @Provides
    @Singleton
    fun getIds(): ArrayList<Int> {
        // Positions matter: 0 and 1 are background resource ids, 2 to 5 are color ints and 6 is
        // the font icon resource id, so raw ids and colors share one list and only the index tells
        // them apart.
        val ids = ArrayList<Int>()
        val outValue = TypedValue()
        val theme = context.theme

        theme.resolveAttribute(R.attr.attr_back_item_news, outValue, true)
        ids.add(outValue.resourceId)

        theme.resolveAttribute(R.attr.attr_back_pinned, outValue, true)
        ids.add(outValue.resourceId)

        theme.resolveAttribute(R.attr.attr_textColor, outValue, true)
        ids.add(ContextCompat.getColor(context, outValue.resourceId))

        theme.resolveAttribute(R.attr.attr_backVeryHighlightReverse, outValue, true)
        ids.add(ContextCompat.getColor(context, outValue.resourceId))

        ids.add(ContextCompat.getColor(context, R.color.gray_vasat))
        ids.add(ContextCompat.getColor(context, R.color.colorAccent))

        theme.resolveAttribute(R.attr.attr_ic_font, outValue, true)
        ids.add(outValue.resourceId)

        return ids
    }

}
