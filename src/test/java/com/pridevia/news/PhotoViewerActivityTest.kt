/*
 * Robolectric tests start PhotoViewerActivity with a POS string and an IMAGES list in the intent,
 * then check the pager it builds: one page per image, the start page taken from POS, zoomable
 * pages, and closing.
 */
package com.pridevia.news

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.pridevia.news.ui.photoViewer.PhotoViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uk.co.senab.photoview.PhotoView

@RunWith(RobolectricTestRunner::class)
class PhotoViewerActivityTest {
    /**
     * POS goes in as a string, so the activity must parse it; setup() runs it to resume.
     */
    private fun start(pos: String, images: ArrayList<String>) = Robolectric.buildActivity(PhotoViewerActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PhotoViewerActivity::class.java)
            .putExtra("POS", pos).putExtra("IMAGES", images)).setup().get()

    @Test
    fun pagesThroughTheImagesFromTheGivenIndexZoomable() {
        val base = TestServer.use().baseUrl()
        val viewer = start("2", arrayListOf(base + "img/a.png", base + "img/b.png", base + "img/c.png"))
        val pager = viewer.findViewById<ViewPager>(R.id.vp_photoViewer)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(2, pager.currentItem)
        assertTrue(pager.getChildAt(0).findViewById<android.view.View>(R.id.iv_slide) is PhotoView)
        viewer.findViewById<android.view.View>(R.id.iiv_photoViewer_close).performClick()
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun badIndexOpensTheFirstImageAndNoImagesClose() {
        // A POS that is not a number falls back to page 0, and an empty image list finishes the
        // activity at once.
        assertEquals(0, start("x", arrayListOf("a")).findViewById<ViewPager>(R.id.vp_photoViewer).currentItem)
        assertTrue(start("0", ArrayList()).isFinishing)
    }
}
