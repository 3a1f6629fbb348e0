/*
 * Drives the home feed list, a RecyclerView adapter that mixes news rows and ad rows with one
 * slider row and one newspaper row. Each item's type picks its view holder. The slider and
 * newspaper rows are matched by the values in homeListOrder. Those two rows keep their own list
 * and loading state in this adapter. updateSlider and updateNewspaper change that state and then
 * call notifyItemChanged, and the inner holders read the state on rebind. While the state is NONE,
 * a bind asks newsListActions to fetch the data, and the caller is expected to report back through
 * the update methods.
 */
package com.pridevia.news.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.pridevia.news.BaseListAdapter
import com.pridevia.news.data.ListItem
import com.pridevia.news.data.model.HomeListOrder
import com.pridevia.news.data.model.NewsListItem
import com.pridevia.news.databinding.RowNewsNewspaperBinding
import com.pridevia.news.databinding.RowNewsSliderBinding
import com.pridevia.news.helper.SimpleLoadingState
import com.pridevia.news.helper.SimpleLoadingState.FAILURE
import com.pridevia.news.helper.SimpleLoadingState.LOADING
import com.pridevia.news.helper.SimpleLoadingState.NONE
import com.pridevia.news.helper.SimpleLoadingState.SUCCESS
import com.pridevia.news.helper.beGone
import com.pridevia.news.helper.beVisible
import com.pridevia.news.ui.AdListLargeVH
import com.pridevia.news.ui.AdListNormalVH
import com.pridevia.news.ui.DefaultViewHolder
import com.pridevia.news.ui.EmptyViewHolder
import com.pridevia.news.ui.ImageGalleryViewHolder
import com.pridevia.news.ui.ImageViewHolder
import com.pridevia.news.ui.VideoViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeListAdapter(
    private val homeListOrder: HomeListOrder,
    private val newsListActions: NewsListActions,
    var fontSize: Float,
    private val ads: Triple<Boolean, Boolean, Boolean>,
    private val hasImages: Boolean,
    private val autoDownload: Boolean,
    var hasSlider: Boolean = true,
    private val isBookmarked: (Int) -> Boolean,
    private val isSeen: (Int) -> Boolean
) : BaseListAdapter<ListItem>(COMPARATOR) {


    /**
     * Set together with the newspaper list in updateNewspaper and shown only when the newspaper
     * row first builds its inner adapter.
     */
    private var newspapersDate: String? = null
    /**
     * Set by onRefreshSlider and cleared by the next slider bind, which then drops the old inner
     * adapter so fresh slides get a new one.
     */
    private var onRefreshingSlider = false


    private var slides: List<NewsListItem> = listOf()
    private var slidesLoadingState = NONE
    /**
     * Resets the slider to NONE so the next bind fetches again; clearing slides also lifts the
     * early return in updateSlider.
     */
    fun onRefreshSlider() {
        onRefreshingSlider = true
        slides = listOf()
        slidesLoadingState = NONE
    }

    /**
     * Once slides is non-empty, every later call is ignored until onRefreshSlider. A SUCCESS with
     * a null or empty list still sets state SUCCESS but keeps slides empty, so the bind builds an
     * empty inner adapter and startSlideshow returns on size 0.
     */
    fun updateSlider(slides: List<NewsListItem>?, loadingState: SimpleLoadingState) {
        if (this.slides.isNotEmpty()) return
        slidesLoadingState = loadingState
        if (loadingState == SUCCESS) {
            if (slides?.isNotEmpty() == true)
                this.slides = slides
        }
        // homeListOrder.slider is used here as an adapter position and in onCreateViewHolder as a
        // view type.
        notifyItemChanged(homeListOrder.slider)
    }


    private var newspapers: List<String> = listOf()
    private var newspaperLoadingState = NONE

    /**
     * A call with the same state as the current one is dropped, so repeated LOADING or SUCCESS
     * reports do not rebind. An empty list keeps the previous newspapers.
     */
    fun updateNewspaper(list: List<String>, loadingState: SimpleLoadingState, date: String?) {
        if (loadingState == newspaperLoadingState) return
        newspaperLoadingState = loadingState
        newspapersDate = date
        if (list.isNotEmpty())
            newspapers = list
        notifyItemChanged(homeListOrder.newspaper)
    }

    /**
     * Items that getItem returns as null get type 200, which onCreateViewHolder maps to
     * EmptyViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position)?.type ?: 200


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // The bookmark and seen flags are re-read from the callbacks on every bind, because the
        // diff callback compares only ids and would not rebind a row whose flags changed.
        item.news?.bookmarked = isBookmarked(item.news.id)
        item.news?.seen = isSeen(item.news.id)
        when (holder) {
            is SliderViewHolder -> holder.bind()
            is NewsPaperViewHolder -> holder.bind()
            is DefaultViewHolder -> holder.bind(
                item.news,
                position,
                newsListActions,
                fontSize,
                item.isSponsored,
                item.isLastSeen,
                hasImages
            )
            is ImageViewHolder -> holder.bind(
                item.news,
                newsListActions,
                position,
                fontSize,
                item.isLastSeen,
                hasImages,
                autoDownload
            )
            is VideoViewHolder -> holder.bind(
                null,
                item.news,
                newsListActions,
                position,
                null,
                item.news?.download,
                null,
                fontSize,
                item.isLastSeen,
                hasImages,
                autoDownload,
                "home"
            )
            is AdListNormalVH -> holder.bind()
            is AdListLargeVH -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The slider and newspaper branches are checked first, so a homeListOrder value that
        // equals one of the numeric types below would take that type's place.
        return when (viewType) {
            (homeListOrder.slider) -> {
                SliderViewHolder(
                    RowNewsSliderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            (homeListOrder.newspaper) -> {
                NewsPaperViewHolder(
                    RowNewsNewspaperBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            200 -> EmptyViewHolder.from(parent)
            102 -> VideoViewHolder.from(parent)
            101 -> ImageViewHolder.from(parent)
            103 -> ImageGalleryViewHolder.from(parent)
            104 -> AdListNormalVH.from(parent)
            105 -> AdListLargeVH.from(parent)
            100 -> DefaultViewHolder.from(parent)
            else -> EmptyViewHolder.from(parent)
        }

    }


    /**
     * Inner so it can read the adapter's slider state and flags directly.
     */
    inner class SliderViewHolder(val binding: RowNewsSliderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Stop the automatic slideshow once the user starts dragging
            binding.rvSlider.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // A user drag cancels the slideshow. It restarts only when bind runs again.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The slideshow's own smooth scrolls pass through SCROLL_STATE_SETTLING, so
                    // they do not cancel it.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        cancelSliderJob()
                    }
                }
            })
        }


        // Advances the slider to the next item every 3 seconds, wrapping around at the end
        private fun startSlideshow(size: Int) {
            // A rebind replaces the running slideshow rather than adding another.
            cancelSliderJob()
            // Lists with fewer than 4 slides never auto-advance.
            if (size < 4) return
            // The job runs in a scope not tied to any lifecycle, so it keeps going until
            // cancelSliderJob is called.
            sliderJob = CoroutineScope(Dispatchers.Main).launch {
                delay(3000)
                while (true) {
                    withContext(Dispatchers.Main) {
                        val layoutManager = binding.rvSlider.layoutManager as? LinearLayoutManager
                        val currentPos = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                        // If no item is fully visible, the position is -1, so (−1+1)%size scrolls
                        // to 0. With 5 slides and slide 4 fully visible, (4+1)%5 also returns to
                        // 0.
                        binding.rvSlider.smoothScrollToPosition((currentPos + 1) % size)
                    }
                    delay(3000)
                }
            }
        }


        /**
         * Nulling the job after cancel makes a repeated call a no-op.
         */
        fun cancelSliderJob() {
            sliderJob?.cancel()
            sliderJob = null
        }

        fun bind() {
            if (!hasSlider) {
                binding.rvSlider.beGone()
                binding.anim.beGone()
                return
            }
            binding.rvSlider.beVisible()
            // The refresh flag is consumed here, so only the first bind after onRefreshSlider
            // discards the old inner adapter.
            if (onRefreshingSlider) {
                onRefreshingSlider = false
                binding.rvSlider.adapter = null
            }
            when (slidesLoadingState) {
                NONE -> newsListActions.getSlider()
                LOADING -> binding.anim.beVisible()
                SUCCESS -> {
                    // An adapter that already exists means the slides are in place, so only the
                    // slideshow is restarted for its item count.
                    if (binding.rvSlider.adapter != null) {
                        startSlideshow(binding.rvSlider.adapter!!.itemCount)
                        return
                    }
                    val snapHelper: SnapHelper = PagerSnapHelper()
                    // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
                    // OnFlingListener, so any earlier one is cleared first.
                    binding.rvSlider.onFlingListener = null
                    snapHelper.attachToRecyclerView(binding.rvSlider)
                    binding.rvSlider.adapter =
                        SliderAdapter(slides, fontSize, newsListActions, ads.first)
                    // When inner rows are recycled, ad rows release their ad via destroyTapsell
                    // and news rows are unbound.
                    binding.rvSlider.addRecyclerListener { holder: RecyclerView.ViewHolder ->
                        when (holder) {
                            is SliderAdapter.AdVH -> {
                                holder.destroyTapsell()
                            }
                            is SliderAdapter.VH -> {
                                holder.unBind()
                            }
                        }
                    }
                    binding.anim.beGone()
                    startSlideshow(binding.rvSlider.adapter!!.itemCount)
                }
                // On failure the whole slider area is hidden, not just the loading animation.
                FAILURE -> {
                    binding.anim.beGone()
                    binding.rvSlider.beGone()
                }
            }
        }
    }

    inner class NewsPaperViewHolder(private val binding: RowNewsNewspaperBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Uses the same state machine as the slider: NONE requests the newspapers, LOADING shows
         * the animation, SUCCESS builds the inner pager once and FAILURE hides the row's contents.
         */
        fun bind() {
            when (newspaperLoadingState) {
                NONE -> newsListActions.getNewspapers()
                LOADING -> binding.anim.beVisible()
                SUCCESS -> {
                    // Once the pager exists, later SUCCESS binds only hide the animation, so
                    // newspapersDate and the list are not reapplied.
                    if (binding.rvSlider.adapter != null) {
                        binding.anim.beGone()
                        return
                    }
                    val snapHelper: SnapHelper = PagerSnapHelper()
                    binding.rvSlider.onFlingListener = null
                    snapHelper.attachToRecyclerView(binding.rvSlider)
                    // textView28 holds the date. Both it and textView27 are hidden on FAILURE.
                    binding.textView28.text = newspapersDate
                    binding.rvSlider.adapter = NewspaperAdapter(
                        newspapers,
                        newsListActions
                    )
                    binding.anim.beGone()
                }
                FAILURE -> {
                    binding.anim.beGone()
                    binding.textView27.beGone()
                    binding.textView28.beGone()
                    binding.rvSlider.beGone()
                }
            }
        }
    }

    companion object {
        /**
         * Both callbacks only match items that have a news object with the same id. Rows without
         * news, such as the slider, newspaper and ad rows, never match, so the diff treats them as
         * removed and inserted.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                oldItem.news != null && newItem.news != null && oldItem.news.id == newItem.news.id

            // Contents count as the same whenever the ids match, so a changed news object with the
            // same id does not by itself trigger a rebind.
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                oldItem.news != null && newItem.news != null && oldItem.news.id == newItem.news.id
        }
    }
}
