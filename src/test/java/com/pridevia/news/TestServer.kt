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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}
