/*
 * Dagger component that gives NewsAdapter and SearchListAdapter the bookmark icons from
 * FavIconsModule; within one component instance, both adapters receive the same singleton
 * drawables.
 */
package com.pridevia.news.di.component

import com.pridevia.news.adapter.NewsAdapter
import com.pridevia.news.adapter.SearchListAdapter
import com.pridevia.news.di.module.FavIconsModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [FavIconsModule::class])
interface FavIconsComponent {
    /**
     * Each overload fills the injectable members of the adapter passed in.
     */
    fun inject(adapter: NewsAdapter)
    fun inject(adapter: SearchListAdapter)
}
