/*
 * Mirrors the body's loading state on the fragment's loading view and toolbar action icons.
 */
package com.pridevia.news.detail

import android.view.View
import com.pridevia.news.helper.SimpleLoadingState
import kotlinx.coroutines.flow.FlowCollector

class BodyStateCollector(private val fragment: DetailInnerFragment) : FlowCollector<SimpleLoadingState> {
    override suspend fun emit(value: SimpleLoadingState) {
        // While the binding is null, the emission is dropped without any update.
        fragment.binding?.run {
            clLoading.setState(value)
            // Toolbar actions are only shown once the body has loaded
            for (view in arrayOf(ivShare, ivBookmark, ivFontSize, ivDark)) view.visibility = if (value == SimpleLoadingState.SUCCESS) View.VISIBLE else View.GONE
        }
    }
}
