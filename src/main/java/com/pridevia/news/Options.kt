/*
 * Keeps the app's settings and small caches in Paper key-value books, builds relative request
 * paths and share text for news, and wraps article HTML in a styled page for a WebView. Each
 * getter reads a key from the default book with a fallback value, so nothing has to be initialized
 * before first use. Favourites, seen items, rated and commented ids and ad configs each live in
 * their own named book, keyed by item id. Two shared ValueAnimators and a slider Timer are kept as
 * object state, created on first use and then reused. getBody reads the day-mode, font and
 * background settings, so changing any of them changes the next page it builds.
 */
package com.pridevia.news

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.PathInterpolator
import com.pridevia.news.data.ApiClient
import com.pridevia.news.data.model.AdConfig
import com.pridevia.news.data.model.ComCatsMainModel
import com.pridevia.news.data.model.IrCatsMainModel
import com.pridevia.news.data.model.news.FavModel
import com.pridevia.news.data.model.news.NewsItemModel
import io.paperdb.Paper
import java.util.Calendar
import java.util.HashMap
import java.util.Timer

object Options {
    /**
     * Reads true when the key has never been written, so a fresh install starts in day mode.
     */
    fun isDayMode(): Boolean {
        return Paper.book().read(isDayMode, true)
    }

    fun setDayMode(dayMode: Boolean) {
        Paper.book().write(isDayMode, dayMode)
    }

    /**
     * Spins view1 clockwise and view2 counter-clockwise through a full turn. Each turn takes 800
     * ms and starts after a 100 ms delay, and the turns repeat until stopAnim cancels them.
     */
    fun showAnim(view1: View, view2: View) {
        if (isAnimNotLoaded) {
            animator1 = ValueAnimator.ofFloat(0f, 360f)
            animator2 = ValueAnimator.ofFloat(0f, -360f)
            // Cubic Bezier easing with control points (.8,0) and (.2,1), so each turn starts
            // slowly, speeds up in the middle and slows down again near 360 degrees.
            interpolator = PathInterpolator(.8f, 0f, .2f, 1f)
            animator1!!.startDelay = 100
            animator1!!.repeatCount = ValueAnimator.INFINITE
            animator1!!.duration = 800
            animator1!!.interpolator = interpolator
            animator2!!.startDelay = 100
            animator2!!.repeatCount = ValueAnimator.INFINITE
            animator2!!.duration = 800
            animator2!!.interpolator = interpolator
            isAnimNotLoaded = false // animators are created only once
        }

        // The animators are shared, so each call replaces the update listeners of earlier calls,
        // which hold the views they rotated.
        animator1!!.removeAllUpdateListeners()
        animator1!!.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float // current rotation angle
            view1.rotation = value
        }
        animator1!!.start() // start animation

        animator2!!.removeAllUpdateListeners()
        animator2!!.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float // current rotation angle
            view2.rotation = value
        }
        animator2!!.start() // start animation
    }

    /**
     * clearAnimation only removes view Animations, and the rotation driven by the animators stops
     * only through cancel(). The null checks cover a call made before showAnim has ever run. After
     * cancel each view keeps the last rotation its listener set.
     */
    fun stopAnim(view1: View, view2: View) {
        view1.clearAnimation()
        view2.clearAnimation()
        if (animator1 != null) {
            animator1!!.cancel()
        }
        if (animator2 != null) {
            animator2!!.cancel()
        }
    }

    const val animationDuration = 300L

    /**
     * Stays true until setFirstNewsView writes false, and no call in this object sets it back.
     */
    fun isFirstNewsShow(): Boolean {
        return Paper.book().read("F_N", true)
    }

    fun setFirstNewsView() {
        Paper.book().write("F_N", false)
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //                                      News                                               //
    /////////////////////////////////////////////////////////////////////////////////////////////
    fun getNewsListUrl(sortType: SortType, catId: String, page: Int): String {
        val url: String
        // Ids 20 and 23 are sent as the service_id with cat_id=0, and any other id is sent as a
        // category under service 20. Example: MOST_VIEWS, catId "5", page 2 gives
        // most/special/visited?service_id=20&cat_id=5&page=2, while catId "23" gives
        // service_id=23&cat_id=0&page=2.
        if (catId == "20" || catId == "23") {
            when (sortType) {
                Options.SortType.MOST_NEWS -> url = "news/service/special/$catId/$page"
                Options.SortType.MOST_VIEWS -> url = "most/special/visited?service_id=$catId&cat_id=0&page=$page"
                Options.SortType.MOST_COMMENTS -> url = "most/special/comments?service_id=$catId&cat_id=0&page=$page"
            }
        } else {
            when (sortType) {
                Options.SortType.MOST_NEWS -> url = "news/cat/special/$catId/$page"
                Options.SortType.MOST_VIEWS -> url = "most/special/visited?service_id=20&cat_id=$catId&page=$page"
                Options.SortType.MOST_COMMENTS -> url = "most/special/comments?service_id=20&cat_id=$catId&page=$page"
            }
        }
        // Both whens cover every SortType, so url is always assigned here. A new enum constant
        // needs a branch in each of them.
        return url
    }

    /**
     * Picking a mode by hand also writes auto theme off, so isAutoTheme() reads false afterwards.
     */
    fun toggleDayMode() {
        Paper.book().write(isAutoTheme, false)
        setDayMode(!isDayMode())
    }

    val isNowDay: Boolean
        get() {
            // Uses the device's local clock. Hours 6 through 19 inclusive count as day, so 19:59
            // is day and 20:00 is night.
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            return hour in 6..19
        }

    fun isAutoTheme(): Boolean {
        // Auto theme is off when the key has never been written.
        return Paper.book().read(isAutoTheme, false)
    }

    fun toggleAutoTheme() {
        Paper.book().write(isAutoTheme, !Paper.book().read(isAutoTheme, false))
    }

    fun setAutoTheme(autoTheme: Boolean) {
        Paper.book().write(isAutoTheme, autoTheme)
    }

    val isRecreated: Boolean
        get() = Paper.book().read(isRecreate, false)

    fun deleteRecreate() {
        // Checks the key exists before deleting it.
        if (Paper.book().contains(isRecreate)) {
            Paper.book().delete(isRecreate)
        }
    }

    fun setRecreated() {
        Paper.book().write(isRecreate, true)
    }

    fun toggleShowImages() {
        Paper.book().write(showImages, !Paper.book().read(showImages, true))
    }

    val isShowImages: Boolean
        get() = Paper.book().read(showImages, true)

    var isSwipeable: Boolean
        get() = Paper.book().read(swipeable, true)
        set(isSwipable) {
            Paper.book().write(swipeable, isSwipable)
        }

    fun isFirstOpen(): Boolean {
        return Paper.book().read(isFirstOpen, true)
    }

    fun setFirstOpen() {
        Paper.book().write(isFirstOpen, false)
    }

    var isNewDatabaseAvailable: Boolean
        get() = Paper.book().read(configNewDb, false)
        set(isNew) {
            Paper.book().write(configNewDb, isNew)
        }

    var isNewVersionAvailable: Boolean
        get() = Paper.book().read(configNewVersion, false)
        set(isNew) {
            Paper.book().write(configNewVersion, isNew)
        }

    var isForceUpdate: Boolean
        get() = Paper.book().read(configIsForceUpdate, false)
        set(isForceUpdate) {
            Paper.book().write(configIsForceUpdate, isForceUpdate)
        }

    var isMaintenance: Boolean
        get() = Paper.book().read(configIsMaintenance, false)
        set(maintenance) {
            Paper.book().write(configIsMaintenance, maintenance)
        }

    fun setFirsVersion(firstVersion: Int) {
        Paper.book().write(version, firstVersion)
    }

    fun getFirstVersion(): Int {
        // Returns 415 when no version has been stored.
        return Paper.book().read(version, 415)
    }

    fun setComCategories(list: ArrayList<ComCatsMainModel>) {
        Paper.book().write(comCatsData, list)
    }

    fun getComCatList(): ArrayList<ComCatsMainModel> {
        // Returns a new empty list when nothing is stored, so a missing key never gives null here.
        return Paper.book().read(comCatsData, ArrayList())
    }

    fun setIrCategories(list: ArrayList<IrCatsMainModel>) {
        Paper.book().write(irCatsData, list)
    }

    fun getIrCatList(): ArrayList<IrCatsMainModel> {
        return Paper.book().read(irCatsData, ArrayList())
    }

    fun setIrTabsSize(size: Int) {
        Paper.book().write(irTabsSize, size)
    }

    fun getIrTabsSize(): Int {
        // Falls back to 10 tabs when no size has been stored.
        return Paper.book().read(irTabsSize, 10)
    }

    fun setIrTabsIdList(list: ArrayList<String>) {
        Paper.book().write(irTabsIdList, list)
    }

    fun getIrTabsIdList(): ArrayList<String> {
        return Paper.book().read(irTabsIdList, ArrayList())
    }

    private var sliderTimer: Timer? = null

    // Created lazily; stopSliderTimer() discards it so the next call makes a fresh one
    fun getSliderTimer(): Timer {
        if (sliderTimer == null) {
            sliderTimer = Timer()
        }
        return sliderTimer!!
    }

    /**
     * A cancelled Timer cannot accept new tasks, so the reference is dropped and getSliderTimer
     * builds a new one.
     */
    fun stopSliderTimer() {
        if (sliderTimer != null) {
            sliderTimer!!.cancel()
        }
        sliderTimer = null
    }

    fun setTabsColors(map: HashMap<String, Int>) {
        Paper.book().write(tabColors, map)
    }

    fun getTabsColorsMap(): java.util.HashMap<String, Int> {
        // Returns a new empty map when nothing is stored.
        return Paper.book().read(Options.tabColors, HashMap<String, Int>())
    }

    fun setCatNamesHashMap(map: HashMap<String, String>) {
        Paper.book().write(Options.tabNames, map)
    }

    fun getCatNamesHashMap(): java.util.HashMap<String, String> {
        return Paper.book().read(Options.tabNames, HashMap<String, String>())
    }

    enum class SortType {
        MOST_NEWS,
        MOST_VIEWS,
        MOST_COMMENTS
    }

    fun getSearchListUrl(keyword: String, serviceId: String, page: Int): String {
        // Always searches with cat_id=0, so results are narrowed only by service id. Example:
        // keyword x, service 20, page 1 gives search/x?service_id=20&cat_id=0&page=1.
        return "search/$keyword?service_id=$serviceId&cat_id=0&page=$page"
    }

    fun resetSetting() {
        // Only font size, font name, day mode and background colour are removed, so each falls
        // back to its default: 14, iransans.ttf, day mode on and white. Auto theme, image display
        // and every other stored setting are kept.
        Paper.book().delete(fontSize)
        Paper.book().delete(fontName)
        Paper.book().delete(isDayMode)
        Paper.book().delete(backgroundColor)
    }

    fun increaseFontSize() {
        // Read-modify-write on a default of 14 with no bounds. The first increase stores 15 and
        // the first decrease stores 13.
        Paper.book().write(fontSize, Paper.book().read(fontSize, 14) + 1)
    }

    fun decreaseFontSize() {
        Paper.book().write(fontSize, Paper.book().read(fontSize, 14) - 1)
    }

    fun getFontSize(): Float = Paper.book().read(fontSize, 14).toFloat()

    /**
     * Night mode always returns the fixed dark colour and ignores the stored one. The stored
     * colour applies only in day mode and defaults to white.
     */
    fun getBackgroundColor(): String {
        if (isDayMode()) {
            return Paper.book().read(backgroundColor, "#ffffff")
        } else {
            return "#303030"
        }
    }

    fun setBackgroundColor(colorCode: String) {
        Paper.book().write(backgroundColor, colorCode)
    }

    fun getFontName(): String = Paper.book().read(fontName, "iransans.ttf")

    fun setIransans() {
        Paper.book().write(fontName, "iransans.ttf")
    }

    fun setIranyekan() {
        Paper.book().write(fontName, "iranyekan.ttf")
    }

    /**
     * The page header is split into pieces so getBody can put the font file name, font size and
     * colours between them. The font is loaded from the app's res/font folder through the
     * android_res file URL.
     */
    private val preBody = "<html>" +
            "<head>" + "<meta charset=\"utf-8\">" +
            "<meta name='viewport' content=\"width=device-width, initial-scale=1.0\"/> " +
            "<style type=\"text/css\">" +
            "@font-face {font-family: MyFont;" +
            "src: url(\"file:///android_res/font/"
    private val preBody2 = "\")" +
            "}* {" + "font-family: MyFont;" + "font-size: "
    private val preBody3 = "px; "
    /**
     * Text is right-aligned and right-to-left, elements are capped at the page width, and table
     * cells are centred.
     */
    private val preBody4 = "text-align: right; max-width: 100%;" +
            "height : auto; direction: rtl; line-height: 32px; " +
            "}  td {" + "text-align: center;" + "}" +
            "</style>" +
            "</head><body style=\"padding: 8px;\">"

    /**
     * The page functions showImage and showVideo forward to an object the WebView must expose
     * under the name Android, or calling them fails inside the page.
     */
    private val postBody = "</body></html> <script type=\"text/javascript\"> function showImage(position) {Android.showImage(position);} </script> <script type=\"text/javascript\"> function showVideo(url) {Android.showVideo(url);} </script>"

    private fun getWebViewColorSet(): String {
        // Black text in day mode and white at night, over the colour from getBackgroundColor.
        return " color: ${if (isDayMode()) "#000" else "#fff"}; background-color: ${getBackgroundColor()}; "
    }

    fun getBody(newsBody: String): String {
        // Builds the page in this order: header, font file, size, colours, remaining styles, body,
        // scripts. The CSS size is the stored size plus one, printed as a Float, so the default 14
        // gives font-size: 15.0px. The replace calls turn the purple text colours in the body into
        // a cyan and set 10px padding to zero, matching only these exact spellings.
        return preBody + getFontName() + preBody2 + (getFontSize() + 1) + preBody3 + getWebViewColorSet() + preBody4 +
                newsBody.replace("rgb(128, 0, 128)", "rgb(1, 188, 213)").replace("color: #800080", "color: #01bcd5")
                        .replace("padding: 10px", "padding: 0px") +
                postBody
    }

    fun getUserName(): String {
        // Returns an empty string when no name is stored.
        return Paper.book().read(userName, "")
    }

    fun setUserName(name: String) {
        Paper.book().write(userName, name)
    }

    val isNotificationEnable: Boolean
        get() = Paper.book().read(getNotification, true)

    fun toggleEnableNotification() {
        Paper.book().write(getNotification, !Paper.book().read(getNotification, true))
    }

    fun setSpecialNews(model: NewsItemModel) {
        Paper.book().write(specialNews, model)
    }

    fun getSpecialNews(): NewsItemModel? {
        // Any exception raised while reading the stored item yields null, the same result as a
        // missing key.
        try {
            return Paper.book().read(specialNews, null)
        } catch (ignored: Exception) {
        }
        return null
    }

    fun deleteSpecialNews() {
        Paper.book().delete(specialNews)
    }

    fun putInFavs(item: FavModel) {
        // Each favourite is stored under its record_id, so saving the same record again replaces
        // the old entry instead of adding a duplicate.
        Paper.book(favs).write(item.record_id, item)
    }

    fun removeFromFavs(id: String) {
        Paper.book(favs).delete(id)
    }

    fun clearFavs() {
        // Deletes the whole favourites book at once, not only its keys one by one.
        Paper.book(favs).destroy()
    }

    fun containsInFavs(id: String): Boolean {
        return Paper.book(favs).contains(id)
    }

    fun getFavList(): ArrayList<FavModel> {
        // Reads each key in the favourites book one at a time. The list follows the order allKeys
        // returns, and nothing sorts it here.
        val keys = Paper.book(favs).allKeys
        val favModels = ArrayList<FavModel>()
        for (favModelId in keys) {
            favModels.add(Paper.book(favs).read<FavModel>(favModelId))
        }
        return favModels
    }

    fun timeToShowNotificationDialog(): Boolean {
        // Only counter values 3, 25, 45 and 69 give true, and a missing counter reads as 1.
        // Nothing in this object writes the counter; its key is a public constant.
        val count = Paper.book().read<Int>(counter, 1)
        return count == 3 || count == 25 || count == 45 || count == 69
    }

    fun putToSeenList(id: String) {
        // Only the key's presence matters, because isSeen checks contains and never reads the
        // stored true.
        Paper.book(seenList).write(id, true)
    }

    fun isSeen(id: String): Boolean {
        return Paper.book(seenList).contains(id)
    }

    fun getSeenList(): ArrayList<String> {
        val keys = Paper.book(seenList).allKeys
        return ArrayList(keys)
    }

    fun removeFromSeenList(id: String) {
        Paper.book(seenList).delete(id)
    }

    var favSortType: Int
        get() = Paper.book().read(favSort, 0)
        set(sortType) {
            Paper.book().write(favSort, sortType)
        }

    val isTimeToConfig: Boolean
        get() {
            // Works on day-of-year. It is true once more than 15 days have passed since the last
            // config, or when today's day number is below the stored one, as after a year change.
            // Example: a stored day of 100 gives true from day 116 and false on days 100 to 115.
            // The default of -15 makes the first check true, because any day is greater than 0.
            val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            val lastConfig = Paper.book().read(lastConfigDay, -15)
            return day > lastConfig + 15 || day < lastConfig
        }

    fun setLastConfigDay() {
        // Stores today's day-of-year, which isTimeToConfig compares against.
        Paper.book().write(lastConfigDay, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
    }

    fun isRated(): Boolean {
        return Paper.book().read(isRated, false)
    }

    fun setRated() {
        Paper.book().write(isRated, true)
    }

    fun setTourStep(step: Int) {
        Paper.book().write(tourStep, step)
    }

    fun getTourStep(): Int {
        return Paper.book().read(tourStep, 0)
    }

    var defaultTabPosition: Int
        get() = Paper.book().read(defaultTabPos, getIrTabsSize() - 3)
        set(pos) {
            Paper.book().write(defaultTabPos, pos)
        }

    fun getMarketUrl(packageName: String): String {
        // Builds the market's web page address from the package name.
        return "https://cafebazaar.ir/app/$packageName"
    }

    fun getMarketIntent(packageName: String): Intent {
        // The intent targets the market app's package directly, so starting it throws
        // ActivityNotFoundException when that app is not installed.
        return Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("bazaar://details?id=$packageName"))
                .setPackage("com.farsitel.bazaar")
    }

    fun getMarketRatingIntent(packageName: String): Intent {
        // Same data and target package as getMarketIntent, but it uses ACTION_EDIT instead of
        // ACTION_VIEW.
        return Intent().setAction(Intent.ACTION_EDIT)
                .setData(Uri.parse("bazaar://details?id=$packageName"))
                .setPackage("com.farsitel.bazaar")
    }

    fun getShareText(id: String, title: String): String {
        // A fixed heading, then the title, then an article link built from id, then a fixed app
        // download line, separated by newlines.
        return "اخبار داغ : \n$title\nhttp://www.news-site.example/fa/news/$id\n\nدانلود اپلیکیشن اخبار داغ از لینک زیر:\nhttp://short-link.example/app-landing/"
    }

    fun saveRatedId(id: String) {
        Paper.book(comRatedIds).write(id, true)
    }

    fun containsInRatedIds(id: String): Boolean {
        return Paper.book(comRatedIds).contains(id)
    }

    fun saveCommentedId(id: String, date: String) {
        // Stores the date string for each id, and saving the same id again overwrites its date.
        Paper.book(comCommentedIds).write(id, date)
    }

    fun containsInCommentedIds(id: String): Boolean {
        return Paper.book(comCommentedIds).contains(id)
    }

    fun getCommentedIdDate(id: String): String {
        // Read with no default, so call it only after containsInCommentedIds has confirmed the id.
        return Paper.book(comCommentedIds).read<String>(id)
    }

    fun getAdConfig(adPositionId: Int): AdConfig? {
        // Keyed by the position id as a string in the ad book, and null when no config was stored
        // for that position.
        return Paper.book(ad).read(adPositionId.toString(), null)
    }

    fun setAdConfig(configs: List<AdConfig>) {
        // Writes each config over any stored one with the same position id. Positions that are not
        // in the list keep their old configs.
        for (config in configs) {
            Paper.book(ad).write(config.adPositionId.toString(), config)
        }
    }

    fun getAdConfigVersion(): Int {
        return Paper.book().read(adConfigVersion, 0)
    }

    fun setAdConfigVersion(version: Int) {
        Paper.book().write(adConfigVersion, version)
    }

    fun getMarketFirebaseTopic(): String {
        return "AppAndroidBazaar"
    }

    fun getSliderUrl(): String {
        // Unlike the other URL builders, this one returns an absolute address with
        // ApiClient.baseUrl in front.
        return ApiClient.baseUrl + "Service/SlideShow/Get/v-1/20/0/5"
    }

    fun setBottomBannerVisibility(visible: Boolean) {}

    /**
     * These strings are the key names written to storage, so changing a value makes earlier saved
     * settings unreadable under the new name.
     */
    private const val isDayMode = "IS_DAY_MODE"
    private const val isAutoTheme = "AUTO"
    private const val isRecreate = "RE"
    const val bundle_isRecreate = "R"
    private const val showImages = "SHOW_IMAGES"
    private const val swipeable = "IS_S"
    private const val userName = "NAME"
    private const val getNotification = "GET_NOT"
    private const val specialNews = "S_NEWS"
    /**
     * favs, seenList, comRatedIds, comCommentedIds and ad name separate books, not keys inside the
     * default book.
     */
    private const val favs = "FAV"
    const val counter = "C_N"
    private const val seenList = "SEEN"
    private const val favSort = "SORT"
    private const val lastConfigDay = "DATE"
    private const val isRated = "RA"
    private const val tourStep = "TOUR"
    private const val defaultTabPos = "DEFAULT_POS"
    private const val isFirstOpen = "IS_FIRST"
    private const val fontSize = "SIZE"
    private const val fontName = "FONT"
    private const val backgroundColor = "BACKGROUND"
    private const val version = "VERSION"
    private const val comCatsData = "COM_CATS"
    private const val irCatsData = "IR_CATS"
    private const val irTabsSize = "IR_TAB_COUNT"
    private const val irTabsIdList = "IR_TAB_IDS"
    private const val tabColors = "T_C"
    private const val tabNames = "T_N"
    private const val configNewDb = "DB"
    private const val configNewVersion = "APP"
    private const val configIsForceUpdate = "F_UP"
    private const val configIsMaintenance = "MTN"
    private const val comRatedIds = "C_R"
    private const val comCommentedIds = "C_C"
    private const val ad = "AD"
    private const val adConfigVersion = "AD_V"

    const val bundle_tabPosition = "TAB_POS"
    const val bundle_catModel = "CAT_MODEL"
    const val extra_position = "POS"
    const val extra_id = "ID"
    const val extra_ids = "IDS"
    const val extra_url = "URL"
    const val extra_lat = "LAT"
    const val extra_lng = "LNG"
    const val extra_color = "CLR"
    const val extra_notificationNewsId = "NOT_ID"
    const val extra_name = "NAME"
    const val extra_locName = "L"
    const val extra_images = "IMAGES"
    const val extra_searchId = "SID"
    const val extra_searchKeyword = "KEYWORD"

    /**
     * Shared by showAnim and stopAnim, and isAnimNotLoaded makes sure they are created only once.
     */
    private var animator1: ValueAnimator? = null
    private var animator2: ValueAnimator? = null
    private var interpolator: PathInterpolator? = null
    private var isAnimNotLoaded = true
    const val sliderDuration = 3000L
    const val lazyLoad_firstPage = 0
    const val lazyLoad_nextPage = 1
    const val lazyLoad_retry = 2
    private const val marketType = 1

}
