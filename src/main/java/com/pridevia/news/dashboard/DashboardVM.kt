/*
 * Backs the news dashboard screen with a paged news list, stored top items, list settings and
 * bookmark toggling. Bookmark changes go to DashboardRepository first, and
 * BookmarkAndSeenRepository is updated only when that call succeeds. Each outcome is published on
 * the bookmarking flow, tagged with the list position. onRefresh reloads the list by invalidating
 * the paging source.
 */
package com.pridevia.news.dashboard

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import com.pridevia.news.bookmarks.BookmarkAndSeenRepository
import com.pridevia.news.data.ListItem
import com.pridevia.news.data.PreferencesKeys
import com.pridevia.news.data.model.Dashboard
import com.pridevia.news.data.model.MDashboard
import com.pridevia.news.data.model.UrlData
import com.pridevia.news.helper.SimpleLoadingState
import com.pridevia.news.helper.clearPair
import com.pridevia.news.helper.isLollipopPlus
import com.pridevia.news.helper.isNewApi
import com.pridevia.news.main.BaseVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * View type of the header item that newsList puts ahead of the news items; that item carries null
 * news.
 */
private const val HEADER_ITEM_TYPE = 103

@HiltViewModel
class DashboardVM @Inject constructor(
    private val repository: DashboardRepository,
    private val dashboardDataStore: DataStore<Dashboard>,
    @Named("font") fontSize: () -> Float,
    @Named("login") val isLogin: () -> Boolean,
    private val setting: DataStore<Preferences>,
    private val bookmarkAndSeenRepository: BookmarkAndSeenRepository
) : BaseVM(fontSize) {
    /**
     * Only its initial default value feeds newsList, so the list keeps that filter for its whole
     * life.
     */
    private val urlData = MutableStateFlow(UrlData())
    /**
     * The filter is read once here, so later changes to urlData do not rebuild this pager.
     * cachedIn keeps loaded pages for the life of the view model. Index 0 is an item without news,
     * whose place DashboardAdapter gives to its header.
     */
    val newsList: Flow<PagingData<ListItem>> = repository.getNewsList(urlData.value)
        .map { it.insertHeaderItem(item = ListItem(HEADER_ITEM_TYPE, null)) }.cachedIn(viewModelScope)

    fun isBookmarked(newsId: Int) = bookmarkAndSeenRepository.isBookmarked(newsId)

    fun isSeen(newsId: Int) = bookmarkAndSeenRepository.isSeen(newsId)

    /**
     * Suspends the calling thread until DataStore delivers its first Dashboard, then returns that
     * snapshot's list.
     */
    fun getTops(): List<MDashboard> = runBlocking {
        dashboardDataStore.data.first().list
    }

    fun hasImagesInList(): Boolean = runBlocking {
        // The API-level fallback applies only when the key was never stored; a stored false is
        // still returned as false.
        setting.data.first()[PreferencesKeys.SHOW_IMAGES_LIST] ?: isLollipopPlus()
    }

    fun isAutoDownload(): Boolean = runBlocking {
        // Same pattern as hasImagesInList: the stored value wins, and isNewApi() is used only when
        // the key is absent.
        setting.data.first()[PreferencesKeys.AUTO_DOWNLOAD] ?: isNewApi()
    }

    /**
     * The Boolean records whether the request was an add (true) or a remove (false), so observers
     * can tell the two apart.
     */
    private val _bookmarking = MutableStateFlow(SimpleLoadingState.NONE to false)
    val bookmarking: StateFlow<Pair<SimpleLoadingState, Boolean>> = _bookmarking.asStateFlow()
    fun onBookmarking(id: Int, position: Int, bookmarking: Boolean) {
        viewModelScope.launch {
            val resultBookmarking =
                if (bookmarking) repository.addBookmark(id) else repository.removeBookmark(id)

            // The local bookmark set changes only after the server accepts; on failure it is left
            // untouched.
            resultBookmarking.onSuccess { status ->
                if (bookmarking)
                    bookmarkAndSeenRepository.addBookmark(id)
                else
                    bookmarkAndSeenRepository.removeBookmark(id)

                _bookmarking.emit(
                    SimpleLoadingState.SUCCESS.apply { affectedPosition = position } to bookmarking
                )
                // StateFlow keeps only its latest value, so the pause gives collectors a chance to
                // see SUCCESS before NONE replaces it.
                delay(100)
                _bookmarking.emit(
                    SimpleLoadingState.NONE.apply {
                        affectedPosition = position
                        this.message = status.message
                    } to bookmarking
                )
            }.onFailure { failure ->
                _bookmarking.emit(
                    SimpleLoadingState.FAILURE.apply {
                        affectedPosition = position
                        message = failure.message
                    } to bookmarking
                )
                // Same pause as on success, so FAILURE is observable before the state returns to
                // NONE with the error message.
                delay(100)
                _bookmarking.emit(
                    SimpleLoadingState.NONE.apply {
                        affectedPosition = position
                        this.message = failure.message
                    } to bookmarking
                )
            }
        }
    }

    fun onRefresh() {
        // Blocks the caller until invalidation returns; the pager then reloads from a fresh paging
        // source.
        runBlocking {
            repository.invalidateNewsPagingSource()
        }
    }

    fun onPause() {
        clearPair(_bookmarking)
    }
}
