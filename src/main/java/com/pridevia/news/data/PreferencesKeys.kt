/*
 * Typed DataStore Preferences keys, three boolean settings and the token string, shared so every
 * read and write uses one name and type.
 */
package com.pridevia.news.data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferencesKeys {
    val VIDEOS = booleanPreferencesKey("videos")
    val SHOW_IMAGES_LIST = booleanPreferencesKey("show_images_list")
    val AUTO_DOWNLOAD = booleanPreferencesKey("auto_download")
    val TOKEN = stringPreferencesKey("token")
}
