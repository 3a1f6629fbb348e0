/*
 * Fills the top slider with one page per SliderModel and can insert one ad page at index 3. The ad
 * page appears only when ad config 12 exists and is active, and only when there are at least 3
 * slides. Slide pages at positions after 3 show the previous index in the list. Each slide loads
 * its image with a center crop and rounded corners, shows the title and the category name and
 * color from App, and opens DetailActivity with the record id when tapped. The ad page is inflated
 * and handed to getAd, which needs the container's context to be a MainActivity.
 */
package com.pridevia.news.adapter.slider

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.pridevia.news.App
import com.pridevia.news.GlideApp
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.data.model.SliderModel
import com.pridevia.news.ui.detail_test.DetailActivity
import com.pridevia.news.ui.main.MainActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ir.tapsell.plus.AdRequestCallback
import ir.tapsell.plus.AdShowListener
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.model.TapsellPlusAdModel
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class TopSliderAdapter(
        private val images: List<SliderModel>) : PagerAdapter() {
    private var hasAd =false
    init {
        // Checked once at construction; a null config counts as no ad, and later config changes
        // are not seen by this adapter.
        val adConfig =Options.getAdConfig(12)
        hasAd = adConfig!=null && adConfig.active
    }
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getCount(): Int {
        // The ad page sits at position 3, so it only exists when there are at least 3 slides
        return images.size + if (hasAd && images.size >= 3) 1 else 0
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With an ad and 5 slides the count is 6: positions 0 to 2 show slides 0 to 2, position 3
        // is the ad, and positions 4 and 5 show slides 3 and 4.
        var pos =position

        //Sponsored or Ad Position
        if (hasAd && position==3){
            // The root of row_hamsan_tapsell must be a FrameLayout, or this cast throws.
            val view = LayoutInflater.from(container.context).inflate(R.layout.row_hamsan_tapsell, container, false) as FrameLayout
            getAd(view)
            container.addView(view)
            return view
        }else {
            if (hasAd && position>3)
                pos= position-1
            val view = LayoutInflater.from(container.context).inflate(R.layout.slide_top, container, false)

            val ivSlide = view.findViewById<ImageView>(R.id.iv_slide)
            val tvDescription = view.findViewById<TextView>(R.id.tv_main_sliderDescription)
            val tvCatName = view.findViewById<TextView>(R.id.tv_slide_catName)
            val ivFailed = view.findViewById<ImageView>(R.id.iv_slide_failed)
            val bar = view.findViewById<MaterialProgressBar>(R.id.progress_image)
            // pos is fixed before this point, so the tap listener below opens the same record the
            // page shows.
            GlideApp.with(container.context).load(images[pos].img)
                    .transform(CenterCrop(), RoundedCorners(10))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            bar.visibility = View.GONE
                            GlideApp.with(container.context).load(R.drawable.ic_broken).into(ivFailed)
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            bar.visibility = View.GONE
                            ivFailed.visibility = View.GONE
                            return false
                        }
                    })
                    .into(ivSlide)

            tvDescription.text = images[pos].title
            // The value from getCatColor is cast to Drawable, so it must be a Drawable for this
            // category.
            tvCatName.background = App.getCatColor(images[pos].category_id.toString(), 2) as Drawable
            tvCatName.text = App.getCatName(images[pos].category_id.toString())
            ivSlide.setOnClickListener {
                // The record id is passed as a string under the "ID" extra.
                container.context.startActivity(Intent(container.context, DetailActivity::class.java).putExtra("ID", images[pos].record_id.toString()))
                App.countEvent("slide_click")
            }

            container.addView(view)
            return view
        }
    }
    private fun getAd(adContainer: ViewGroup) {
        // The holder wraps the ad page container with the inner slide layout, and the cast needs
        // the hosting context to be a MainActivity.
        val holder = TapsellPlus.createAdHolder(adContainer.context as MainActivity, adContainer, R.layout.row_hamsan_tapsell_slide_inner)

        // The ad request is prepared here but never sent
        val activity = adContainer.context as MainActivity
        adContainer.context.getString(R.string.tapsellHamsanSlider)
        val callback = object : AdRequestCallback() {
            override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
                super.response(tapsellPlusAdModel)
                try{
                    val responseActivity = adContainer.context as MainActivity
                    tapsellPlusAdModel.responseId
                    val adHolder = holder
                    val listener = object : AdShowListener() {}

                }catch (e:Exception){}

            }
        }


    }
}
