/*
 * Shows each emitted message as a toast, then tells the view model to remove it.
 */
package com.pridevia.news.detail

import kotlinx.coroutines.flow.FlowCollector

class ToastCollector(private val fragment: DetailInnerFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.run {
            toast(value); viewModel.removeToast()
        }
    }
}
