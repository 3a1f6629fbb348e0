/*
 * Holds one NewsStubServer, started lazily at first use, and the looper helpers the Robolectric
 * tests here share. use() points ApiClient back at it, also after a test has aimed ApiClient at a
 * failing address.
 */
package com.pridevia.news

import android.os.Looper
import com.pridevia.news.data.ApiClient
import com.pridevia.stub.NewsStubServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The stand-in news server, started once for all tests; ApiClient is pointed at it. */
object TestServer {
    val server: NewsStubServer by lazy { NewsStubServer.start(0) }

    fun use(): NewsStubServer {
        ApiClient.baseUrl = server.baseUrl()
        return server
    }
}

/** Runs the main looper (and its clock) until [condition] holds; fails after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 30000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        // Each pass moves the main looper's clock 50 ms and runs what is due. The short real sleep
        // gives background threads, such as HTTP calls, time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/**
 * Waits for the HTTP calls a test left running and runs the answers they post, so that none lands
 * in the start of the next test.
 */
fun settleCalls() {
    // The static httpClient is read by reflection; when it is null, no call was made and there is
    // nothing to wait for.
    val client = ApiClient::class.java.getDeclaredField("httpClient").apply { isAccessible = true }.get(null) as okhttp3.OkHttpClient?
    waitUntil { client == null || client.dispatcher().runningCallsCount() == 0 }
    shadowOf(Looper.getMainLooper()).idle()
}
