/*
 * Reads an image list and a start index from the launching Intent and clamps the index into the
 * list. It hands both to a ViewPager through a SimpleSliderAdapter, and the close icon finishes
 * the activity.
 */
package com.pridevia.news.ui.photoViewer

import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.pridevia.news.R
import com.pridevia.news.adapter.slider.SimpleSliderAdapter
import com.pridevia.news.ui.base.BaseActivity
import com.mikepenz.iconics.view.IconicsImageView

/**
 * Full-screen, zoomable pages of the images in `IMAGES` (ArrayList<String>), opened at the index
 * given as a String in `POS`.
 */
class PhotoViewerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_viewer)

        // The as? cast yields null for a missing or differently typed extra, and the empty check
        // below turns that into finish().
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val images = intent?.getSerializableExtra("IMAGES") as? ArrayList<String>
        // Nothing to show: close instead of an empty pager.
        if (images.isNullOrEmpty()) {
            finish()
            return
        }
        // A missing or unreadable index opens the first image; a too large one the last.
        val pos = (intent?.extras?.getString("POS")?.trim()?.toIntOrNull() ?: 0)
                .coerceIn(0, images.size - 1)

        findViewById<IconicsImageView>(R.id.iiv_photoViewer_close).setOnClickListener { finish() }

        // currentItem is set after the adapter, because the pager needs its pages before it can
        // move to one. Example: POS " 7 " with three images lands on index 2.
        findViewById<ViewPager>(R.id.vp_photoViewer).apply {
            adapter = SimpleSliderAdapter(images, true)
            currentItem = pos
        }
    }
}
