/*
 * Feeds one RecyclerView on the article detail screen with rows at fixed positions: the article
 * body in a WebView, an ad slot, a related-news header, the related items, a comments header, the
 * comments and a load-more row. The row count is kept in pageStep, which starts at three and grows
 * as setRelatedList, setCommentList and updateCommentList deliver data. getItemViewType derives
 * each row's type only from its position and the current list sizes. Binding a header row asks the
 * presenter for data once, and the presenter hands results back through the set and update
 * methods. Font size and the colors and icons in resourceList are shared by all rows.
 */
package com.pridevia.news.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pridevia.news.App
import com.pridevia.news.GlideApp
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.WebAppInterface
import com.pridevia.news.data.model.comments.CommentsChildModel
import com.pridevia.news.data.model.news.FavModel
import com.pridevia.news.data.model.news.NewsBodyModel
import com.pridevia.news.data.model.news.NewsItemModel
import com.pridevia.news.ui.detail_test.DetailActivity
import com.pridevia.news.ui.detail_test.DetailPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView

import ir.tapsell.plus.AdHolder
import ir.tapsell.plus.AdRequestCallback
import ir.tapsell.plus.AdShowListener
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.model.TapsellPlusAdModel

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * resourceList is read by index: 2 and 3 hold the unseen title and date colors, 4 holds the seen
 * color, and 6 and 7 hold the starred and unstarred icons, so any list passed in must keep that
 * order.
 */
class DetailPageAdapter(
        private val activity: DetailActivity,
        private val presenter: DetailPresenter,
        private val newsBodyModel: NewsBodyModel,
        private val imageList: ArrayList<String>,
        private var resourceList: ArrayList<Any>,
        private var isFav: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public flags read at bind time. This class only ever resets getRelatedFail and
     * getCommentsFail to false, so setting them true must happen from outside before the row is
     * rebound.
     */
    var getRelatedFail = false
    var isCommentsEnded = false
    var getCommentsFail = false
    var commentResponseReceives = false
    /**
     * Keep each header row from sending its request again every time RecyclerView rebinds it.
     */
    private var commentRequestSent = false
    private var relatedRequestSent = false
    private var relatedResponseReceives = false
    /**
     * View type codes. The order of the rows on screen comes from getItemViewType, not from these
     * values.
     */
    private val typeBody = 0
    private val typeRelatedLoading = 1
    private val typeRelated = 2
    private val typeCommentHeader = 3
    private val typeCommentParent = 4
    private val typeCommentChild = 5
    private val typeCommentNext = 6
    private val typeAd = 7
    /**
     * Row count returned by getItemCount. It starts at 3 for the body, ad and related-header rows.
     * Example: 5 related items add 6 and 10 comments add 11, so pageStep is 20, with the comment
     * header at 8, comments at 9 to 18 and the load-more row at 19.
     */
    private var pageStep = 3
    private var relatedList: ArrayList<NewsItemModel> = ArrayList()
    private var commentList: ArrayList<CommentsChildModel> = ArrayList()
    private var fontSize = 0f

    init {
        // Read once here and again in changeFont; bound text rows apply it directly as their text
        // size.
        fontSize = Options.getFontSize()
    }

    /**
     * Rebinds every row so the new size reaches the rows already on screen.
     */
    fun changeFont() {
        fontSize = Options.getFontSize()
        notifyDataSetChanged()
    }

    /**
     * The extra 1 is the comments header row, which exists only once related results are in. Until
     * then the comments are never requested.
     */
    fun setRelatedList(relatedList: ArrayList<NewsItemModel>) {
        this.relatedList = relatedList
        pageStep += relatedList.size + 1
        relatedResponseReceives = true
        notifyDataSetChanged()
    }

    /**
     * The extra 1 is the load-more row at the end. A first page with fewer than 10 comments marks
     * the end, so that row shows neither button nor spinner.
     */
    fun setCommentList(commentList: ArrayList<CommentsChildModel>) {
        this.commentList = commentList
        pageStep += commentList.size + 1
        commentResponseReceives = true
        isCommentsEnded = commentList.size < 10
        notifyDataSetChanged()
    }

    /**
     * Appends a further page. The insert starts at the old load-more position: with 5 related
     * items and 10 comments followed by 10 more, that is 5+4+20-10 = 19 for 10 rows. pageStep
     * grows from 20 to 30, and row 29, the moved load-more row, is refreshed.
     */
    fun updateCommentList(commentList: ArrayList<CommentsChildModel>) {
        this.commentList.addAll(commentList)
        isCommentsEnded = commentList.size < 10
        pageStep += commentList.size
        notifyItemRangeInserted(relatedList.size + 4 + this.commentList.size - commentList.size, commentList.size)
        notifyItemChanged(pageStep - 1)
    }

    /**
     * Maps a position to a type using the layout counted in pageStep. Positions past the comments
     * always fall into typeCommentNext.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                typeBody
            }
            position == 1 -> {
                typeAd
            }
            position == 2 -> {
                typeRelatedLoading
            }
            3 <= position && position < relatedList.size + 3 -> {
                typeRelated
            }
            position == relatedList.size + 3 -> {
                typeCommentHeader
            }
            // A comment's slot is its position minus (related size + 4). Its isChild flag picks
            // the indented layout without a reply button.
            relatedList.size + 4 <= position && position < relatedList.size + 4 + commentList.size -> {
                if (commentList[position - (relatedList.size + 4)].isChild) {
                    typeCommentChild
                } else {
                    typeCommentParent
                }
            }
            else -> {
                typeCommentNext
            }
        }
    }

    /**
     * Each type gets its own layout. Only typeBody can fail, because its WebView inflation is
     * wrapped.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            typeBody -> {
                // If the body layout cannot be built, the screen is closed after a toast. A
                // placeholder holder is still returned, because the method must not return null.
                try {
                    BodyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_detail_body, parent, false))
                } catch (e : Exception) {
                    App.countEvent("EXCEPTION_BODY")
                    activity.toast("در حال حاضر امکان باز کردن مطلب وجود ندارد")
                    activity.finish()
                    return NothingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false))
                } catch (e : java.lang.OutOfMemoryError) {
                    App.countEvent("EXCEPTION_OOM")
                    activity.showOOMDialog()
                    return NothingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false))
                }
            }
            typeAd -> {
                AdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_hamsan_tapsell_middle, parent, false))
            }
            typeRelatedLoading -> {
                RelatedLoadingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_detail_loading_related, parent, false))
            }
            typeRelated -> {
                RelatedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_news_related, parent, false))
            }
            typeCommentHeader -> {
                CommentHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_detail_comment_header, parent, false))
            }
            typeCommentParent -> {
                CommentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false))
            }
            typeCommentChild -> {
                CommentChildViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment_child, parent, false))
            }
            else -> {
                CommentNextLoadingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loading_comment, parent, false))
            }
        }
    }

    /**
     * Only pageStep controls how many rows exist, so the list setters must keep it in step with
     * the lists.
     */
    override fun getItemCount() = pageStep

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType) {
            typeBody -> {
                // The type check skips the placeholder holder that onCreateViewHolder returns
                // after a failed body inflation.
                if (holder is BodyViewHolder) {
                    setupWebView(newsBodyModel, imageList, holder)
                }
            }
            typeAd -> {
                (holder as AdViewHolder).bind()
            }
            // The related header has three states: results in (spinner and reload hidden, header
            // text hidden if empty), failed (reload shown), or neither (request sent once).
            typeRelatedLoading -> {
                holder as RelatedLoadingViewHolder
                if (relatedResponseReceives) {
                    setGone(holder.animLoading)
                    setGone(holder.iivReload)
                    if (relatedList.isEmpty())
                        holder.tvRelated.visibility = View.GONE
                } else if (getRelatedFail) {
                    setGone(holder.animLoading)
                    setVisible(holder.iivReload)
                    // Retrying clears the failure flag and shows the spinner before asking the
                    // presenter again.
                    holder.iivReload.setOnClickListener {
                        getRelatedFail = false
                        setVisible(holder.animLoading)
                        setGone(holder.iivReload)
                        presenter.getRelatedList()
                    }
                } else if (!relatedRequestSent) {
                    presenter.getRelatedList()
                    relatedRequestSent = true
                }
            }
            typeRelated -> {
                // Related items start at position 3, right after the body, ad and related header
                // rows.
                val i = position - 3
                holder as RelatedViewHolder
                holder.tvTitle.text = relatedList[i].title
                holder.tvTitle.textSize = fontSize
                holder.tvDate.text = initDate(relatedList[i].pdate)
                // Star icon and text colors are chosen again on every bind, because holders are
                // recycled across items. record_id is asserted non-null here.
                if (Options.containsInFavs(relatedList[i].record_id!!))
                    holder.iivFav.icon = resourceList[6] as IconicsDrawable
                else
                    holder.iivFav.icon = resourceList[7] as IconicsDrawable
                if (Options.isSeen(relatedList[i].record_id!!)) {
                    holder.tvTitle.setTextColor(resourceList[4] as Int)
                    holder.tvDate.setTextColor(resourceList[4] as Int)
                } else {
                    holder.tvTitle.setTextColor(resourceList[2] as Int)
                    holder.tvDate.setTextColor(resourceList[3] as Int)
                }

                // Toggles the stored favourite and swaps the icon at once. Adding also shows the
                // activity's snackbar; removing does not.
                holder.iivFav.setOnClickListener {
                    if (Options.containsInFavs(relatedList[i].record_id!!)) {
                        App.countEvent("news_list_unstar")
                        holder.iivFav.icon = resourceList[7] as IconicsDrawable
                        Options.removeFromFavs(relatedList[i].record_id!!)
                    } else {
                        App.countEvent("news_list_star")
                        val model = FavModel(relatedList[i].record_id, relatedList[i].title, relatedList[i].pdate, System.currentTimeMillis())
                        holder.iivFav.icon = resourceList[6] as IconicsDrawable
                        Options.putInFavs(model)
                        (holder.context as DetailActivity).showSnackBar()
                    }
                }

                holder.iivShare.setOnClickListener {
                    App.countEvent("news_list_share")
                    // A failed chooser launch is ignored, so the click does nothing.
                    try {
                        holder.context.startActivity(
                                Intent.createChooser(Intent(Intent.ACTION_SEND)
                                        .setType("text/plain")
                                        .putExtra(Intent.EXTRA_TEXT, Options.getShareText(relatedList[i].record_id.toString(), relatedList[i].title.toString())),
                                        "اشتراک مطلب"))
                    } catch (e: Exception) {
                    }
                }
                // Thumbnails are cached as resized 200 by 200 resources with 8 px rounded corners.
                // The placeholder covers both loading and errors, and out of memory skips the
                // image.
                try {
                    Glide.with(holder.context)
                            .load(relatedList[i].nvimg)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.place_holder)
                            .error(R.drawable.place_holder)
                            .override(200, 200)
                            .transform(RoundedCorners(8))
                            .into(holder.iv)
                } catch (e: OutOfMemoryError) {
                }
                // Opens the related item in a new detail screen keyed by "ID", then finishes this
                // one so the screens do not pile up.
                holder.base.setOnClickListener {
                    App.countEvent("news_detail_related_clicked")
                    holder.context.startActivity(
                            Intent(holder.context, DetailActivity::class.java)
                                    .putExtra("ID", relatedList[i].record_id))
                    (holder.context as DetailActivity).finish()
                }
            }
            typeCommentHeader -> {
                holder as CommentHeaderViewHolder
                // The send and no-comments texts both open the comment dialog with no reply
                // target.
                GlideApp.with(holder.context).load(R.drawable.ic_comment_dark).into(holder.ivSendComment)
                holder.tvSendComment.setOnClickListener {
                    App.countEvent("news_detail_send_comment_button")
                    (holder.context as DetailActivity).showSentCommentDialog(null, null)
                }
                holder.tvNoComments.setOnClickListener {
                    App.countEvent("news_detail_send_comment_button")
                    (holder.context as DetailActivity).showSentCommentDialog(null, null)
                }
                // Same three-state pattern as the related header, keyed on the comment flags. The
                // no-comments prompt is shown only after an empty response.
                if (commentResponseReceives) {
                    setGone(holder.animLoading)
                    setGone(holder.iivReload)
                    if (commentList.isEmpty())
                        holder.tvNoComments.visibility = View.VISIBLE
                } else if (getCommentsFail) {
                    setGone(holder.animLoading)
                    setVisible(holder.iivReload)
                    holder.iivReload.setOnClickListener {
                        getCommentsFail = false
                        setVisible(holder.animLoading)
                        setGone(holder.iivReload)
                        // A retry asks for the first page again, not for a next page.
                        presenter.getComments(Options.lazyLoad_firstPage)
                    }
                } else if(!commentRequestSent) {
                    presenter.getComments(Options.lazyLoad_firstPage)
                    commentRequestSent = true
                }
            }
            typeCommentParent -> {
                // Comments start at related size + 4, after the comments header.
                val i = position - relatedList.size - 4
                holder as CommentViewHolder
                // comment_name is asserted non-null; an empty name shows a fixed fallback label.
                holder.tvSenderName.text = if (commentList[i].comment_name!!.isEmpty()) "بدون نام" else commentList[i].comment_name
                holder.tvSenderName.textSize = fontSize + 1
                holder.tvDate.text = App.initDate(commentList[i].comment_date)
                holder.tvTime.text = App.initTime(commentList[i].comment_date)
                holder.tvMsg.text = commentList[i].comment_message
                holder.tvMsg.textSize = fontSize
                // The reply dialog gets a title built from the displayed sender name, plus the
                // parent comment_id so the reply can be attached to it.
                holder.iivReply.setOnClickListener {
                    App.countEvent("news_detail_reply_comment_button")
                    presenter.showSendCommentDialog("پاسخ به دیدگاه \"" + holder.tvSenderName.text + "\"", commentList[i].comment_id)
                }
            }
            typeCommentChild -> {
                // Child comments share the parent layout's fields but have no reply button.
                val i = position - relatedList.size - 4
                holder as CommentChildViewHolder
                holder.tvSenderName.text = if (commentList[i].comment_name!!.isEmpty()) "بدون نام" else commentList[i].comment_name
                holder.tvSenderName.textSize = fontSize + 1
                holder.tvDate.text = App.initDate(commentList[i].comment_date)
                holder.tvTime.text = App.initTime(commentList[i].comment_date)
                holder.tvMsg.text = commentList[i].comment_message
                holder.tvMsg.textSize = fontSize
            }
            typeCommentNext -> {
                holder as CommentNextLoadingViewHolder
                // The click fades the button out and shows the spinner when the fade ends. The
                // next-page request starts at once, without waiting for the animation.
                holder.tvLoadMore.setOnClickListener {
                    holder.tvLoadMore.animate().alpha(0f).setDuration(Options.animationDuration).withEndAction {
                        holder.tvLoadMore.visibility = View.GONE
                        setVisible(holder.animLoading)
                    }
                    presenter.getComments(Options.lazyLoad_nextPage)
                }
                // With no failure, the button is shown only while more pages may exist. Once the
                // end is reached, both button and spinner are hidden.
                if (!getCommentsFail) {
                    if (!isCommentsEnded)
                        setVisible(holder.tvLoadMore)
                    else {
                        setGone(holder.tvLoadMore)
                        setGone(holder.animLoading)
                    }
                } else {
                    setGone(holder.animLoading)
                    setVisible(holder.tvLoadMore)
                    // In the failed state the load-more listener is replaced by a retry that asks
                    // with lazyLoad_retry instead of lazyLoad_nextPage.
                    holder.tvLoadMore.setOnClickListener {
                        getCommentsFail = false
                        setGone(holder.tvLoadMore)
                        setVisible(holder.animLoading)
                        presenter.getComments(Options.lazyLoad_retry)
                    }
                }
            }
        }
    }

    /**
     * Configures the WebView and fills the header fields of the body row. It runs on every bind of
     * position 0, so the body HTML is reloaded each time.
     */
    private fun setupWebView(newsBodyModel: NewsBodyModel, imageList: ArrayList<String>, holder: BodyViewHolder) {
        val webView = holder.webView
        webView.webChromeClient = WebChromeClient()

        val webSettings = webView.settings
        webSettings.useWideViewPort = false
        webSettings.loadWithOverviewMode = true
        webSettings.allowFileAccess = false
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        // JavaScript is needed for the "Android" interface added below, which gives the page
        // access to imageList through WebAppInterface.
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // Render priority is set only on API levels below 18.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView.webViewClient = object : WebViewClient() {
            // Tells the activity when the body has loaded, whatever URL finished.
            override fun onPageFinished(view: WebView?, url: String?) {
                activity.onWebViewLoaded()
            }

            // Both overloads are kept so that link handling works on old and new API levels; each
            // sends the URL to handleInnerLinkClick.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleInnerLinkClick(url, holder)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url ?: return false
                return handleInnerLinkClick(url.toString(), holder)
            }
        }
        // The header background follows the configured color only in day mode; otherwise the
        // layout's own background stays.
        if (Options.isDayMode())
            holder.clHeader.setBackgroundColor(Color.parseColor(Options.getBackgroundColor()))
        holder.tvCode.text = newsBodyModel.record_id
        holder.tvDate.text = App.initDate(newsBodyModel.pdate)
        holder.tvTime.text = App.initTime(newsBodyModel.pdate)
        holder.tvViews.text = newsBodyModel.hits.toString()
        holder.tvTitle.text = newsBodyModel.title.toString()
        // The star starts from the isFav constructor value. Later clicks use the state returned by
        // presenter.onStarClicked, so the adapter never changes isFav itself.
        holder.iivFav.icon = resourceList[if (isFav) 6 else 7] as IconicsDrawable
        holder.tvFav.setOnClickListener {
            holder.iivFav.icon = resourceList[if (presenter.onStarClicked()) 6 else 7] as IconicsDrawable
        }
        holder.tvCatName.text = App.getCatName(newsBodyModel.cat_id)
        try {
            // Only a GradientDrawable is accepted. Any other result, or a failure, leaves the
            // layout's background.
            holder.tvCatName.background = App.getCatColor(newsBodyModel.cat_id, 2) as GradientDrawable
        } catch (e: Exception) {
        }
        holder.webView.addJavascriptInterface(WebAppInterface(holder.context, imageList), "Android")
        // A null base URL means every link click goes through shouldOverrideUrlLoading. The HTML
        // comes from Options.getBody wrapping the raw body.
        holder.webView.loadDataWithBaseURL(null, Options.getBody(newsBodyModel.body.toString()), "text/html", "UTF-8", null)

        holder.tvShare.setOnClickListener {
            App.countEvent("news_detail_share_bottom")
            try {
                holder.context.startActivity(
                        Intent.createChooser(Intent(Intent.ACTION_SEND)
                                .setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, Options.getShareText(newsBodyModel.record_id.toString(), newsBodyModel.title.toString())),
                                "اشتراک مطلب"))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Turns a compact digit string such as YYYYMMDDhhmmss into "YYYY/MM/DD - hh:mm". Four
     * separators are inserted and the last two digits (seconds) are dropped. A null date gives an
     * empty string; a string too short for the insert positions makes insert throw.
     */
    private fun initDate(date: String?): String {
        return if (date == null) {
            ""
        } else {
            StringBuilder(date)
                    .insert(4, '/')
                    .insert(7, '/')
                    .insert(10, " - ")
                    .insert(15, ':')
                    .delete(18, 20)
                    .toString()
        }
    }

    /**
     * Fades the view out over the shared duration and only then removes it from layout, so it does
     * not vanish in one frame.
     */
    private fun setGone(view: View) {
        view.animate().alpha(0f).setDuration(Options.animationDuration).withEndAction {
            view.visibility = View.GONE
            view.clearAnimation()
        }
    }

    private fun setVisible(view: View) {
        // Alpha is reset to 0 first so the fade always starts from transparent. Visibility changes
        // only when the animation starts.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(Options.animationDuration).withStartAction {
            view.visibility = View.VISIBLE
        }.withEndAction {
            view.clearAnimation()
        }
    }

    /**
     * Links whose URL contains "fa/news/" open in a new detail screen. The ID is the text after
     * that marker up to the next slash, so "fa/news/123/title" gives "123". Other URLs go to an
     * ACTION_VIEW intent.
     */
    private fun handleInnerLinkClick(url: String?, holder: BodyViewHolder): Boolean {
        try {
            // Only a null URL returns false. Every other case, including a failed launch, returns
            // true, so the WebView never loads the link itself.
            if (url == null) return false
            if (url.contains("fa/news/")) {
                var id = url.substring(url.indexOf("fa/news/") + 8, url.length)
                if (id.contains('/'))
                    id = id.substring(0, id.indexOf('/'))
                activity.startActivity(
                        Intent(activity, DetailActivity::class.java).putExtra("ID", id))
            } else {
                holder.context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            return true
        } catch (e : Exception) { return true}
    }

    /**
     * middleBannerLoaded is set only inside the ad response callback, and bind returns early once
     * it is true.
     */
    private var middleBannerLoaded: Boolean = false
    private var middleBannerStatus: Int? = null

    /**
     * Runs after the two fields above are initialized, because Kotlin runs property initializers
     * and init blocks in declaration order. The slot is marked for the ad only when config 8 is
     * active and its advertiser is "tapsell".
     */
    init {
        val adConfig = Options.getAdConfig(8)
        if (adConfig != null && adConfig.active && Options.getAdConfig(8)!!.advertiser == "tapsell") {
            middleBannerStatus = NewsAdapter.Types.HAMSAN_TAPSELL_MIDDLE.type
        }
    }

    /**
     * Holds the ad container. Its context is the detail activity, so the casts in bind depend on
     * the adapter being used only there.
     */
    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val base: FrameLayout

        fun bind() {
            if (middleBannerLoaded) {
                return
            }
            val status = middleBannerStatus
            // Only the status set in the second init block lets bind go on; any other config
            // leaves the container untouched.
            if (status != null && status == NewsAdapter.Types.HAMSAN_TAPSELL_MIDDLE.type) {
                // Builds the banner holder and its callback; no ad request is sent from here
                val adHolder: AdHolder = TapsellPlus.createAdHolder(context as DetailActivity, base, R.layout.row_hamsan_tapsell_middle_inner)
                val adActivity: Activity = context as DetailActivity
                val zoneId = context.getString(R.string.tapsellHamsanVasateKhabar)
                val callback: AdRequestCallback = object : AdRequestCallback() {
                    override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
                        super.response(tapsellPlusAdModel)
                        try {
                            val responseActivity: Activity = context as DetailActivity
                            val responseId = tapsellPlusAdModel.responseId
                            val showHolder = adHolder
                            val listener: AdShowListener = object : AdShowListener() {}
                            middleBannerLoaded = true
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }

        val context: Context
            get() = itemView.context

        init {
            base = itemView.findViewById(R.id.adContainer)
        }
    }

    /**
     * Caches the body row's views once per holder so setupWebView does not search the view tree on
     * each bind.
     */
    inner class BodyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clHeader: ConstraintLayout
        val tvCatName: TextView
        val tvCode: TextView
        val tvDate: TextView
        val tvTime: TextView
        val tvTitle: TextView

        val tvViews: TextView
        val webView: WebView
        val tvFav: TextView
        val iivFav: IconicsImageView
        val tvShare: TextView

        val context: Context
            get() = itemView.context

        init {
            clHeader = itemView.findViewById(R.id.cl_detail_header)
            tvCatName = itemView.findViewById(R.id.tv_detail_catName)
            tvCode = itemView.findViewById(R.id.tv_detail_code)
            tvDate = itemView.findViewById(R.id.tv_detail_date)
            tvTime = itemView.findViewById(R.id.tv_detail_time)
            tvTitle = itemView.findViewById(R.id.tv_detail_title)
            tvViews = itemView.findViewById(R.id.tv_detail_views)
            webView = itemView.findViewById(R.id.webView)
            tvFav = itemView.findViewById(R.id.tv_detail_star)
            iivFav = itemView.findViewById(R.id.iiv_detail_star)
            tvShare = itemView.findViewById(R.id.tv_detail_share)
        }
    }

    /**
     * The related header row with its progress bar, reload icon and title, which is hidden when
     * the list is empty.
     */
    inner class RelatedLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val base: ConstraintLayout
        val animLoading: MaterialProgressBar
        val iivReload: IconicsImageView

        val tvRelated: TextView

        init {
            animLoading = itemView.findViewById(R.id.anim_loading_related)
            iivReload = itemView.findViewById(R.id.iiv_detail_reload_related)
            tvRelated = itemView.findViewById(R.id.tv_detail_related)
            base = itemView.findViewById(R.id.base)
        }
    }

    /**
     * One related-news item; base is the whole clickable row.
     */
    inner class RelatedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView
        val tvDate: TextView
        val iivFav: IconicsImageView
        val iivShare: IconicsImageView
        val iv: ImageView
        val base: ConstraintLayout

        val context: Context
            get() = itemView.context

        init {
            tvTitle = itemView.findViewById(R.id.tv_item_news_title)
            tvDate = itemView.findViewById(R.id.tv_item_news_date)
            iivFav = itemView.findViewById(R.id.iiv_item_news_fav)
            iivShare = itemView.findViewById(R.id.iiv_item_news_share)
            iv = itemView.findViewById(R.id.iv_item_news)
            base = itemView.findViewById(R.id.cl_item_news)
        }
    }

    /**
     * Comments header; tvNoComments also acts as a send-comment button.
     */
    inner class CommentHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSendComment: TextView
        val ivSendComment: ImageView
        val animLoading: MaterialProgressBar
        val iivReload: ImageView
        val tvNoComments: TextView

        val context: Context
            get() = itemView.context

        init {
            tvSendComment = itemView.findViewById(R.id.tv_detail_send_comment)
            ivSendComment = itemView.findViewById(R.id.iv_detail_comment)
            animLoading = itemView.findViewById(R.id.anim_loading_comments)
            iivReload = itemView.findViewById(R.id.iiv_detail_reload_comments)
            tvNoComments = itemView.findViewById(R.id.tv_detail_noComment)
        }
    }

    /**
     * Declared open so CommentViewHolder can reuse its four text fields. The parent comment layout
     * must therefore contain the same view IDs.
     */
    open inner class CommentChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSenderName: TextView
        val tvDate: TextView
        val tvTime: TextView
        val tvMsg: TextView

        init {
            tvSenderName = itemView.findViewById(R.id.tv_itemComment_senderName)
            tvDate = itemView.findViewById(R.id.tv_itemComment_date)
            tvTime = itemView.findViewById(R.id.tv_itemComment_time)
            tvMsg = itemView.findViewById(R.id.tv_itemComment_msg)
        }
    }

    /**
     * Adds only the reply button to the shared comment fields.
     */
    inner class CommentViewHolder(itemView: View) : CommentChildViewHolder(itemView) {
        val iivReply: IconicsImageView

        init {
            iivReply = itemView.findViewById(R.id.iiv_itemComment_reply)
        }
    }

    /**
     * Last row of the list, switched between the load-more text and the spinner.
     */
    inner class CommentNextLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLoadMore: TextView
        val animLoading: MaterialProgressBar

        init {
            animLoading = itemView.findViewById(R.id.anim_loading_loadMoreComment)
            tvLoadMore = itemView.findViewById(R.id.tv_loading_loadMore)
        }
    }

    /**
     * Placeholder returned when the body row cannot be inflated; onBindViewHolder binds nothing
     * into it.
     */
    inner class NothingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
