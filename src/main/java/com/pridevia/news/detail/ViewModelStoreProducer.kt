/*
 * Returns the view model store of the lazily resolved owner, which is resolved on the first invoke
 * and reused afterwards.
 */
package com.pridevia.news.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
