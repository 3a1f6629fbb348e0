package com.pridevia.news

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.Log
import androidx.core.content.ContextCompat
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.parse.Parse
import com.pridevia.news.data.ApiClient
import com.pridevia.news.data.model.news.NewsItemModel
import com.pridevia.news.di.component.DaggerDetailComponent
import com.pridevia.news.di.component.DaggerFavIconsComponent
import com.pridevia.news.di.component.DaggerResourcesComponent
import com.pridevia.news.di.component.DetailComponent
import com.pridevia.news.di.component.FavIconsComponent
import com.pridevia.news.di.component.ResourcesComponent
import com.pridevia.news.di.module.DetailPageModule
import com.pridevia.news.di.module.FavIconsModule
import com.pridevia.news.di.module.ResourcesModule
import dagger.hilt.android.HiltAndroidApp
import io.paperdb.Paper
import ir.tapsell.plus.TapsellPlus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    /**
     * Calls super first so Hilt sets up injection before TapsellPlus is configured.
     */
    override fun onCreate() {
        super.onCreate()
        TapsellPlus.setDebugMode(3)
        appContext = applicationContext
        // Every Options call reads or writes Paper, so it is initialized before anything else.
        Paper.init(this)
        firstNews = Options.isFirstNewsShow()
        specialNews = Options.getSpecialNews()
        // Pushes open through Parse, whose server is the API's base URL.
        Parse.initialize(Parse.Configuration.Builder(this).applicationId(packageName).server(ApiClient.baseUrl).build())
    }

    // The ads screens' requests (Volley) go on the queue of getRequestQueue().
    fun inject(request: Request<*>) {
        getRequestQueue().add(request)
    }

    fun addToRequestQueue(request: Request<*>) {
        getRequestQueue().add(request)
    }

    // The ads directory's groups and regions, loaded once by the business groups page.
    var groups = ArrayList<co.pridevia.com.models.Group>()
    var regions = ArrayList<co.pridevia.com.models.Region>()

    companion object {
        private lateinit var appContext: Context
        private var styleResourceId: Int? = null
        private var firstNews = true

        // pdate and comment dates come as yyyyMMddHHmmss
        private val pdateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.US)

        // True until BaseActivity has shown the splash window background once.
        var isFirstLaunch = true

        var specialNews: NewsItemModel? = null
            private set

        // mp4 video links in a news body
        val mp4Regex = Regex("https?://[^\"'\\s<>]+?\\.mp4", RegexOption.IGNORE_CASE)
        // "sepehr" video player embeds; they are removed from the body
        val sepehrRegex = Regex("<(iframe|script)\\b[^>]*sepehr[^>]*>[\\s\\S]*?</\\1>", RegexOption.IGNORE_CASE)
        // Image-container blocks, one per video, replaced by the player image
        val imgContainerRegex = Regex("<div\\b[^>]*class=\"[^\"]*\\bimg[-_]?container\\b[^\"]*\"[^>]*>[\\s\\S]*?</div>", RegexOption.IGNORE_CASE)
        // The URL inside an img tag's src="...", without the quotes
        val imageUrlRegex = Regex("(?<=<img\\b[^>]{0,500}?\\bsrc=\")https?://[^\"]+", RegexOption.IGNORE_CASE)

        val deviceWidth: Int
            get() = appContext.resources.displayMetrics.widthPixels

        @JvmStatic
        fun getContext(): Context = appContext

        @JvmStatic
        fun getInstance(): App = appContext as App

        private var requestQueue: RequestQueue? = null

        // The Volley queue of the ads screens, made at the first request.
        @JvmStatic
        fun getRequestQueue(): RequestQueue =
            requestQueue ?: RequestQueue(DiskBasedCache(File(appContext.cacheDir, "volley")), BasicNetwork(HurlStack()))
                .apply { start() }.also { requestQueue = it }

        // The ads lists send their requests to the same queue.
        @JvmStatic
        fun getRequestManager(): RequestQueue = getRequestQueue()

        fun countEvent(event: String, params: Map<String, String?>? = null) {
            Log.d("EVENT", if (params == null) event else "$event $params")
        }

        fun getResourcesComponent(context: Context): ResourcesComponent {
            return DaggerResourcesComponent.builder().resourcesModule(ResourcesModule(context)).build()
        }

        fun getDetailComponent(context: Context): DetailComponent {
            return DaggerDetailComponent.builder().detailPageModule(DetailPageModule(context)).build()
        }

        fun getFavIconsComponent(): FavIconsComponent {
            return DaggerFavIconsComponent.builder().favIconsModule(FavIconsModule(appContext)).build()
        }

        /**
         * Day or night (auto theme follows the hour and stores it as the day mode) times the two
         * fonts. Kept until destroyResourceId.
         */
        fun getStyleResourceId(): Int {
            styleResourceId?.let { return it }

            if (Options.isAutoTheme()) Options.setDayMode(Options.isNowDay)
            val isSans = Options.getFontName().startsWith("iransans")
            val id = if (Options.isDayMode()) {
                if (isSans) R.style.AppTheme_Day_IranSans else R.style.AppTheme_Day_IranYekan
            } else {
                if (isSans) R.style.AppTheme_Night_IranSans else R.style.AppTheme_Night_IranYekan
            }
            styleResourceId = id
            return id
        }

        fun destroyResourceId() {
            styleResourceId = null
        }

        fun isFirstNewsShowing(): Boolean = firstNews

        fun setFirstNews(firstNewsShowing: Boolean) {
            firstNews = firstNewsShowing
        }

        fun setSpecialNew(model: NewsItemModel?) {
            specialNews = model
        }

        fun getCatName(id: String): String {
            return Options.getCatNamesHashMap()[id] ?: ""
        }

        /**
         * mode 0: the color Int, 1: a ColorStateList for tab text (the color when selected, gray
         * otherwise), 2: a rounded GradientDrawable badge.
         */
        fun getCatColor(id: String, mode: Int): Any {
            val color = Options.getTabsColorsMap()[id] ?: ContextCompat.getColor(appContext, R.color.colorAccent)
            return when (mode) {
                1 -> ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(color, ContextCompat.getColor(appContext, R.color.gray_vasat))
                )
                2 -> GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 4 * appContext.resources.displayMetrics.density
                    setColor(color)
                }
                else -> color
            }
        }

        fun initDate(pdate: String?): String {
            return formatPdate(pdate, dateFormat)
        }

        fun initTime(pdate: String?): String {
            return formatPdate(pdate, timeFormat)
        }

        // Empty when pdate is missing or does not parse
        private fun formatPdate(pdate: String?, format: SimpleDateFormat): String {
            if (pdate.isNullOrEmpty()) return ""
            return try {
                synchronized(pdateFormat) { format.format(pdateFormat.parse(pdate)!!) }
            } catch (e: Exception) {
                ""
            }
        }
    }
}
