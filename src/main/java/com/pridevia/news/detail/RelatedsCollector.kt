/*
 * Fills the adapter's related list from the relateds flow only once. Later emissions are ignored
 * while the list already holds items.
 */
package com.pridevia.news.detail

import com.pridevia.news.data.model.NewsListItem
import kotlinx.coroutines.flow.FlowCollector

internal class RelatedsCollector(
    private val fragment: DetailInnerFragment
) : FlowCollector<List<NewsListItem>?> {
    override suspend fun emit(value: List<NewsListItem>?) {
        // listAdapter is lateinit and may not be assigned yet
        val adapter = try {
            fragment.listAdapter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // Null or empty lists, or an adapter that has not been created yet, leave the related list
        // untouched.
        if (!value.isNullOrEmpty() && adapter != null) {
            if (adapter.relatedList.isEmpty()) {
                adapter.relatedList.addAll(value)
            }
        }
    }
}
