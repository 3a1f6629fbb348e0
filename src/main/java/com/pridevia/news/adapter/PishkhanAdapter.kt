/*
 * Shows PishkhanModel tiles, each with a rounded image and a title, using the item_pishkhan
 * layout. In init, a list of odd length is padded to an even length by appending its last element
 * again. Binding then treats one position near the end as a blank tile. A tap logs an event named
 * after the model and then dispatches on the model's type string. Types "0" to "3" open newspaper,
 * photo, iframe or detail screens. Type "5" switches a tab in the hosting MainActivity.
 */
package com.pridevia.news.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pridevia.news.App
import com.pridevia.news.GlideApp
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.data.model.PishkhanModel
import com.pridevia.news.ui.detail_test.DetailActivity
import com.pridevia.news.ui.main.MainActivity
import com.pridevia.news.ui.photoViewer.PhotoViewerActivity
import com.pridevia.news.ui.pishkhan.newspaper.NewsPaperActivity
import com.pridevia.news.ui.pishkhan.simpleIframe.IframeActivity
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import kotlin.collections.arrayListOf

class PishkhanAdapter(
        private val list: ArrayList<PishkhanModel>
) : RecyclerView.Adapter<PishkhanAdapter.ViewHolder>() {


    /**
     * Set only in init. True means one element was appended to make the count even.
     */
    private var isListSizeOdd = false

    init {

        // For example, 5 items give 5 % 2 = 1, so the fifth is appended again, making 6. An empty
        // list gives 0 and is left alone, so last() is never called on it.
        if (list.size % 2 != 0) {
            isListSizeOdd = true
            // This adds to the caller's own ArrayList, so the caller also sees the extra element.
            list.add(list.last())
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pishkhan, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // This applies only after padding. The item at list.size - 2 gets its background cleared,
        // and the image, title and click handler that a recycled holder brings are cleared too.
        if (isListSizeOdd && position == list.size - 2) {

            // With five items padded to six, list.size - 2 is 4. Position 4 is blanked, while
            // positions 0 to 3 and 5 bind normally.
            holder.iv.background = null
            GlideApp.with(holder.context).clear(holder.iv)
            holder.tv.text = null
            holder.base.setOnClickListener(null)

        } else {


            // RoundedCorners takes its radius in pixels, so the corners look smaller on denser
            // screens.
            GlideApp.with(holder.context)
                    .load(list[position].image)
                    .transform(RoundedCorners(25))
                    .into(holder.iv)

            holder.tv.text = list[position].title


            // The listener reads list[position] when the tile is tapped, using the position
            // captured at bind time.
            holder.base.setOnClickListener {

                App.countEvent("PISHKHAN_${list[position].name}")

                // Types are compared as strings. Type "5" casts the context to MainActivity and
                // moves its pager to the tab at Options.getIrTabsSize() - 2. Any type other than
                // "0", "1", "2", "3" or "5" only logs the event.
                when (list[position].type) {
                    "0" -> {
                        holder.context.startActivity(Intent(holder.context, NewsPaperActivity::class.java)
                                .putExtra("NAME", list[position].subtitle)
                                .putExtra("CLR", list[position].color)
                                .putExtra("ID", list[position].id)
                        )

                    }
                    "1" -> {
                        // Math.random() is in [0, 1), so the appended number runs from 1 to 50.
                        // For example, 0.5 gives 25 + 1 = 26. The viewer gets a one-element list
                        // and opens at POS "0".
                        holder.context.startActivity(Intent(holder.context, PhotoViewerActivity::class.java)
                                .putExtra("POS", "0")
                                .putExtra("IMAGES", arrayListOf(list[position].link + ((Math.random() * 50).toInt() + 1)))
                        )
                    }


                    "2" -> {
                        holder.context.startActivity(Intent(holder.context, IframeActivity::class.java)
                                .putExtra("NAME", list[position].subtitle)
                                .putExtra("URL", list[position].link)
                                .putExtra("CLR", list[position].color)
                        )
                    }


                    "3" -> {

                        // Only the model's id is passed. Subtitle and colour are not sent, unlike
                        // the "0" and "2" branches.
                        holder.context.startActivity(Intent(holder.context, DetailActivity::class.java)
                                .putExtra("ID", list[position].id)
                        )

                    }


                    "5" -> (holder.context as MainActivity).setViewPagerCurrentItem(Options.getIrTabsSize() - 2)


                }

            }

        }

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context get() = itemView.context
        val iv: ImageView = itemView.findViewById(R.id.iv_itemPishkhan)
        val tv: TextView = itemView.findViewById(R.id.tv_itemPishkhan)
        /**
         * The root layout that takes the click listener. It is cleared to null for the blank tile.
         */
        val base = itemView.findViewById<ConstraintLayout>(R.id.base)

    }


}
