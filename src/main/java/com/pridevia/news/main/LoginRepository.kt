/*
 * Stand-in for the sign-in service of the Hilt version (phone number and code): login() gives
 * this device a new random token, kept in the settings; the stand-in server accepts any non-empty
 * token.
 */
package com.pridevia.news.main

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.pridevia.news.data.PreferencesKeys
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Keeps sign-in state in the settings DataStore under TOKEN. token() blocks the calling thread
 * with runBlocking until the first stored value is read, and returns "" when the key is absent.
 */
class LoginRepository(private val setting: DataStore<Preferences>) {
    /** The signed-in user's token, empty when signed out. */
    fun token(): String = runBlocking { setting.data.first()[PreferencesKeys.TOKEN] } ?: ""

    suspend fun login() {
        // Each call replaces the stored token with a new random UUID string. Afterwards token() is
        // non-empty and the @Named("login") check is true.
        setting.edit { it[PreferencesKeys.TOKEN] = UUID.randomUUID().toString() }
    }
}
