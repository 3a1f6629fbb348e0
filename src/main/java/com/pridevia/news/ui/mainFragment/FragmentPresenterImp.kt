/*
 * Loads paged news lists for one category fragment and pushes them to FragmentView. onGetArguments
 * must run first, since it sets the category model that URL building and isHomeTab read. Each
 * getNewsList call launches a coroutine that resets or advances the page counter, builds a search
 * or sorted-list URL, awaits the model, drops incomplete items and then either replaces the shown
 * list (page 1) or appends to it. The shared lastPdate carries the last shown item's publish time
 * between loads so that later pages skip items already shown.
 */
package com.pridevia.news.ui.mainFragment

import android.os.Bundle
import com.pridevia.news.Options
import com.pridevia.news.data.WebServiceResult
import com.pridevia.news.data.model.IrCatsMainModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FragmentPresenterImp(val view: FragmentView, val model: FragmentModel) : FragmentPresenter
{
    private var query: String = ""
    private lateinit var catModel: IrCatsMainModel
    private var page: Int = 1
    private lateinit var firstPdate: Date
    private lateinit var lastPdate: Date
    private val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)

    override fun onGetArguments(arguments: Bundle?)
    {
        if (arguments == null) return

        // A missing or differently typed CAT_MODEL leaves catModel unset, and any later load or
        // isHomeTab then throws.
        if (arguments.get("CAT_MODEL") is IrCatsMainModel)
            catModel = arguments.get("CAT_MODEL") as IrCatsMainModel

        query = arguments.getString("query") ?: ""
    }

    override fun getNewsList(page_type: Int, sortType: Options.SortType)
    {
        GlobalScope.launch {
            // firstPage resets to 1 and nextPage advances by one; any other type reloads the
            // current page.
            if (page_type == Options.lazyLoad_firstPage) page = 1
            else if (page_type == Options.lazyLoad_nextPage) ++page
            // A refresh may reset the shared page while this request runs; its answer keeps its own.
            val page = this@FragmentPresenterImp.page

            // A non-empty search query takes precedence, and sortType then only shapes the plain
            // list URL.
            val url = if (query.isNotEmpty())
                Options.getSearchListUrl(query, catModel.id, page)
            else
                Options.getNewsListUrl(sortType, catModel.id, page)

            val result = model.getNewsList(url, sortType)
            if (result is WebServiceResult.Success)
            {
                if (result.data.body() != null)
                {
                    // Items lacking record_id or title are removed in place, so the !! on
                    // record_id below cannot fail.
                    result.data.body()!!.removeAll { t -> t.record_id == null || t.title == null }

                    val newsIdList = ArrayList<String>()
                    for (model in result.data.body()!!)
                        newsIdList.add(model.record_id!!)

                    // A page left empty by filtering still reaches the view, as a fresh list on
                    // page 1 or an empty append otherwise, and lastPdate is not touched.
                    if (result.data.body()!!.isNullOrEmpty())
                    {
                        if (page == 1)
                        {
                            view.setNewsList(
                                result.data.body()!!,
                                newsIdList,
                                catModel.hasSlider!!,
                                catModel.hasCentralBanner,
                                sortType,
                                url,
                                catModel.id
                            )
                        }
                        else view.updateNewsList(result.data.body()!!, newsIdList, url)
                    }
                    else
                    {
                        //response was served from the cache
                        if (result.data.raw().cacheResponse() != null)
                        {
                            view.isFromCache()

                        }
                        if (page == 1)
                        {
                            // The last item's pdate becomes the cutoff that later pages are
                            // compared against.
                            lastPdate = getCalendar(result.data.body()!!.last().pdate)
                            view.setNewsList(
                                result.data.body()!!,
                                newsIdList,
                                catModel.hasSlider!!,
                                catModel.hasCentralBanner,
                                sortType,
                                url,
                                catModel.id
                            )
                        }
                        else
                        {
                            // drop items not older than the last item already shown
                            firstPdate = getCalendar(result.data.body()!!.first().pdate)
                            // Leading items whose pdate is at or after lastPdate are removed
                            // together with their ids; with lastPdate T and a page timed T, T,
                            // then earlier than T, the first two go and the third stays. The loop
                            // also ends once the page is empty.
                            while (true)
                            {
                                if (firstPdate.after(lastPdate) || firstPdate.equals(lastPdate))
                                {
                                    result.data.body()!!.removeAt(0)
                                    newsIdList.removeAt(0)
                                    if (result.data.body()!!.isNullOrEmpty()) break
                                    firstPdate = getCalendar(result.data.body()!!.first().pdate)
                                }
                                else break
                            }
                            // A page emptied by the loop leaves lastPdate as it was.
                            if (!result.data.body()!!.isNullOrEmpty())
                                lastPdate = getCalendar(result.data.body()!!.last().pdate)
                            view.updateNewsList(result.data.body()!!, newsIdList, url)
                        }

                    }
                }
                else
                {
                    // A Success with a null body is reported just like an Error.
                    view.getNewsListFailed()
                }
            }
            else
            {
                view.getNewsListFailed()
            }
        }
    }

    override fun isHomeTab(): Boolean
    {
        return catModel.id == "20"
    }

    internal fun getCalendar(pdate: String): Date
    {

        // Throws ParseException if pdate does not match the format. Loads of the list may parse
        // at once on background threads, and SimpleDateFormat is not thread-safe.
        return synchronized(dateFormat) { dateFormat.parse(pdate)!! }
    }
}
