/*
 * Builds and caches the HTTP stack shared by the app. okHttp creates the single OkHttpClient once,
 * and getClient wraps it in a Retrofit ApiInterface that is reused until baseUrl changes.
 * offlineCacheInterceptor makes failed GETs fall back to the disk cache and marks only those
 * answers as cached, which the list presenters use for their offline notice. The methods that
 * touch the client, the service and the banner call are synchronized, so concurrent callers from
 * coroutine threads get the same instances.
 */
package com.pridevia.news.data

import android.os.Handler
import android.os.Looper
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.pridevia.news.App
import com.pridevia.news.data.model.BannerModel
import com.pridevia.news.main.LoginRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * Retrofit client of the MVP code. One OkHttp client (with a disk cache) is kept for the process,
 * so cancelAllRequest reaches every call; the Retrofit service is rebuilt when baseUrl changes.
 * Also the Hilt module of the Hilt version's API service and sign-in.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiClient {

    /**
     * 10 MiB of disk for the HTTP response cache.
     */
    private const val CACHE_SIZE = 10L * 1024 * 1024

    /** The API server; the system property `news.api.url` (tests, the run command) overrides it. */
    @Volatile
    var baseUrl: String = withSlash(System.getProperty("news.api.url") ?: "http://api.news-site.example/")
        set(value) {
            // Only the stored value changes; getClient notices the new URL on its next call and
            // builds a new service then.
            field = withSlash(value)
        }

    /**
     * Read and written only inside synchronized methods, together with the other cached fields
     * below.
     */
    private var service: ApiInterface? = null
    private var serviceBaseUrl: String? = null
    private var bannerCall: Call<BannerModel?>? = null
    private var httpClient: OkHttpClient? = null

    /**
     * When the network fails, a GET is answered from the cache if it holds the URL. Only such an
     * answer has raw().cacheResponse() set, which the list screens show as the offline notice.
     */
    private val offlineCacheInterceptor = Interceptor { chain ->
        val request = chain.request()
        try {
            // Clearing cacheResponse on answers that reached the network keeps the cached flag off
            // even for cache-validated answers, so it marks only the fallback below.
            chain.proceed(request).newBuilder().cacheResponse(null).build()
        } catch (e: IOException) {
            // Only GETs fall back; a POST or a call the user cancelled fails with the original
            // error.
            if (request.method() != "GET" || chain.call().isCanceled) throw e
            val cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
            // 504 is OkHttp's answer for "only-if-cached" with nothing cached.
            if (cached.code() == 504) {
                // The 504 answer is closed before the original error is thrown again, so its
                // resources are released.
                cached.close()
                throw e
            }
            cached
        }
    }

    @Synchronized
    private fun okHttp(): OkHttpClient {
        // Built on the first call and kept for the process, so every service shares the cache
        // directory, the timeouts and one dispatcher.
        return httpClient ?: OkHttpClient.Builder()
            .cache(Cache(File(App.getContext().cacheDir, "http"), CACHE_SIZE))
            .addInterceptor(offlineCacheInterceptor)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
            .also { httpClient = it }
    }

    @Synchronized
    fun getClient(): ApiInterface {
        val url = baseUrl
        val current = service
        // The existing service is reused only if it was built for the same base URL; otherwise a
        // new one is built on the same OkHttp client.
        if (current != null && serviceBaseUrl == url) return current
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttp())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            // enqueue() callbacks run on the main thread, as Retrofit does on a device.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiInterface::class.java)
            .also {
                service = it
                serviceBaseUrl = url
                // The shared banner call belonged to the old service and base URL, so it is
                // dropped and rebuilt on the next getBottomBannerCall.
                bannerCall = null
            }
    }

    /** A shared call; callers enqueue a clone() of it on each tick. */
    @Synchronized
    fun getBottomBannerCall(): Call<BannerModel?>? {
        val api = getClient()
        // Built once per service; because a Retrofit Call can run only once, each use must clone
        // it.
        return bannerCall ?: api.getBottomBanner().also { bannerCall = it }
    }

    /** The Hilt version's service, on the same client and base URL. */
    @Provides
    @Singleton
    fun provideApiService(): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttp())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    @Provides
    @Singleton
    fun provideLoginRepository(setting: DataStore<Preferences>): LoginRepository = LoginRepository(setting)

    /** Retrofit resolves relative paths against a base URL only when it ends with "/". */
    private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"

    /** Cancels every queued and running call of the client. */
    @Synchronized
    fun cancelAllRequest() {
        // Before the first okHttp call no client exists, and nothing is cancelled.
        httpClient?.dispatcher()?.cancelAll()
    }
}
