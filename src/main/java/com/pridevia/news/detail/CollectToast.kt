/*
 * Suspends while collecting the view model's toast messages into a ToastCollector for this
 * fragment.
 */
package com.pridevia.news.detail

suspend fun DetailInnerFragment.collectToast() {
    viewModel.toast.collect(ToastCollector(this))
}
