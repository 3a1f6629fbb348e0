/*
 * Feeds a RecyclerView news list that mixes a header slider, an optional pinned item, news rows,
 * ad slots at fixed positions and a trailing loading row. getItemViewType and getItemCount decide
 * each row's kind from its position alone, and getListPosition maps a news position back to an
 * index in list, so the three must agree on where slots fall. Binding the loading row asks the
 * presenter for the next page, and updateList appends a fetched page and notifies only the
 * inserted range. The slider fetches its pages over Retrofit, then advances on a shared timer that
 * any non-slider bind stops and the slider bind restarts.
 */
package com.pridevia.news.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.pridevia.news.App
import com.pridevia.news.GlideApp
import com.pridevia.news.Options
import com.pridevia.news.R
import com.pridevia.news.adapter.slider.TopSliderAdapter
import com.pridevia.news.data.ApiClient
import com.pridevia.news.data.model.SliderModel
import com.pridevia.news.data.model.news.FavModel
import com.pridevia.news.data.model.news.NewsItemModel
import com.pridevia.news.ui.FavsActivity
import com.pridevia.news.ui.detail_test.DetailActivity
import com.pridevia.news.ui.main.MainActivity
import com.pridevia.news.ui.mainFragment.FragmentPresenter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView

import ir.tapsell.plus.AdRequestCallback
import ir.tapsell.plus.AdShowListener
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.model.TapsellPlusAdModel

import java.util.TimerTask

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import me.relex.circleindicator.CircleIndicator
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the news items in list, with idList and url handed to the detail screen; catId decides at
 * construction whether the app-wide special news becomes the pinned row. isEnded and
 * getNewListFail steer the loading row, and fontSize sets the title size of news and pinned rows.
 */
class NewsAdapter(
    val list: ArrayList<NewsItemModel>,
    private val idList: ArrayList<String>,
    private val presenter: FragmentPresenter,
    private val hasSlider: Boolean,
    private val sortType: Options.SortType,
    isEnded: Boolean,
    var getNewListFail: Boolean = false,
    var fontSize: Float,
    private var url: String,
    private val resourceList: ArrayList<Int>,
    catId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set after the first successful slider fetch; later binds of the slider row only restart the
     * timer instead of fetching again.
     */
    private var isSliderLoaded = false
    /**
     * True once a page came back empty; the loading row then fades its spinner out rather than
     * requesting more.
     */
    var isEnded: Boolean = isEnded
    /**
     * Built in getSliders and posted by each timer tick; null until the slider loads, which the
     * isSliderLoaded check in resumeSlider guards.
     */
    private var updateSlider: Runnable? = null
    /**
     * Created inside the slider response callback, so it posts to the looper of the thread that
     * ran that callback.
     */
    private var handler: Handler? = null
    /**
     * The task most recently scheduled on the shared slider timer.
     */
    private var myTask: TimerTask? = null
    /**
     * Built on the first favourite added from a MainActivity and shown again as is afterwards.
     */
    private var favSnackbar: Snackbar? = null
    /**
     * Non-null when ad config 1 is active; ad slots at 9, 24, 34 and so on then get the native ad
     * row, otherwise an empty row.
     */
    private var hamsanType: Int? = null
    /**
     * Same rule for ad config 11 and the picture ad row used at positions 4 and 14.
     */
    private var hamsanPicType: Int? = null

    /**
     * Page the slider moves to next; written by the auto-advance runnable and by page changes of
     * the ViewPager.
     */
    internal var currentSliderPos: Int
    /**
     * Response id from the latest ad callback of either ad holder type; every ad row writes this
     * one field.
     */
    var tapsellHamsanResponseId: String? = null

    /**
     * Injected in init; shown on rows whose record id is in favourites.
     */
    @Inject
    @field:Named("fav")
    @Singleton
    lateinit var favIcon: IconicsDrawable

    /**
     * Injected with favIcon; shown on rows not in favourites.
     */
    @Inject
    @field:Named("unFav")
    @Singleton
    lateinit var unFavIcon: IconicsDrawable

    /**
     * Offset used by getListPosition and getItemCount: -1 with no pinned row, -2 with one.
     * Example: 10 items give 10 content rows with -1 and 11 with -2, the extra one being the pin.
     */
    private var plusCount = -1
    /**
     * Copy of App.specialNews shown in the pinned row at position 1 while hasSpecialNews is true.
     */
    private var specialNews: NewsItemModel? = null
    private var hasSpecialNews = false

    /**
     * Saturation-0 filter that turns the images of seen rows gray.
     */
    private val grayScaleColorFilter: ColorMatrixColorFilter


    init {
        // Ad types are read once here, so a later change to the ad config leaves this adapter's
        // slots as they are.
        hamsanType = if (Options.getAdConfig(1)?.active == true) Types.HAMSAN_TAPSELL.type else null
        hamsanPicType = if (Options.getAdConfig(11)?.active == true) Types.HAMSAN_TAPSELL_PIC.type else null
        currentSliderPos = -1
        // The special news is pinned when its cat_id equals catId, or for any category when catId
        // is "20"; in both cases plusCount becomes -2, so every news item sits one position later.
        if (App.specialNews != null) {
            if (catId != "20") {
                if (App.specialNews!!.cat_id == catId) {
                    specialNews = App.specialNews
                    hasSpecialNews = true
                    plusCount = -2
                }
            } else {
                specialNews = App.specialNews
                hasSpecialNews = true
                plusCount = -2
            }
        }
        // Must run before any bind, since favIcon and unFavIcon are lateinit and read in
        // onBindViewHolder.
        App.getFavIconsComponent().inject(this)
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        grayScaleColorFilter = ColorMatrixColorFilter(matrix)
    }

    /**
     * Inflates a layout per view type; the four news types all share BaseViewHolder, both ad types
     * share one outer layout, and any type not listed falls back to the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == Types.SLIDER.type) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_slider_container, parent, false)
            holder = SliderViewHolder(view)
        } else if (viewType == Types.PIN.type) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_pin, parent, false)
            holder = PinViewHolder(view)
        } else if (viewType == Types.DEFAULT.type) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false)
            holder = BaseViewHolder(view)
        } else if (viewType == Types.HAMSAN_TAPSELL.type) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_hamsan_tapsell, parent, false)
            holder = HamsanTapsellViewHolder(view)
        } else if (viewType == Types.HAMSAN_TAPSELL_PIC.type) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_hamsan_tapsell, parent, false)
            holder = HamsanTapsellPicViewHolder(view)
        } else if (viewType == Types.LOADING.type) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            holder = LoadingViewHolder(view)
        } else if (viewType == Types.EMPTY.type) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_empty, parent, false)
            holder = EmptyViewHolder(view)
        } else if (viewType == Types.DEFAULT_SEEN.type) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_seen, parent, false)
            holder = BaseViewHolder(view)
        } else if (viewType == Types.NO_IMAGES.type) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_no_image, parent, false)
            holder = BaseViewHolder(view)
        } else if (viewType == Types.NO_IMAGES_SEEN.type) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_no_image_seen, parent, false)
            holder = BaseViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            holder = LoadingViewHolder(view)
        }
        return holder
    }

    /**
     * Checks in this order: 0 is the slider, 1 the pin when there is one, the last position the
     * loading row, then ad slots at 4, 9, 14 and every tenth after 14 (24, 34 and so on); anything
     * else is a news row. An ad slot whose ad type is off becomes an EMPTY row so positions stay
     * the same. Because the loading check comes first, 3 items give a count of 5 and position 4 is
     * the loading row, not an ad.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return Types.SLIDER.type
        } else if (hasSpecialNews && position == 1) {
            return Types.PIN.type
        } else if (position == itemCount - 1) {
            return Types.LOADING.type
        } else if (position == 4) {
            return (if (hamsanPicType != null) Types.HAMSAN_TAPSELL_PIC else Types.EMPTY).type
        } else if (position == 9) {
            return (if (hamsanType != null) Types.HAMSAN_TAPSELL else Types.EMPTY).type
        } else if (position == 14) {
            return (if (hamsanPicType != null) Types.HAMSAN_TAPSELL_PIC else Types.EMPTY).type
        } else if ((position - 14) % 10 == 0) {
            return (if (hamsanType != null) Types.HAMSAN_TAPSELL else Types.EMPTY).type
        } else {
            // Seen status is looked up per record_id on each call, so a row switches to its seen
            // layout only when it is bound again.
            return if (Options.isSeen(list[getListPosition(position)].record_id!!)) {
                if (Options.isShowImages) Types.DEFAULT_SEEN.type else Types.NO_IMAGES_SEEN.type
            } else {
                if (Options.isShowImages) Types.DEFAULT.type else Types.NO_IMAGES.type
            }
        }
    }

    /**
     * Subtracts the slider row and the ad slots before the position. Positions 1-3 lose one, 5-8
     * two, 10-13 three, and from 15 on (position - 5) / 10 + 3. Example: position 25 gives 25 - 2
     * - 3 = 20, the 21st item, since the slider and ads 4, 9, 14 and 24 come before it.
     */
    private fun getListPosition(position: Int): Int {
        var position = position
        if (position in 1..3) {
            position -= 1
        } else if (position in 5..8) {
            position -= 2
        } else if (position in 10..13) {
            position -= 3
        } else {
            position -= (position - 5) / 10
            position -= 3
        }
        // plusCount is -2 while the pinned row takes position 1, which shifts every news row by one.
        return position + plusCount + 1
    }

    /**
     * rows already includes the pin; the 2 adds the slider and the loading row. Example: 20 items,
     * no pin: rows 20, ads 3, count 25, with the loading row at 24.
     */
    override fun getItemCount(): Int {
        val rows = list.size - plusCount - 1
        return rows + getAdCount(rows) + 2
    }

    /**
     * An ad slot is counted only once a content row follows it: 4 rows give 1, 8 give 2, 12 give
     * 3, and 21 give (21 - 11) / 10 + 3 = 4, the fourth ad sitting at position 24 before the 21st
     * row.
     */
    private fun getAdCount(listSize: Int): Int {
        return if (listSize < 4) 0 else if (listSize < 8) 1 else if (listSize < 12) 2 else (listSize - 11) / 10 + 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == Types.SLIDER.type) {
            // Slider already loaded: only its auto-advance timer is scheduled again and no fetch
            // runs.
            if (isSliderLoaded) {
                resumeSlider()
            } else {
                holder as SliderViewHolder
                // With hasSlider false the row still takes position 0, but its spinner and pager
                // are hidden.
                if (!hasSlider) {
                    holder.animLoading.visibility = View.GONE
                    holder.vpSlider.visibility = View.GONE
                } else {
                    getSliders(holder)
                }
            }
        } else {
            // Any other row stops the shared slider timer; the next bind of the slider row
            // restarts it through resumeSlider.
            Options.stopSliderTimer()
            if (holder.itemViewType == Types.LOADING.type) {
                holder as LoadingViewHolder
                // Binding the loading row is the paging trigger: it requests the next page unless
                // the last page was empty.
                if (!getNewListFail) {
                    if (!isEnded) {
                        presenter.getNewsList(Options.lazyLoad_nextPage, sortType)
                    } else {
                        setGone(holder.animLoading)
                    }
                } else {
                    // After a failed page the spinner gives way to a refresh icon; the click
                    // clears the failure flag before retrying, so a later bind of this row doesn't
                    // show the icon again.
                    setGone(holder.animLoading)
                    setVisible(holder.iivRefresh)
                    holder.iivRefresh.setOnClickListener {
                        getNewListFail = false
                        setGone(holder.iivRefresh)
                        setVisible(holder.animLoading)
                        presenter.getNewsList(Options.lazyLoad_retry, sortType)
                    }
                }
            } else
                if (holder.itemViewType == Types.PIN.type) {
                holder as PinViewHolder
                // An OutOfMemoryError from the image load is dropped and the rest of the row is
                // still filled.
                try {
                    GlideApp.with(holder.context)
                            .load(specialNews!!.nvimg)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.place_holder)
                            .error(R.drawable.place_holder)
                            .override(200, 200)
                            .transform(RoundedCorners(10))
                            .into(holder.iv)
                } catch (ignored: OutOfMemoryError) {
                }
                val tvTitle = holder.tvTitle
                tvTitle.setTextSize(fontSize)
                tvTitle.setText(specialNews!!.title)

                val tvCatName = holder.tvCatName
                // tvCatName is nullable because the pin layout may not contain that view.
                if (tvCatName != null) {
                    tvCatName.setText(App.getCatName(specialNews!!.cat_id!!))
                    tvCatName.setTextColor(
                            App.getCatColor(specialNews!!.cat_id!!, 0) as Int
                    )
                }

                holder.tvTime.setText(App.initTime(specialNews!!.pdate))
                // Opens the detail screen with only this record id, unlike news rows, which pass
                // the whole id list and an index.
                holder.base.setOnClickListener {
                    holder.context.startActivity(
                            Intent(holder.context, DetailActivity::class.java).putExtra("ID", specialNews!!.record_id)
                    )
                }
                // Shares the text that Options.getShareText builds from record id and title; any
                // exception from starting the chooser is ignored.
                holder.iivShare.setOnClickListener {
                    App.countEvent("news_list_share")
                    try {
                        holder.context.startActivity(
                                Intent.createChooser(
                                        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
                                                Intent.EXTRA_TEXT,
                                                Options.getShareText("${specialNews!!.record_id}", "${specialNews!!.title}")
                                        ), "اشتراک مطلب"
                                )
                        )
                    } catch (ignored: Exception) {
                    }
                }
                // In the pin row the star dismisses the pin instead of adding a favourite: it
                // clears the pin state and the stored special news.
                holder.iivFav.setOnClickListener {
                    hasSpecialNews = false
                    plusCount = -1
                    Options.deleteSpecialNews()
                    App.setSpecialNew(null)
                    // Every news row moves up past the fixed ad slots, so all rows are bound again.
                    notifyDataSetChanged()
                }
                // The label beside the star does the same, so either one removes the pin.
                holder.tvFav.setOnClickListener {
                    hasSpecialNews = false
                    plusCount = -1
                    Options.deleteSpecialNews()
                    App.setSpecialNew(null)
                    notifyDataSetChanged()
                }
            } else if (holder.itemViewType == Types.HAMSAN_TAPSELL.type) {
                (holder as HamsanTapsellViewHolder).bind()
            } else if (holder.itemViewType == Types.HAMSAN_TAPSELL_PIC.type) {
                (holder as HamsanTapsellPicViewHolder).bind()
            } else if (holder.itemViewType == Types.EMPTY.type) {

            } else {
                // Index into list captured by the click listeners below; appending pages doesn't
                // move it, and a pin dismissal rebinds every row.
                val listPosition = getListPosition(position)
                holder as BaseViewHolder
                // iv is null when the inflated layout has no such view, which skips the image load
                // and the gray filter.
                if (holder.iv != null) {
                    try {
                        GlideApp.with(holder.context)
                                .load(list[listPosition].nvimg)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.drawable.place_holder)
                                .error(R.drawable.place_holder)
                                .override(200, 200)
                                .transform(RoundedCorners(10))
                                .into(holder.iv)
                    } catch (ignored: OutOfMemoryError) {
                    }
                    // The filter is set here and not cleared; holders are pooled per view type, so
                    // a DEFAULT_SEEN holder only ever shows seen rows.
                    if (holder.itemViewType == Types.DEFAULT_SEEN.type) {
                        holder.iv.colorFilter = grayScaleColorFilter
                    }
                }
                // The play icon shows only when title2 is non-null and contains "mp4".
                if (holder.ivPlay != null) {
                    holder.ivPlay.visibility =
                            if (list[listPosition].title2 != null && list[listPosition].title2!!.contains("mp4")) View.VISIBLE else View.GONE
                }
                holder.tvTitle.setTextSize(fontSize)
                holder.tvTitle.setText(list[listPosition].title)
                // The special marker shows for any special value other than null or 0.
                holder.ivSpecial.visibility =
                        if (list[listPosition].special != null && list[listPosition].special != 0) View.VISIBLE else View.GONE
                // Category labels appear only on the home tab; there seen rows take the color at
                // resourceList[4] instead of the category color.
                if (presenter.isHomeTab()) {
                    val tvCatName = holder.tvCatName
                    if (tvCatName != null) {
                        tvCatName.setText(App.getCatName(list[listPosition].cat_id!!))
                        tvCatName.setTextColor(
                                if (Options.isSeen(list[listPosition].record_id!!)) {
                                    resourceList[4]
                                } else {
                                    App.getCatColor(list[listPosition].cat_id!!, 0) as Int
                                }
                        )
                    }
                } else {
                    if (holder.tvCatName != null) {
                        holder.tvCatName.visibility = View.GONE
                    }
                }
                // The star reflects favourites at bind time; the click handler below swaps the
                // icon in place without a rebind.
                holder.iivFav.setIcon(
                        if (Options.containsInFavs(list[listPosition].record_id!!)) {
                            favIcon
                        } else {
                            unFavIcon
                        }
                )
                holder.tvTime.setText(App.initTime(list[listPosition].pdate))
                holder.tvDate.setText(App.initDate(list[listPosition].pdate))

                // The detail screen gets the whole idList with POS as this row's index; url is
                // read when tapped, so a page added since binding supplies its url.
                holder.base.setOnClickListener {
                    holder.context.startActivity(
                            Intent(holder.context, DetailActivity::class.java)
                                    .putStringArrayListExtra("IDS", idList)
                                    .putExtra("POS", listPosition)
                                    .putExtra("URL", url)
                    )
                }
                holder.iivShare.setOnClickListener {
                    App.countEvent("news_list_share")
                    try {
                        holder.context.startActivity(
                                Intent.createChooser(
                                        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
                                                Intent.EXTRA_TEXT,
                                                Options.getShareText("${list[listPosition].record_id}", "${list[listPosition].title}")
                                        ), "اشتراک مطلب"
                                )
                        )
                    } catch (ignored: Exception) {
                    }
                }
                // Toggles the favourite: removing sets the empty star, while adding stores a
                // FavModel stamped with the current time and, when hosted in MainActivity, shows
                // the favourites snackbar.
                holder.iivFav.setOnClickListener {
                    if (Options.containsInFavs(list[listPosition].record_id!!)) {
                        App.countEvent("news_list_unstar")
                        holder.iivFav.setIcon(unFavIcon)
                        Options.removeFromFavs(list[listPosition].record_id!!)
                    } else {
                        App.countEvent("news_list_star")
                        val model = FavModel(
                                list[listPosition].record_id,
                                list[listPosition].title,
                                list[listPosition].pdate,
                                System.currentTimeMillis()
                        )
                        holder.iivFav.setIcon(favIcon)
                        Options.putInFavs(model)
                        if (holder.context is MainActivity) showSnackBar(holder.context as MainActivity)
                    }
                }
            }
        }
    }

    /**
     * Fades out over Options.animationDuration and only then sets GONE, so the view keeps its
     * space during the fade.
     */
    private fun setGone(view: View) {
        view.animate().alpha(0f).setDuration(Options.animationDuration).withEndAction {
            view.visibility = View.GONE
            view.clearAnimation()
        }

    }

    /**
     * Alpha is reset to 0 first so the fade-in shows even on a view that was fully opaque; VISIBLE
     * is set as the animation starts.
     */
    private fun setVisible(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(Options.animationDuration).withStartAction {
            view.visibility = View.VISIBLE
        }.withEndAction {
            view.clearAnimation()
        }
    }

    /**
     * Fetches slider pages asynchronously into the holder passed in; a response with no body
     * changes nothing, so the spinner keeps showing.
     */
    private fun getSliders(holder: SliderViewHolder) {
        ApiClient.getClient().getTabSlider(Options.getSliderUrl())
                .enqueue(object : Callback<ArrayList<SliderModel>> {
                    override fun onResponse(call: Call<ArrayList<SliderModel>>, response: Response<ArrayList<SliderModel>>) {
                        if (response.body() != null) {
                            val sliderModels = response.body()!!
                            isSliderLoaded = true
                            setGone(holder.animLoading)
                            // Pages are shown in reverse order of the response.
                            sliderModels.reverse()
                            holder.vpSlider.adapter = TopSliderAdapter(sliderModels)
                            // Only with two or more pages does the pager start at index size and
                            // get the indicator and the page listener.
                            if (sliderModels.size >= 2) {
                                holder.vpSlider.currentItem = sliderModels.size
                                holder.indicatorView.setViewPager(holder.vpSlider)
                                holder.vpSlider.post { setVisible(holder.indicatorView) }
                                holder.vpSlider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                                    }

                                    override fun onPageSelected(position: Int) {
                                        currentSliderPos = position
                                    }

                                    override fun onPageScrollStateChanged(state: Int) {

                                    }
                                })
                            }
                            // Auto-advance starts at size and walks down to 0, then back up,
                            // turning at both ends; toNext is true while moving down. Each tick
                            // moves the pager to currentSliderPos and then steps the value one
                            // way.
                            currentSliderPos = sliderModels.size
                            var toNext = true
                            updateSlider = Runnable {
                                if (currentSliderPos == sliderModels.size) {
                                    toNext = true
                                    holder.vpSlider.currentItem = currentSliderPos--
                                } else if (currentSliderPos == 0) {
                                    toNext = false
                                    holder.vpSlider.currentItem = currentSliderPos++
                                } else {
                                    if (toNext) {
                                        holder.vpSlider.currentItem = currentSliderPos--
                                    } else {
                                        holder.vpSlider.currentItem = currentSliderPos++
                                    }
                                }
                            }
                            // Built here, before resumeSlider, because every timer tick posts
                            // updateSlider through it.
                            handler = Handler()

                            resumeSlider()
                        }
                    }

                    // On failure the spinner gives way to a refresh icon whose click repeats the
                    // fetch into the same holder.
                    override fun onFailure(call: Call<ArrayList<SliderModel>>, t: Throwable) {
                        t.printStackTrace()
                        setGone(holder.animLoading)
                        setVisible(holder.iivRefreshSlider)
                        holder.iivRefreshSlider.setOnClickListener {
                            setGone(holder.iivRefreshSlider)
                            setVisible(holder.animLoading)
                            getSliders(holder)
                        }
                    }
                })
    }

    /**
     * Schedules a new TimerTask on the shared slider timer, first after Options.sliderDuration and
     * then every sliderDuration. The task runs on the timer's thread, so it only posts
     * updateSlider to handler. Does nothing before the first successful fetch.
     */
    fun resumeSlider() {
        if (!isSliderLoaded) return
        myTask = null
        myTask = object : TimerTask() {
            override fun run() {
                handler!!.post(updateSlider!!)
            }
        }
        Options.getSliderTimer().schedule(myTask, Options.sliderDuration, Options.sliderDuration)
    }

    /**
     * Shows a long snackbar with a button to the favourites screen. It is built on the first call:
     * the default text is hidden and a custom layout is added as the first child with zero
     * padding; later calls show the cached one.
     */
    private fun showSnackBar(activity: MainActivity) {
        if (favSnackbar != null) {
            favSnackbar!!.show()
            return
        }
        favSnackbar = Snackbar.make(activity.findViewById(R.id.mainCl), "", Snackbar.LENGTH_LONG)
        val snackBarView = favSnackbar!!.view
        val textView = (snackBarView as Snackbar.SnackbarLayout).findViewById<View>(R.id.snackbar_text) as TextView
        textView.visibility = View.INVISIBLE
        val view = LayoutInflater.from(activity).inflate(R.layout.snackbar, null)
        val btFavs = view.findViewById<View>(R.id.button) as TextView
        // The button opens FavsActivity, dismisses the snackbar and counts the click.
        btFavs.setOnClickListener {
            activity.startActivity(Intent(activity, FavsActivity::class.java))
            favSnackbar!!.dismiss()
            App.countEvent("news_favs_clicked_from_snackbar")
        }
        snackBarView.setPadding(0, 0, 0, 0)
        snackBarView.addView(view, 0)
        favSnackbar!!.show()
    }


    /**
     * Appends a fetched page to list and its ids to idList, and replaces url for later detail
     * taps.
     */
    fun updateList(newListItems: ArrayList<NewsItemModel>, newIds: ArrayList<String>, url: String) {
        // The count is taken before the lists grow, so the inserted range is the number of new
        // rows: news items plus any ad slots they add. The old loading row's position is bound
        // again: it now holds a news row, or, after an empty last page, the loading row without
        // its spinner.
        val itemCount = itemCount
        isEnded = newListItems.size == 0
        this.url = url
        list.addAll(newListItems)
        idList.addAll(newIds)
        notifyItemChanged(itemCount - 1)
        // Example: 20 items give a count of 25; adding 10 gives rows 30, ads 4 and a count of 36,
        // so position 24 is rebound and 11 rows are inserted from 25.
        notifyItemRangeInserted(itemCount, getItemCount() - itemCount)
    }

    /**
     * Serves all four news layouts; the nullable views may be absent from some of them and are
     * checked before use in onBindViewHolder.
     */
    private inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_item_news_title)
        val tvTime: TextView = itemView.findViewById(R.id.tv_item_news_time)
        val tvDate: TextView = itemView.findViewById(R.id.tv_item_news_date)
        val iivFav: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_fav)
        val iivShare: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_share)
        val ivSpecial: IconicsImageView = itemView.findViewById(R.id.iv_itemNews_special)
        val tvCatName: TextView? = itemView.findViewById(R.id.tv_item_news_catName)
        val base: ConstraintLayout = itemView.findViewById(R.id.cl_item_news)
        val iv: ImageView? = itemView.findViewById(R.id.iv_item_news)
        val ivPlay: IconicsImageView? = itemView.findViewById(R.id.iiv_item_news_play)

        val context: Context
            get() = itemView.context
    }

    /**
     * Views of the pinned row; iivFav and tvFav both dismiss the pin when tapped.
     */
    private inner class PinViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_item_news_title)
        val tvTime: TextView = itemView.findViewById(R.id.tv_item_news_time)
        val iivFav: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_fav)
        val tvFav: TextView = itemView.findViewById(R.id.tv_item_news_fav)
        val iivShare: IconicsImageView = itemView.findViewById(R.id.iiv_item_news_share)
        val tvCatName: TextView? = itemView.findViewById(R.id.tv_item_news_catName)
        val base: ConstraintLayout = itemView.findViewById(R.id.cl_item_news)
        val iv: ImageView = itemView.findViewById(R.id.iv_item_news)

        val context: Context
            get() = itemView.context
    }

    /**
     * Spinner and refresh icon of the trailing row; one fades out as the other fades in.
     */
    private inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val animLoading: MaterialProgressBar = itemView.findViewById(R.id.anim_loading)
        val iivRefresh: IconicsImageView = itemView.findViewById(R.id.iiv_refresh)
    }

    /**
     * Slider row: pager, page indicator, fetch spinner and retry icon, all driven by getSliders.
     */
    private inner class SliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vpSlider: ViewPager = itemView.findViewById(R.id.vp_main_slider)
        val indicatorView: CircleIndicator = itemView.findViewById(R.id.indicatorView)
        val animLoading: MaterialProgressBar = itemView.findViewById(R.id.anim_slider_loading)
        val iivRefreshSlider: IconicsImageView = itemView.findViewById(R.id.iiv_refresh_slider)
    }

    /**
     * Blank row in an ad slot whose ad type is off, keeping the positions of later rows unchanged.
     */
    private inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Native ad row placed in the adContainer frame with the inner list-ad layout.
     */
    inner class HamsanTapsellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val base: FrameLayout

        val context: Context
            get() = itemView.context

        init {
            this.base = itemView.findViewById(R.id.adContainer)
        }

        // Builds the ad holder and callback; no ad request is sent from here.
        fun bind() {
            // Both casts require the row's context to be an Activity.
            val tapsellHamsanHolder = TapsellPlus.createAdHolder(context as Activity, base, R.layout.row_hamsan_tapsell_inner)
            val activity = context as Activity
            val tapsellHamsanConfigId = context.getString(R.string.tapsellHamsanListAsli)
            val callback = object : AdRequestCallback() {

                // A response stores its responseId in the adapter-wide tapsellHamsanResponseId;
                // any exception inside is swallowed.
                override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
                    super.response(tapsellPlusAdModel)
                    try {
                        tapsellHamsanResponseId = tapsellPlusAdModel.responseId
                        val responseActivity = context as Activity
                        val responseId = tapsellHamsanResponseId
                        val listener = object : AdShowListener() {
                        }
                    } catch (ignored: Exception) {

                    }
                }
            }
        }

    }

    /**
     * Same flow as HamsanTapsellViewHolder with the picture inner layout and its own config
     * string, used at positions 4 and 14.
     */
    inner class HamsanTapsellPicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val base: FrameLayout

        val context: Context
            get() = itemView.context

        init {
            this.base = itemView.findViewById(R.id.adContainer)
        }

        // Builds the ad holder and callback; no ad request is sent from here.
        fun bind() {
            val tapsellHamsanHolder = TapsellPlus.createAdHolder(context as Activity, base, R.layout.row_hamsan_tapsell_pic_inner)
            val activity = context as Activity
            val tapsellHamsanPicConfigId = context.getString(R.string.tapsellHamsanPicNews)
            val callback = object : AdRequestCallback() {
                override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
                    super.response(tapsellPlusAdModel)
                    try {
                        // Writes the same adapter field as the plain ad row, so the latest
                        // response of either type wins.
                        tapsellHamsanResponseId = tapsellPlusAdModel.responseId
                        val responseActivity = context as Activity
                        val responseId = tapsellHamsanResponseId
                        val listener = object : AdShowListener() {
                        }
                    } catch (ignored: Exception) {

                    }
                }
            }
        }

    }

    /**
     * Int codes returned by getItemViewType and matched in onCreateViewHolder; they must stay
     * distinct, since holders are created and pooled per code.
     */
    enum class Types private constructor(val type: Int) {
        SLIDER(0),
        LOADING(1),
        DEFAULT(2),
        DEFAULT_SEEN(3),
        NO_IMAGES(4),
        NO_IMAGES_SEEN(5),
        PIN(6),
        HAMSAN_TAPSELL(8),
        HAMSAN_TAPSELL_PIC(9),
        HAMSAN_TAPSELL_MIDDLE(10),
        EMPTY(11);
    }
}
