/*
 * Supplies the dashboard's paged news feed and its bookmark calls, each sending the token that the
 * injected function returns at call time. getNewsList builds a Pager whose factory makes a new
 * DashboardPagingSource whenever paging needs one. It keeps the newest source in
 * currentPagingSource so that invalidateNewsPagingSource can force a reload from the first page.
 */
package com.pridevia.news.dashboard

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.pridevia.news.data.ApiService
import com.pridevia.news.data.ListItem
import com.pridevia.news.data.PreferencesKeys
import com.pridevia.news.data.model.StatusMessage
import com.pridevia.news.data.model.UrlData
import com.pridevia.news.helper.handleRequest
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class DashboardRepository @Inject constructor(
    private val api: ApiService,
    @param:Named("token") val token: () -> String,
    internal val setting: DataStore<Preferences>
) {

    private var currentPagingSource: DashboardPagingSource? = null

    fun getNewsList(urlData: UrlData): Flow<PagingData<ListItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 15,
                prefetchDistance = 5
            ),
            pagingSourceFactory = {
                DashboardPagingSource(
                    api,
                    urlData,
                    token(),
                    runBlocking { setting.data.first()[PreferencesKeys.VIDEOS]?: false }
                ).also { currentPagingSource = it }
            }
        ).flow
    }

    fun invalidateNewsPagingSource() {
        // Does nothing until the flow from getNewsList has created a source.
        currentPagingSource?.invalidate()
    }

    suspend fun addBookmark(id: Int): Result<StatusMessage<Any>> {
        return handleRequest { api.addBookmark(token(), id) }
    }

    suspend fun removeBookmark(id: Int): Result<StatusMessage<Any>> {
        return handleRequest { api.deleteBookmark(token(), id) }
    }

}
