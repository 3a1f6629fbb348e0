/*
 * Dagger component that builds a singleton graph from ResourcesModule and injects the same
 * positional list of theme resource ids and colors into two activities, an adapter, a presenter
 * and BaseFragment.
 */
package com.pridevia.news.di.component

import com.pridevia.news.adapter.DetailPageAdapter
import com.pridevia.news.di.module.ResourcesModule
import com.pridevia.news.ui.FavsActivity
import com.pridevia.news.ui.base.BaseFragment
import com.pridevia.news.ui.detail_test.DetailPresenterImp
import com.pridevia.news.ui.search.SearchActivity

import dagger.Component

import javax.inject.Singleton

/**
 * Singleton scope is per component instance, so one list is shared only by targets injected
 * through the same ResourcesComponent.
 */
@Singleton
@Component(modules = [ResourcesModule::class])
interface ResourcesComponent {
    fun inject(favsActivity: FavsActivity)
    fun inject(searchActivity: SearchActivity)
    fun inject(detailPageAdapter: DetailPageAdapter)
    fun inject(detailPresenterImp: DetailPresenterImp)
    fun inject(baseFragment: BaseFragment)
}
