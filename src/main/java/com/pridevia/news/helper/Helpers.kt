/*
 * Small shared helpers: a result wrapper for suspend requests, image clearing for recycled rows, a
 * reset for loading-state flows, and API level checks.
 */
package com.pridevia.news.helper

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

/** Runs a request; any failure but cancellation becomes Result.failure with its message. */
suspend fun <T> handleRequest(block: suspend () -> T): Result<T> = try {
    Result.success(block())
} catch (e: CancellationException) {
    // Rethrowing keeps coroutine cancellation working; if it were caught, a cancelled scope would
    // become an ordinary failure.
    throw e
} catch (e: Exception) {
    Result.failure(e)
}

/** Stops the image loads of a row when it is recycled. */
fun RecyclerView.addMyRecyclerListener() {
    addRecyclerListener { holder -> clearImages(holder.itemView) }
}

private fun clearImages(view: View) {
    if (view is ImageView) Glide.with(view).clear(view)
    // The recursion walks the whole row tree, so nested images are cleared too.
    if (view is ViewGroup) for (i in 0 until view.childCount) clearImages(view.getChildAt(i))
}

fun clearPair(flow: MutableStateFlow<Pair<SimpleLoadingState, Boolean>>) {
    // Back to the idle pair: NONE with a false flag.
    flow.value = SimpleLoadingState.NONE to false
}

fun isLollipopPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

fun isNewApi() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
