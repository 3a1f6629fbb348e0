/*
 * Loads search results a page at a time on a background coroutine and passes them to the view. A
 * page counter kept between calls is reset or advanced for each request. It is then built into a
 * relative search URL together with the encoded keyword and the category. The model fetches that
 * URL, and the outcome goes to one of the view's four callbacks. A first page replaces the shown
 * list, and later pages are appended to it.
 */
package com.pridevia.news.ui.search

import android.net.Uri
import com.pridevia.news.Options
import com.pridevia.news.data.WebServiceResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchPresenterImp(val view: SearchView, val model: SearchModel) : SearchPresenter {

    /**
     * Shared by every call. A pageType that matches neither constant leaves it unchanged, so the
     * same page is fetched again.
     */
    private var page = 1

    override fun getNewsList(pageType: Int, keyword: String, catId: String) {
        GlobalScope.launch {
            // 0 restarts from the first page, 1 loads the next one
            when (pageType) {
                Options.lazyLoad_firstPage -> {
                    page = 1
                }

                Options.lazyLoad_nextPage -> {
                    page += 1
                }

                else -> {

                }
            }
            // Encoding keeps spaces and reserved characters inside the keyword's path segment.
            val url = getSearchListUrl(Uri.encode(keyword), catId, page)
            val newsResult =
                model.getNewsList(url)

            when (newsResult) {
                is WebServiceResult.Success -> {

                    val newsList = newsResult.data.body()
                    if (newsList != null) {
                        if (newsList.isEmpty()) {
                            // An empty first page means nothing matched. An empty later page, such
                            // as page 3 returning [], is passed on and appends nothing.
                            if (page == 1) {
                                view.notFound()
                            } else {
                                view.updateNewsList(newsList)
                            }
                        } else {
                            // drop items without an id or a title
                            newsList.removeAll { it.record_id == null || it.title == null }
                            // Filtering runs after the emptiness check. So a first page whose
                            // items all lack an id or title reaches setNewsList as an empty list,
                            // not notFound.
                            if (page == 1) {
                                view.setNewsList(newsList, catId)
                            } else {
                                view.updateNewsList(newsList)
                            }
                        }

                    } else {
                        // A successful response with a null body is treated as a failure.
                        view.getNewsListFailed()
                    }

                }
                else -> view.getNewsListFailed()
            }
        }
    }

    /**
     * Categories "23" and "20" become service ids with cat_id=0, and any other category goes under
     * service 20. For example, catId "7" and page 2 give
     * "search/<keyword>?service_id=20&cat_id=7&page=2".
     */
    private fun getSearchListUrl(keyword: String, catId: String, page: Int): String {
        return when (catId) {
            "23" -> "search/" + keyword + "?service_id=23&cat_id=0&page=" + page
            "20" -> "search/" + keyword + "?service_id=20&cat_id=0&page=" + page
            else -> "search/" + keyword + "?service_id=20&cat_id=" + catId + "&page=" + page
        }
    }

}
