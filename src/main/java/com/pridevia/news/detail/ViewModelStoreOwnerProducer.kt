/*
 * Wraps an owner producer in a function class that calls it afresh on each invoke.
 */
package com.pridevia.news.detail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
