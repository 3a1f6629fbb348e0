/*
 * Row view holders share two binders. bindNews fills the title, text size, bookmark star and click
 * handlers, and bindPicture adds the last-seen label and the picture through Glide. Each holder's
 * from() inflates its layout, and bind runs again on every reuse, so every view bind touches is
 * reset on each pass. Clicks reach the screen through NewsListActions with the id and the adapter
 * position captured at bind time.
 */
package com.pridevia.news.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pridevia.news.R
import com.pridevia.news.data.model.NewsListItem
import com.pridevia.news.home.NewsListActions

/**
 * The news rows of the Hilt version's lists: title and bookmark; a tap opens the news. The image and
 * video rows add the item's picture and the last-seen mark.
 */
private fun inflateRow(parent: ViewGroup, layout: Int): View =
    LayoutInflater.from(parent.context).inflate(layout, parent, false)

private fun bindNews(view: View, news: NewsListItem?, position: Int, actions: NewsListActions, fontSize: Float) {
    // A null item returns before anything is set, leaving the views as the previous binding left
    // them.
    news ?: return
    view.findViewById<TextView>(R.id.tvTitle).apply {
        text = news.title
        // TextView.textSize takes sp, so fontSize is a size in sp.
        textSize = fontSize
    }
    view.findViewById<ImageView>(R.id.ivBookmark).apply {
        isSelected = news.bookmarked
        setImageResource(if (news.bookmarked) android.R.drawable.star_on else android.R.drawable.star_off)
        // Asks for the opposite of the state shown at bind time; the star changes only when the
        // list binds the updated item again.
        setOnClickListener { actions.onBookmarkClick(news.id, position, !news.bookmarked) }
    }
    view.setOnClickListener { actions.onNewsClick(news.id, position) }
}

/** The last-seen mark, and the item's picture when the list shows pictures (fetched only with autoDownload, else from the cache). */
private fun bindPicture(view: View, news: NewsListItem?, isLastSeen: Boolean, hasImages: Boolean, autoDownload: Boolean) {
    view.findViewById<View>(R.id.tvLastSeen).visibility = if (isLastSeen) View.VISIBLE else View.GONE
    view.findViewById<ImageView>(R.id.ivImage).apply {
        visibility = if (hasImages) View.VISIBLE else View.GONE
        // When autoDownload is false, onlyRetrieveFromCache(true) shows a cached picture only and
        // fetches nothing. A null news gives Glide a null model.
        if (hasImages) Glide.with(this).load(news?.image).onlyRetrieveFromCache(!autoDownload).into(this)
    }
}

class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Binds only the shared title and bookmark parts, since this row has no picture.
     */
    fun bind(
        news: NewsListItem?, position: Int, actions: NewsListActions, fontSize: Float,
        isSponsored: Boolean, isLastSeen: Boolean, hasImages: Boolean
    ) = bindNews(itemView, news, position, actions, fontSize)

    companion object {
        fun from(parent: ViewGroup) = DefaultViewHolder(inflateRow(parent, R.layout.row_news_default))
    }
}

class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Unlike DefaultViewHolder.bind, actions comes before position here, and callers must keep
     * this order.
     */
    fun bind(
        news: NewsListItem?, actions: NewsListActions, position: Int, fontSize: Float,
        isLastSeen: Boolean, hasImages: Boolean, autoDownload: Boolean
    ) {
        bindNews(itemView, news, position, actions, fontSize)
        bindPicture(itemView, news, isLastSeen, hasImages, autoDownload)
    }

    companion object {
        fun from(parent: ViewGroup) = ImageViewHolder(inflateRow(parent, R.layout.row_news_image))
    }
}

class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Same argument order as ImageViewHolder.bind, with the last-seen flag named lastSeen.
     */
    fun bind(
        owner: Any?, news: NewsListItem?, actions: NewsListActions, position: Int, link: String?,
        fontSize: Float, lastSeen: Boolean, hasImages: Boolean, autoDownload: Boolean, page: String
    ) {
        bindNews(itemView, news, position, actions, fontSize)
        bindPicture(itemView, news, lastSeen, hasImages, autoDownload)
    }

    companion object {
        /**
         * The video icon is made visible once, at creation, and bind never hides it, so this
         * holder must serve video rows only.
         */
        fun from(parent: ViewGroup) = VideoViewHolder(inflateRow(parent, R.layout.row_news_image).apply {
            findViewById<View>(R.id.ivVideo).visibility = View.VISIBLE
        })
    }
}

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * Inflates the empty layout. There is no bind, so the row looks the same on every use.
         */
        fun from(parent: ViewGroup) = EmptyViewHolder(inflateRow(parent, R.layout.empty))
    }
}
