/*
 * Drives a news detail screen. It resolves a record id from the launching intent and loads that
 * record's body through the model on a coroutine. It then rewrites the HTML so images and videos
 * call page scripts, and hands the result to the view. When opened with a list of ids, the swipe
 * checks move idPosition through idList, and on reaching the last id they fetch the next list page
 * by advancing newsPageUrl. recordId is the state shared by every load, star toggle, related-list
 * and comment request, so a swipe check must run before getNextNews or getPreviousNews.
 */
package com.pridevia.news.ui.detail_test

import android.content.Context
import android.content.Intent
import com.pridevia.news.App
import com.pridevia.news.Options
import com.pridevia.news.data.ApiClient
import com.pridevia.news.data.WebServiceResult
import com.pridevia.news.data.model.comments.CommentsChildModel
import com.pridevia.news.data.model.news.FavModel
import com.pridevia.news.data.model.news.NewsBodyModel
import io.paperdb.Paper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DetailPresenterImp(mContext: Context,
                         val view: DetailView,
                         val model: DetailModel) : DetailPresenter {

    /**
     * Stays null or empty until onCreate resolves it; later methods dereference it with !!, so
     * they must not run before a successful onCreate.
     */
    var recordId: String? = null

    @Inject
    @Singleton
    lateinit var resourceList: ArrayList<Int>

    /**
     * Upper bound on related items passed to the view, applied after invalid entries are dropped.
     */
    private val maxRelatedSize = 10
    /**
     * Index into idList; with a single-id launch it stays 0 and idList stays empty, so both swipe
     * checks return false.
     */
    private var idPosition = 0
    private var idList = ArrayList<String>()
    @JvmField
    var commentsPage = 1
    /**
     * List page URL whose page number createNextPageUrl increments; when empty, no further list
     * pages are requested.
     */
    private var newsPageUrl = ""
    private var newsPage = 1
    private val baseUrl = "body/full/"
    private val baseUrlRelated = "news/related/"
    private val baseUrlComments = "comments/"
    /**
     * Null until the first successful load, which is how onStarClicked refuses to star before a
     * body exists.
     */
    private var editedNewsBody: NewsBodyModel? = null
    /**
     * Image matches of the current body in order; each position is the index passed to showImage.
     */
    private val imageList = ArrayList<String>()

    init {
        // Fills resourceList; being lateinit, the field throws if read before this runs.
        App.getResourcesComponent(mContext).inject(this)
    }


    override fun onCreate(intent: Intent?) {
        intent ?: return
        if (intent.extras == null && intent.data == null) return

        // A recordId already set before onCreate takes precedence over anything in the intent.
        if (recordId.isNullOrEmpty()) {

            // The record is taken from idList at POS; a POS outside the list throws here.
            if (intent.hasExtra("IDS")) {
                idList = intent.extras!!.getStringArrayList("IDS")!!
                idPosition = intent.extras!!.getInt("POS")
                newsPageUrl = intent.extras!!.getString("URL") ?: ""
                recordId = idList[idPosition]

            } else if (intent.hasExtra("ID")) {
                recordId = intent.extras!!.getString("ID")

            } else {
                // Deep-link case: path segment 2 is the id, so a path of at most two segments
                // loads nothing. Example: segments [a, b, 123] give recordId "123".
                intent.data?.pathSegments ?: return
                if (intent.data!!.pathSegments.size <= 2) return
                recordId = intent.data!!.pathSegments[2]
            }
        }
        getNewsBody()
    }

    private fun getNewsBody() {

        // Without a dispatcher this runs on Dispatchers.Default, so the view callbacks below are
        // invoked off the main thread.
        GlobalScope.launch {

            val url = baseUrl + recordId!!

            when (val result = model.getNewsBody(url)) {

                is WebServiceResult.Success -> {
                    // A missing record id or body is treated the same as a network error.
                    if (result.data.record_id.isNullOrEmpty()) {
                        view.onFailure()
                        return@launch
                    }

                    if (result.data.body.isNullOrEmpty()) {
                        view.onFailure()
                        return@launch
                    }

                    App.countEvent("NEWS_SEEN", mapOf("id" to result.data.record_id))
                    // Must run before setupWebView, because it sets editedNewsBody and fills
                    // imageList, which are both passed to the view.
                    repairNewsBody(result.data)
                    view.setupWebView(editedNewsBody!!, imageList, Options.containsInFavs(editedNewsBody!!.record_id!!))
                    Options.putToSeenList(editedNewsBody!!.record_id!!)

                }

                else -> {
                    view.onFailure()
                }
            }
        }
    }


    /**
     * Returns the new starred state: true only when the record was just added, and false when it
     * was removed or no body has loaded yet.
     */
    override fun onStarClicked(): Boolean {

        if (editedNewsBody == null) {
            return false

        } else if (Options.containsInFavs(recordId!!)) {
            App.countEvent("news_detail_unstar")
            view.onUnStared()
            Options.removeFromFavs(recordId!!)
            return false

        } else {
            App.countEvent("news_detail_star")
            // Title and pdate come from the loaded body and the time is in milliseconds; a null
            // title or pdate throws here.
            val favModel = FavModel(recordId,
                    editedNewsBody!!.title!!,
                    editedNewsBody!!.pdate!!,
                    System.currentTimeMillis())

            view.onStared()
            view.showSnackBar()
            Options.putInFavs(favModel)
            return true
        }
    }

    // Advances the page number in the list URL, either as a "page=" query value or as the last path segment.
    private fun createNextPageUrl() {
        try
        {
            if (newsPageUrl.contains("page="))
            {
                // Takes the text after the last '='. Example: "list?page=3" gives 3 and becomes
                // "list?page=4". A non-numeric tail throws NumberFormatException, which is caught
                // below, and the URL is left unchanged.
                newsPage = newsPageUrl.split('=').last().toInt()
                newsPageUrl = newsPageUrl.replace("page=$newsPage", "page=${++newsPage}")

            } else if (newsPageUrl.contains("/")) {
                // Example: "news/list/3" becomes "news/list/4" by replacing everything after the
                // last slash.
                newsPage = newsPageUrl.split('/').last().toInt()
                newsPageUrl = StringBuilder(newsPageUrl).replace(newsPageUrl.lastIndexOf('/') + 1,newsPageUrl.length,(++newsPage).toString()).toString()
            }
        }catch (e: NumberFormatException){
            e.printStackTrace()
        }

    }


    override fun isReadyForGetNextNews(): Boolean {

        // True when at least one id follows. Example: with 5 ids, positions 0 to 3 can advance and
        // position 4 cannot.
        if (idPosition <= (idList.size - 2)) {
            commentsPage = 1
            recordId = idList[++idPosition]
            // The next page is requested only on landing on the last id, so new ids are appended
            // before the user swipes past the end.
            if (idPosition == idList.size - 1) {
                val hasNextPage = newsPageUrl.isNotEmpty()
                if (hasNextPage) {

                    // Reached the last loaded id: fetch the ids of the next list page without blocking;
                    // the list and its page URL change on the main thread, where swipes read them.
                    GlobalScope.launch(Dispatchers.Main) {
                        createNextPageUrl()
                        val result = model.getNextNewsIds(newsPageUrl)
                        when (result) {
                            is WebServiceResult.Success -> {
                                val ids = result.data
                                for (idModel in ids) {
                                    idList.add(idModel.record_id)
                                }
                            }
                            is WebServiceResult.Error -> {}
                        }
                    }

                }
            }
            return true

        } else {
            return false
        }
    }


    /**
     * Mirror of the next-news check without paging: it steps back one id while the position is
     * above 0.
     */
    override fun isReadyForGetPreviousNews(): Boolean {
        if (idPosition > 0) {
            commentsPage = 1
            recordId = idList[--idPosition]
            return true

        } else {
            return false
        }
    }

    /**
     * Loads whichever recordId the preceding swipe check set.
     */
    override fun getNextNews() {
        App.countEvent("NEWS_SWIPE_NEXT")
        getNewsBody()
    }

    override fun getPreviousNews() {
        App.countEvent("NEWS_SWIPE_PREVIOUS")
        getNewsBody()
    }

    override fun getRelatedList() {

        GlobalScope.launch {
            val url = baseUrlRelated + recordId!!
            when (val result = model.getRelatedList(url)) {

                is WebServiceResult.Success -> {
                    // A success with a null response body is reported as a failure, while an empty
                    // list is reported separately.
                    val relatedList = result.data.body()
                    if (relatedList != null) {

                        if (relatedList.isNotEmpty()) {

                            // The list is mutated in place. Example: 14 items with 2 lacking
                            // record_id or title leave 12, of which the first 10 reach the view.
                            relatedList.removeAll { it.record_id == null || it.title == null }
                            val list = relatedList.take(maxRelatedSize)
                            view.setupRelatedList(ArrayList(list))

                        } else {
                            view.relatedListIsEmpty()
                        }

                    } else {
                        view.onRelatedListFailed()
                    }
                }

                else -> {
                    view.onRelatedListFailed()
                }
            }
        }
    }

    override fun getComments(pageType: Int) {

        // Runs on the main thread, so commentsPage changes and view calls happen there.
        GlobalScope.launch(Dispatchers.Main) {
            // Any other page type keeps commentsPage and reloads the same page.
            if (pageType == Options.lazyLoad_firstPage) {
                commentsPage = 1
            } else if (pageType == Options.lazyLoad_nextPage) {
                commentsPage++
            }

            val url = getCommentsUrl(recordId!!, commentsPage)
            when (val result = model.getComments(url)) {

                is WebServiceResult.Success -> {
                    val comments = result.data
                    // An empty or null page, on any page number, still bumps the stored counter
                    // and may show the notification dialog.
                    if (comments == null || comments.isEmpty()) {
                        view.commentsIsEmpty()
                        val out: Int = Paper.book().read(Options.counter, 0)
                        Paper.book().write(Options.counter, out + 1)
                        if (Options.timeToShowNotificationDialog()) view.showNotificationDialog()
                        return@launch
                    }

                    // Flatten each comment and its replies into one list, marking the replies as children.
                    val commentListWithChilds = ArrayList<CommentsChildModel>()
                    for (comment in comments) {
                        if (comment.childs != null && comment.childs.isNotEmpty()) {
                            // The replies are copied before clearing, so they follow their parent
                            // directly while the parent itself carries none. Example: A with
                            // replies B and C becomes A, B, C.
                            val childs = ArrayList(comment.childs)
                            comment.childs.clear()
                            comment.isChild = false
                            commentListWithChilds.add(comment)
                            for (child in childs) {
                                child.isChild = true
                            }
                            commentListWithChilds.addAll(childs)
                        } else {
                            comment.isChild = false
                            commentListWithChilds.add(comment)
                        }
                    }

                    // Filtering after flattening also drops individual replies that lack an id or
                    // name, regardless of their parent.
                    commentListWithChilds.removeAll { it.comment_id == null || it.comment_name == null }

                    // Page 1 replaces the view's list and counts toward the stored counter; later
                    // pages append.
                    if (commentsPage == 1) {
                        val out: Int = Paper.book().read(Options.counter, 0)
                        Paper.book().write(Options.counter, out + 1)
                        view.setupCommentList(commentListWithChilds)
                        if (Options.timeToShowNotificationDialog()) view.showNotificationDialog()
                    } else {
                        view.updateCommentList(commentListWithChilds)
                    }
                }

                else -> view.onGetCommentsFailed()
            }
        }
    }

    override fun showSendCommentDialog(parentCommentName: String, parentCommentId: String?) {
        view.showSentCommentDialog(parentCommentName, parentCommentId)
    }

    // Replaces embedded videos with clickable player images and makes every image in the body clickable.
    private fun repairNewsBody(newsBodyModel: NewsBodyModel) {
        imageList.clear()
        val mp4VideoList = ArrayList(App.mp4Regex.findAll(newsBodyModel.body!!).toList())
        if (mp4VideoList.isNotEmpty()) {
            // Matches of App.sepehrRegex are removed from the body before the containers are
            // counted.
            val sepehrVideoList = ArrayList(App.sepehrRegex.findAll(newsBodyModel.body!!).toList())
            for (sepehr in sepehrVideoList) {
                newsBodyModel.body = newsBodyModel.body!!.replace(sepehr.value, "")
            }

            val imgContainerList = ArrayList(App.imgContainerRegex.findAll(newsBodyModel.body!!).toList())
            // Containers pair with mp4 matches by index. On a count mismatch the body is kept as
            // it is, with no video or image rewriting, and imageList stays empty.
            if (imgContainerList.size != mp4VideoList.size) {
                editedNewsBody = newsBodyModel
                return
            }

            val videoList = ArrayList<String>()
            for (video in mp4VideoList) {
                // The video match and the title are concatenated into the single escaped argument
                // of showVideo.
                videoList.add("<img src=\"file:///android_res/drawable/player_test.png\" onClick=\"showVideo('" + escapeJsString(video.value) + escapeJsString(newsBodyModel.title.toString()) + "')\" width=\"600\" height=\"426\"/>")
            }
            for (index in imgContainerList.indices) {
                // Each pass replaces one occurrence, pairing the nth container with the nth player
                // tag.
                newsBodyModel.body = newsBodyModel.body!!.replaceFirst(imgContainerList[index].value, videoList[index])
            }
        }


        // This local list shadows the field; its matched values are copied into the field below.
        val imageList = ArrayList(App.imageUrlRegex.findAll(newsBodyModel.body!!).toList())
        if (imageList.isNotEmpty()) {

            for (image in imageList) {
                this.imageList.add(image.value)
            }

            for (index in this.imageList.indices) {
                // The match plus its closing quote is the anchor, so the onClick attribute lands
                // right after the attribute value. Example: the first image gets
                // onClick="showImage('0')".
                newsBodyModel.body = newsBodyModel.body!!.replace(this.imageList[index] + "\"", this.imageList[index] + "\" onClick=\"showImage('" + index + "')\"")
            }
        }

        editedNewsBody = newsBodyModel
    }


    // Encodes text for a single-quoted JavaScript string inside a double-quoted HTML attribute.
    private fun escapeJsString(value: String): String {
        val out = StringBuilder(value.length)
        for (c in value) {
            when {
                c == '\\' -> out.append("\\\\")
                c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' ||
                        c.toInt() < 0x20 || c == '\u2028' || c == '\u2029' ->
                    out.append(String.format("\\u%04X", c.toInt()))
                else -> out.append(c)
            }
        }
        return out.toString()
    }

    /**
     * With no body loaded this returns the text "null", because toString is called on a null
     * value.
     */
    override fun getEditedNewsBody(): String = editedNewsBody?.body.toString()

    override fun addComment(name: String, msg: String, commentId: String?) {

        GlobalScope.launch {
            val url = baseUrlComments + recordId!!

            // Only the kind of result matters; its content is not read.
            when (model.addComment(url, name, msg, commentId)) {

                is WebServiceResult.Success -> view.sendCommentSuccessful()

                is WebServiceResult.Error -> view.sendCommentFailed()
            }
        }
    }

    /**
     * Example: record "42" and page 2 give "comments/42/2".
     */
    fun getCommentsUrl(recordId: String, page: Int): String {
        return baseUrlComments + recordId + "/" + page
    }



    override fun onPause() {
        ApiClient.cancelAllRequest()
    }
}
