/*
 * Drives the launcher activity under Robolectric with native graphics against the local test
 * server. It runs the main looper until the splash view is gone and a news list holds more than
 * two items. It then lays the decor view out at a fixed 1080 by 1920 pixels, prints every shown,
 * non-blank text and draws the same view tree into a PNG under target. collect gathers every view
 * of one type by walking the tree, and both the list wait and the text dump depend on it.
 */
package com.pridevia.news

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's run command (not part of the test suite): starts the stand-in server and the
 * launcher activity, waits for the tabs and the first news list, prints the visible texts and
 * writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @Test
    fun run() {
        TestServer.use()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.findViewById<View>(R.id.cl_splash).visibility == View.GONE }
        waitUntil {
            val lists = ArrayList<RecyclerView>()
            collect(activity.window.decorView, RecyclerView::class.java, lists)
            lists.any { it.id == R.id.rv_main_news && (it.adapter?.itemCount ?: 0) > 2 }
        }
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val texts = ArrayList<TextView>()
        collect(root, TextView::class.java, texts)
        // isShown needs the view and all its ancestors to be visible, so texts on hidden pages or
        // inside the gone splash are left out.
        texts.filter { it.isShown && it.text.isNotBlank() }.forEach { println(it.text) }
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + File("target/main-screen.png").absolutePath)
    }

    private fun <T : View> collect(view: View, type: Class<T>, out: MutableList<T>) {
        // A matching parent is added before its children, so the results come in depth-first
        // pre-order; type.cast keeps the generic type.
        if (type.isInstance(view)) out.add(type.cast(view)!!)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), type, out)
    }
}
