/*
 * Shows search results as news rows followed by one loading row, and pages them by letting each
 * bind of that row ask SearchPresenter for more. The flags ended and newListFail are set from
 * outside and decide whether the loading row fetches, shows nothing or offers a retry. The adapter
 * never notifies itself of changes, so the loading row reacts to new flag values only when it is
 * next bound. News rows read their seen and favourite state from Options on every bind. A tap on a
 * row opens DetailActivity with the ids of every loaded item and the tapped position.
 */
package com.pridevia.news.adapter

import android.content.Context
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
import com.pridevia.news.data.model.news.FavModel
import com.pridevia.news.data.model.news.NewsItemModel
import com.pridevia.news.ui.detail_test.DetailActivity
import com.pridevia.news.ui.search.SearchPresenter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * Search results: one news row per item and a loading row last. Binding the loading row asks the
 * presenter for the next page, the same way NewsAdapter pages its lists.
 * resourceList: index 2 is the title colour, 4 the grey of seen items.
 */
class SearchListAdapter(
    var list: ArrayList<NewsItemModel>,
    private val presenter: SearchPresenter,
    private val keyword: String,
    private val catId: String,
    private val resourceList: ArrayList<Int>,
    isEnded: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Kept under other names so that setEnded/setGetNewListFail stay plain functions.
    private var ended: Boolean = isEnded
    /**
     * While true, the loading row shows the retry icon instead of asking for a page.
     */
    private var newListFail: Boolean = false

    /**
     * Both icons are filled by the injection in init, before any row is bound; reading them
     * earlier throws because they are lateinit.
     */
    @Inject
    @field:Named("fav")
    @Singleton
    lateinit var favIcon: IconicsDrawable

    @Inject
    @field:Named("unFav")
    @Singleton
    lateinit var unFavIcon: IconicsDrawable

    init {
        App.getFavIconsComponent().inject(this)
    }

    fun setEnded(isEnded: Boolean) {
        ended = isEnded
    }

    fun setGetNewListFail(isFailed: Boolean) {
        newListFail = isFailed
    }

    /**
     * Any type other than DEFAULT and NO_IMAGES gets the loading layout, which covers LOADING from
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Types.DEFAULT.type -> NewsViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false)
            )
            Types.NO_IMAGES.type -> NewsViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_news_no_image, parent, false)
            )
            else -> LoadingViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            )
        }
    }

    /**
     * The last position is always the loading row, so for an empty list position 0 is that row.
     * Other rows choose a layout from Options.isShowImages at the time of the call, so a changed
     * setting reaches only rows that are bound again.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            Types.LOADING.type
        } else {
            if (Options.isShowImages) Types.DEFAULT.type else Types.NO_IMAGES.type
        }
    }

    // The + 1 is the trailing loading row.
    override fun getItemCount(): Int = list.size + 1

    /**
     * Dispatch goes by holder class; a NewsViewHolder always sits at a position below list.size,
     * so the index into list holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {
            bindLoading(holder)
        } else {
            bindNews(holder as NewsViewHolder, position)
        }
    }

    /**
     * There are three outcomes. A failure shows only the retry icon. Neither failed nor ended
     * shows the spinner and asks for the next page. Ended hides both and leaves an empty row.
     */
    private fun bindLoading(holder: LoadingViewHolder) {
        if (!newListFail) {
            holder.iivRefresh.visibility = View.GONE
            if (!ended) {
                holder.animLoading.visibility = View.VISIBLE
                // Each bind of the loading row (a scroll to the bottom) fetches one more page.
                presenter.getNewsList(Options.lazyLoad_nextPage, keyword, catId)
            } else {
                holder.animLoading.visibility = View.GONE
            }
        } else {
            holder.animLoading.visibility = View.GONE
            holder.iivRefresh.visibility = View.VISIBLE
            holder.iivRefresh.setOnClickListener {
                // Cleared before the retry, so a rebind meanwhile shows the spinner.
                newListFail = false
                holder.iivRefresh.visibility = View.GONE
                holder.animLoading.visibility = View.VISIBLE
                presenter.getNewsList(Options.lazyLoad_retry, keyword, catId)
            }
        }
    }

    private fun bindNews(holder: NewsViewHolder, position: Int) {
        val item = list[position]
        // Every item must have a record_id: this bind throws without one, and the open click below
        // asserts it for the whole list.
        val id = item.record_id!!
        val isSeen = Options.isSeen(id)

        // Only item_news has the image view; in item_news_no_image iv is null and the load is
        // skipped. An OutOfMemoryError thrown while starting the request is swallowed so the rest
        // of the bind still runs.
        if (holder.iv != null) {
            try {
                GlideApp.with(holder.context)
                        .load(item.nvimg)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.place_holder)
                        .error(R.drawable.place_holder)
                        .override(200, 200)
                        .transform(RoundedCorners(10))
                        .into(holder.iv)
            } catch (ignored: OutOfMemoryError) {
            }
        }
        // special counts only when it is non-null and non-zero: null or 0 hides the mark, and 1
        // shows it.
        holder.ivSpecial?.visibility =
                if (item.special != null && item.special != 0) View.VISIBLE else View.GONE

        holder.tvTitle.textSize = Options.getFontSize()
        holder.tvTitle.text = item.title
        holder.tvTitle.setTextColor(if (isSeen) resourceList[4] else resourceList[2])
        holder.tvTime.text = App.initTime(item.pdate)
        holder.tvDate.text = App.initDate(item.pdate)

        // Results of the home services ("20", "23") mix categories, so they name theirs.
        if (holder.tvCatName != null) {
            if ((catId == "20" || catId == "23") && item.cat_id != null) {
                holder.tvCatName.visibility = View.VISIBLE
                holder.tvCatName.text = App.getCatName(item.cat_id)
                // The category colour is used only for unseen rows, and the cast needs getCatColor
                // to give an Int.
                holder.tvCatName.setTextColor(
                        if (isSeen) resourceList[4] else App.getCatColor(item.cat_id, 0) as Int
                )
            } else {
                // It is hidden explicitly because a recycled row may still show a name from an
                // earlier item.
                holder.tvCatName.visibility = View.GONE
            }
        }

        // The icon is set from storage on each bind, because a recycled holder keeps the previous
        // item's icon.
        holder.iivFav.setIcon(if (Options.containsInFavs(id)) favIcon else unFavIcon)

        // The id list is built at click time from the whole current list, so it includes pages
        // loaded after this bind. POS is this row's bind position, which indexes that same list.
        holder.base.setOnClickListener {
            App.countEvent("search_list_open")
            val ids = ArrayList<String>()
            for (news in list) ids.add(news.record_id!!)
            holder.context.startActivity(
                    Intent(holder.context, DetailActivity::class.java)
                            .putStringArrayListExtra("IDS", ids)
                            .putExtra("POS", position)
            )
        }

        // Any exception while starting the chooser is swallowed, so a failed share does nothing.
        holder.iivShare.setOnClickListener {
            App.countEvent("news_list_share")
            try {
                holder.context.startActivity(
                        Intent.createChooser(
                                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
                                        Intent.EXTRA_TEXT,
                                        Options.getShareText(id, "${item.title}")
                                ), "اشتراک مطلب"
                        )
                )
            } catch (ignored: Exception) {
            }
        }

        holder.iivFav.setOnClickListener {
            // Storage is read again on each tap, so the icon follows it and not the last bind.
            if (Options.containsInFavs(id)) {
                App.countEvent("news_list_unstar")
                holder.iivFav.setIcon(unFavIcon)
                Options.removeFromFavs(id)
            } else {
                App.countEvent("news_list_star")
                holder.iivFav.setIcon(favIcon)
                // The favourite keeps record_id, title, pdate and the tap time in milliseconds.
                Options.putInFavs(FavModel(item.record_id, item.title, item.pdate, System.currentTimeMillis()))
            }
        }
    }

    /**
     * Serves item_news and item_news_no_image; the image, special mark and category name are
     * absent from some layouts.
     */
    private inner class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_item_news_title)
        val tvTime: TextView = itemView.findViewById(R.id.tv_item_news_time)
        val tvDate: TextView = itemView.findViewById(R.id.tv_item_news_date)
        val iivFav: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_fav)
        val iivShare: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_share)
        val base: ConstraintLayout = itemView.findViewById(R.id.cl_item_news)
        /**
         * These three are nullable because findViewById returns null when the inflated layout
         * lacks the id, and bindNews checks them before use.
         */
        val ivSpecial: View? = itemView.findViewById(R.id.iv_itemNews_special)
        val tvCatName: TextView? = itemView.findViewById(R.id.tv_item_news_catName)
        val iv: ImageView? = itemView.findViewById(R.id.iv_item_news)

        val context: Context
            get() = itemView.context
    }

    /**
     * Used only for the last row; bindLoading toggles its two views.
     */
    private inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val animLoading: MaterialProgressBar = itemView.findViewById(R.id.anim_loading)
        val iivRefresh: IconicsImageView = itemView.findViewById(R.id.iiv_refresh)
    }

    /**
     * The numbers only need to differ: getItemViewType returns them and onCreateViewHolder matches
     * on them.
     */
    enum class Types(val type: Int) {
        LOADING(1),
        DEFAULT(2),
        NO_IMAGES(4)
    }
}
