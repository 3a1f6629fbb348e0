/*
 * Decides at startup whether to fetch remote app data, then builds a Config for the UI either from
 * the response or from stored preferences. getAppData reads CONFIG_TO_UPDATE. With "none" it skips
 * the network and calls checkConfigs. Otherwise it calls the repository and writes order,
 * dashboard and tags to their DataStores as the mode selects. In "all" mode it also saves the
 * server's version and maintenance flags and emits Config directly. The remove methods clear
 * stored one-shot flags, so later checkConfigs runs report them as absent or false.
 */
package com.pridevia.news.loading

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridevia.news.data.MainRepository
import com.pridevia.news.data.PreferencesKeys.CONFIG_TO_UPDATE
import com.pridevia.news.data.PreferencesKeys.DEFAULT_TAG
import com.pridevia.news.data.PreferencesKeys.FORCE_UPDATE
import com.pridevia.news.data.PreferencesKeys.FORCE_UPDATE_MESSAGE
import com.pridevia.news.data.PreferencesKeys.LAST_CHANGES
import com.pridevia.news.data.PreferencesKeys.LAST_VERSION
import com.pridevia.news.data.PreferencesKeys.SERVER_IS_DOWN
import com.pridevia.news.data.PreferencesKeys.SERVER_IS_DOWN_MESSAGE
import com.pridevia.news.data.PreferencesKeys.SHOW_NOTIF_PERMISSION
import com.pridevia.news.data.model.Dashboard
import com.pridevia.news.data.model.HomeListOrder
import com.pridevia.news.data.model.HomeTags
import com.pridevia.news.helper.SimpleLoadingState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class LoadingVM @Inject constructor(
    private val repository: MainRepository,
    private val homeTags: DataStore<HomeTags>,
    private val setting: DataStore<Preferences>,
    private val homeListOrderDataStore: DataStore<HomeListOrder>,
    private val dashboard: DataStore<Dashboard>,
) : ViewModel() {

    /**
     * Starts at NONE. The "none" path jumps straight to SUCCESS without passing through LOADING.
     */
    private val _loadingState = MutableStateFlow(SimpleLoadingState.NONE)
    val loadingState = _loadingState.asStateFlow()

    /**
     * Stays null until getAppData emits on either path, and is left unchanged when the fetch
     * fails.
     */
    private val _config = MutableStateFlow<Config?>(null)
    val config = _config.asStateFlow()

    private val _recreate = MutableStateFlow(false)
    val recreate = _recreate.asStateFlow()

    /**
     * Blocks the caller until the first settings snapshot is read, and falls back to the literal
     * tag when DEFAULT_TAG was never stored.
     */
    fun getDefaultPage() = runBlocking {
        setting.data.first()[DEFAULT_TAG] ?: "اخبار روز"
    }

    fun clean() {
        // The reset runs on viewModelScope, so it may land after clean has returned.
        viewModelScope.launch {
            _recreate.emit(false)
        }
    }

    fun getAppData() {
        runBlocking {
            // A missing key counts as "all", so the first launch fetches and stores everything. A
            // value other than the four handled ones still fetches, writes no store and ends in
            // checkConfigs.
            val updateState = setting.data.first()[CONFIG_TO_UPDATE] ?: "all"
            if (updateState == "none") {
                checkConfigs()
            } else {
                _loadingState.emit(SimpleLoadingState.LOADING)

                val response = repository.getAppData().getOrElse {
                    _loadingState.emit(SimpleLoadingState.FAILURE)
                    return@runBlocking
                }

                response.let { config ->
                    if (updateState == "all" || updateState == "order") {
                        homeListOrderDataStore.updateData { config.homeListOrder }
                        // Each matching block sets the key back to "none", so the next launch
                        // reads from cache. In "all" mode the same value is written three times.
                        setting.edit { it[CONFIG_TO_UPDATE] = "none" }
                    }

                    if (updateState == "all" || updateState == "dashboard") {
                        dashboard.updateData { Dashboard(config.dashboard) }
                        setting.edit { it[CONFIG_TO_UPDATE] = "none" }
                    }

                    if (updateState == "all" || updateState == "tags") {
                        homeTags.updateData { HomeTags(config.homeTags) }
                        setting.edit { it[CONFIG_TO_UPDATE] = "none" }
                    }

                    // Partial modes refresh only stored content, so update and maintenance flags
                    // come from earlier saved values.
                    if (updateState != "all") {
                        checkConfigs()
                    } else {
                        val serverVersion = config.configs.appVersion
                        val forceUpdate = config.configs.forceUpdate
                        val forceUpdateMessage = config.configs.forceUpdateMessage
                        val serverIsDown = config.configs.inMaintenance
                        val serverIsDownMessage = config.configs.maintenanceMessage

                        // Persisting these lets later "none" launches rebuild an equivalent Config
                        // offline in checkConfigs.
                        setting.edit {
                            it[LAST_VERSION] = serverVersion
                            it[FORCE_UPDATE] = forceUpdate
                            it[FORCE_UPDATE_MESSAGE] = forceUpdateMessage
                            it[SERVER_IS_DOWN] = serverIsDown
                            it[SERVER_IS_DOWN_MESSAGE] = serverIsDownMessage
                        }

                        // This path ignores stored keys and fixes lastChanges to null and
                        // showNotificationPermission to true. With appVersion 530 and forceUpdate
                        // true, both flags come out true; with 523, both are false.
                        _config.emit(
                            Config(
                            // 523 is this build's version code
                            softUpdate = serverVersion > 523,
                            forceUpdate = forceUpdate && serverVersion > 523,
                            forceUpdateMessage = forceUpdateMessage,
                            serverIsDown = serverIsDown,
                            serverIsDownMessage = serverIsDownMessage,
                            lastChanges = null,
                            showNotificationPermission = true,
                            showRateDialog = false
                        ))
                    }
                }
            }
            _loadingState.emit(SimpleLoadingState.SUCCESS)
        }
    }

    /**
     * Both producers set forceUpdate only when softUpdate is also true.
     */
    data class Config(
        val softUpdate: Boolean,
        val forceUpdate: Boolean,
        val forceUpdateMessage: String?,
        val serverIsDown: Boolean,
        val serverIsDownMessage: String?,
        val lastChanges: Set<String>?,
        val showNotificationPermission: Boolean,
        val showRateDialog: Boolean
    )

    private suspend fun checkConfigs() {
        val settingData = setting.data.first()

        /**
         * A missing LAST_VERSION defaults to 523, which yields softUpdate false.
         */
        val serverVersion = settingData[LAST_VERSION] ?: 523
        val forceUpdate = settingData[FORCE_UPDATE] ?: false
        val forceUpdateMessage = settingData[FORCE_UPDATE_MESSAGE]
        val serverIsDown = settingData[SERVER_IS_DOWN] ?: false
        val serverIsDownMessage = settingData[SERVER_IS_DOWN_MESSAGE]
        val lastChanges = settingData[LAST_CHANGES]
        val showNotificationPermission = settingData[SHOW_NOTIF_PERMISSION] ?: false

        // 523 is this build's version code
        val softUpdate = serverVersion > 523
        /**
         * Clears a stale stored force flag, for example a stored version of 523 with FORCE_UPDATE
         * true writes false. The emitted value still uses the local forceUpdate, but the AND with
         * softUpdate makes it false anyway.
         */
        if (!softUpdate && forceUpdate) {
            setting.edit { it[FORCE_UPDATE] = false }
        }

        _config.emit(
            Config(
            softUpdate = softUpdate,
            forceUpdate = forceUpdate && softUpdate,
            forceUpdateMessage = forceUpdateMessage,
            serverIsDown = serverIsDown,
            serverIsDownMessage = serverIsDownMessage,
            lastChanges = lastChanges,
            showNotificationPermission = showNotificationPermission,
            showRateDialog = false
        ))
    }

    /**
     * Blocks until the edit is written. Later checkConfigs runs then emit lastChanges as null.
     */
    fun removeLastChanges() {
        runBlocking {
            setting.edit {
                it.remove(LAST_CHANGES)
            }
        }
    }

    /**
     * A missing key reads as false in checkConfigs, so "none" launches stop requesting the prompt.
     * The "all" path still emits true.
     */
    fun removeShowNotificationPermission() {
        runBlocking {
            setting.edit {
                it.remove(SHOW_NOTIF_PERMISSION)
            }
        }
    }
}
