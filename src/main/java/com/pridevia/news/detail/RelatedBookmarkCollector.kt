/*
 * Routes bookmark results for related items to the related-items adapter, using the position
 * carried by the state.
 */
package com.pridevia.news.detail

import com.pridevia.news.helper.SimpleLoadingState
import kotlinx.coroutines.flow.FlowCollector

class RelatedBookmarkCollector(private val fragment: DetailInnerFragment) : FlowCollector<Pair<SimpleLoadingState, Boolean>> {
    override suspend fun emit(value: Pair<SimpleLoadingState, Boolean>) = fragment.run {
        when (value.first) {
            // The pair's second value is the new bookmark flag.
            SimpleLoadingState.SUCCESS -> listAdapter.relatedsAdapter?.onBookmarkChange(value.first.affectedPosition, value.second)
            SimpleLoadingState.FAILURE -> {
                // Failure redraws the affected row and shows the state's message.
                listAdapter.relatedsAdapter?.notifyItemChanged(value.first.affectedPosition)
                toast(value.first.message)
            }
            else -> {

            }
        }
        Unit
    }
}
