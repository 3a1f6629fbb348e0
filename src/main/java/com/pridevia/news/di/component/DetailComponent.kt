/*
 * Dagger component that builds a singleton graph from DetailPageModule and fills the injectable
 * members of a DetailActivity with the values that module provides.
 */
package com.pridevia.news.di.component

import com.pridevia.news.di.module.DetailPageModule
import com.pridevia.news.ui.detail_test.DetailActivity

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [DetailPageModule::class])
interface DetailComponent {

    fun inject(detail: DetailActivity)
}
