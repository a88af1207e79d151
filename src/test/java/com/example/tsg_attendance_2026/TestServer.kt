package com.example.tsg_attendance_2026

import android.os.Looper
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf

/**
 * One MockWebServer for the whole run, as the app's URLs are read once, when their classes load.
 * Each test says what every endpoint (the last part of the path) answers.
 */
object TestServer {
    val server = MockWebServer().apply { start() }
    private val passedOver = mutableListOf<RecordedRequest>()

    fun serve(vararg replies: Pair<String, MockResponse>) {
        System.setProperty("attendance.server", server.url("").toString().removeSuffix("/"))
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) Unit  // forget earlier tests' requests
        passedOver.clear()
        val byName = replies.toMap()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                byName[request.path!!.substringAfterLast('/')] ?: MockResponse().setResponseCode(404)
        }
    }

    /** The next request to this endpoint; requests to others are kept for their own take. */
    fun take(name: String): RecordedRequest {
        passedOver.firstOrNull { it.path!!.endsWith("/$name") }?.let { passedOver.remove(it); return it }
        while (true) {
            val request = server.takeRequest(10, TimeUnit.SECONDS) ?: error("no request to $name")
            if (request.path!!.endsWith("/$name")) return request
            passedOver.add(request)
        }
    }
}

fun json(body: String) = MockResponse().setBody(body)

fun RecordedRequest.form(): Map<String, String> = body.readUtf8().split("&").filter { it.isNotEmpty() }.associate {
    val (key, value) = it.split("=", limit = 2)
    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
}

/** Runs the main looper until the condition holds, as replies arrive from other threads. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))  // the clock goes on, for delayed posts
    }
}
