package com.pridevia.news.dashboard

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.pridevia.news.data.ApiService
import com.pridevia.news.data.ListItem
import com.pridevia.news.data.model.NewsListItem
import com.pridevia.news.data.model.UrlData
import com.pridevia.news.helper.handleRequest

private const val VIEW_TYPE_DEFAULT = 100
private const val VIEW_TYPE_IMAGE = 101
private const val VIEW_TYPE_VIDEO = 102
private const val VIEW_TYPE_NONE = 200

class DashboardPagingSource(
    private val api: ApiService,
    private val urlData: UrlData,
    private val token: String?,
    private val showVideos: Boolean
) : PagingSource<Int, ListItem>() {
    /**
     * The API gets this cursor instead of the page number. It holds the regDate of the last item
     * of the latest non-empty page and lasts as long as this instance.
     */
    private var lastNewsDate: String? = null

    override fun getRefreshKey(state: PagingState<Int, ListItem>): Int? {
        // Returns the key of the page holding the anchor, taken from a neighbouring page's prevKey
        // + 1 or nextKey - 1. Pages carry no prevKey, so a nextKey of 3 gives 2.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListItem> {
        // Without a token no request is made, and an empty page with null keys ends loading in
        // both directions.
        if (token.isNullOrEmpty())
            return LoadResult.Page(emptyList(), null, null)

        val position = params.key ?: 1
        return try {
            val result = handleRequest {
                // the second parameter keeps its default value
                api.getMyList(token, take = urlData.take, lastDate = lastNewsDate)
            }
            if (result.isSuccess) {
                val response = result.getOrNull()
                val news = response?.obj ?: emptyList()
                if (news.isNotEmpty())
                    lastNewsDate = news.last().regDate
                // An empty reply leaves the cursor unchanged and gives a null nextKey, which stops
                // further appends. The cursor only moves to older items and a refresh starts again
                // at the newest, so no page comes before any page.
                LoadResult.Page(
                    prepareList(news),
                    prevKey = null,
                    nextKey = if (news.isNotEmpty()) position + 1 else null
                )
            } else
                LoadResult.Error(Exception("No Response"))
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private fun prepareList(list: List<NewsListItem>): List<ListItem> {
        val newList = arrayListOf<ListItem>()
        list.forEach {
            newList.add(
                ListItem(
                    when {
                        // Order matters here. A missing title wins over the video and thumbnail
                        // checks, and video is chosen only when showVideos is set.
                        it.title.isNullOrEmpty() -> VIEW_TYPE_NONE
                        showVideos && !it.video.isNullOrEmpty() -> VIEW_TYPE_VIDEO
                        it.largeThumbnail -> VIEW_TYPE_IMAGE
                        else -> VIEW_TYPE_DEFAULT
                    }, it
                )
            )
        }
        return newList
    }
}
