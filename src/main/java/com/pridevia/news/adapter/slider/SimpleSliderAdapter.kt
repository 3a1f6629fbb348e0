/*
 * Shows one pager page per image URL and loads each image with Glide. The constructor flag picks
 * either the zoomable or the simple slide layout. instantiateItem returns the inflated page itself
 * as the key object, so isViewFromObject compares identity and destroyItem removes that same view.
 * Both load outcomes hide the progress bar. A failed load also puts ic_broken into the separate
 * failure image, and a successful one hides that image.
 */
package com.pridevia.news.adapter.slider

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.pridevia.news.GlideApp
import com.pridevia.news.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class SimpleSliderAdapter(
        private val images: List<String>, private val zoomable: Boolean) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key returned by instantiateItem is the page view, so identity is the match.
        return view === `object`
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)

    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is inflated unattached and added to the container explicitly below.
        val view = LayoutInflater.from(container.context).inflate(if (zoomable) R.layout.slide_zoomable else R.layout.slide_simple, container, false)

        GlideApp.with(container.context).load(images[position])
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        view.findViewById<MaterialProgressBar>(R.id.progress_image).visibility = View.GONE
                        GlideApp.with(container.context).load(R.drawable.ic_broken).into(view.findViewById<ImageView>(R.id.iv_slide_failed))
                        // Returning false lets Glide still update the target as it normally would.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        view.findViewById<MaterialProgressBar>(R.id.progress_image).visibility = View.GONE
                        view.findViewById<ImageView>(R.id.iv_slide_failed).visibility = View.GONE
                        return false
                    }

                }).into(view.findViewById<ImageView>(R.id.iv_slide))

        container.addView(view)

        return view
    }
}
