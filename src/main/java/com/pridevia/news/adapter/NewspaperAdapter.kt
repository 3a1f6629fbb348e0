/*
 * Shows newspaper page images from URL strings, with a progress bar while Glide loads and a
 * separate broken-image view if the load fails. Tapping a page opens PhotoViewerActivity with the
 * whole totalList and a position index passed as a string. An adapter built with isLeft true uses
 * its own position as that index. One built with isLeft false adds leftSize, so its position
 * points past the first leftSize entries of totalList. In that case leftSize must not be null.
 */
package com.pridevia.news.adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pridevia.news.App
import com.pridevia.news.GlideApp
import com.pridevia.news.R
import com.pridevia.news.ui.photoViewer.PhotoViewerActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class NewspaperAdapter(
        val list: ArrayList<String>,
        private val totalList: ArrayList<String>,
        private val isLeft: Boolean,
        private val leftSize: Int?
) : RecyclerView.Adapter<NewspaperAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_newspaper, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Shown at the start of every bind, because a recycled holder may still have it hidden
        // from an earlier load. The Glide listener below hides it again.
        holder.loading.visibility = View.VISIBLE

        GlideApp.with(holder.context)
                .load(list[position])
                .listener(object : RequestListener<Drawable> {
                    // On failure the spinner is hidden and ic_broken is loaded into the separate
                    // failed view. Returning false lets Glide carry on with its normal failure
                    // handling for holder.iv.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {

                        holder.loading.visibility = View.GONE
                        holder.failed.visibility = View.VISIBLE

                        GlideApp.with(holder.context)
                                .load(R.drawable.ic_broken)
                                .into(holder.failed)

                        return false
                    }

                    // Both overlays are hidden. Returning false lets Glide place the drawable into
                    // holder.iv itself.
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

                        holder.loading.visibility = View.GONE
                        holder.failed.visibility = View.GONE

                        return false
                    }
                })
                .into(holder.iv)



        holder.base.setOnClickListener {

            // Declared var so that the branch for isLeft false can add the offset in place.
            var i = position

            App.countEvent("pishkhan_newspaper_maximized")


            // For example, with isLeft false, leftSize 3 and a tap on position 1, POS is "4", the
            // fifth image of totalList.
            holder.context.startActivity(Intent(holder.context, PhotoViewerActivity::class.java)
                    .putExtra("IMAGES", totalList)
                    .putExtra("POS", if (isLeft) {
                        "$i"
                    } else {
                        // If leftSize is null here, the !! throws a NullPointerException when the
                        // user taps.
                        i += leftSize!!
                        "$i"
                    })
            )

        }


    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        /**
         * A getter over itemView.context, used for both Glide and startActivity.
         */
        val context get() = itemView.context
        val base: ConstraintLayout = itemView.findViewById(R.id.base)
        val iv: ImageView = itemView.findViewById(R.id.iv_newspaper)
        val failed: ImageView = itemView.findViewById(R.id.iv_newspaper_failed)
        val loading: MaterialProgressBar = itemView.findViewById(R.id.mpb_progress)


    }


}
