/*
 * Supplies app-wide objects to Hilt: a Preferences DataStore in the file "setting", a Dashboard
 * DataStore kept as JSON through DashboardSerializer, and three lambdas. The lambdas are evaluated
 * on each call, so holders see the current token, sign-in state and font size without being
 * injected again.
 */
package com.pridevia.news.main

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.gson.Gson
import com.pridevia.news.Options
import com.pridevia.news.data.model.Dashboard
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Named
import javax.inject.Singleton

/** The settings, the stored dashboard tiles and the signed-in user's values. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideSetting(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("setting") }

    @Provides
    @Singleton
    fun provideDashboard(@ApplicationContext context: Context): DataStore<Dashboard> =
        DataStoreFactory.create(DashboardSerializer) { context.dataStoreFile("dashboard.json") }

    @Provides
    @Named("token")
    fun provideToken(login: LoginRepository): () -> String = login::token

    @Provides
    @Named("login")
    fun provideIsLogin(login: LoginRepository): () -> Boolean = { login.token().isNotEmpty() }

    @Provides
    @Named("font")
    fun provideFontSize(): () -> Float = { Options.getFontSize() }
}

/** DataStore<Dashboard> as JSON. */
object DashboardSerializer : Serializer<Dashboard> {
    override val defaultValue = Dashboard()

    /**
     * Gson returns null for an empty file, which falls back to defaultValue. reader() decodes
     * UTF-8, which matches toByteArray() in writeTo.
     */
    override suspend fun readFrom(input: InputStream): Dashboard =
        Gson().fromJson(input.reader(), Dashboard::class.java) ?: defaultValue

    override suspend fun writeTo(t: Dashboard, output: OutputStream) {
        output.write(Gson().toJson(t).toByteArray())
    }
}
