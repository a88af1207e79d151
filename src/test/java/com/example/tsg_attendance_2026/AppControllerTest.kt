/*
 * Checks AppController's Volley queue against the shared test server. The application Robolectric
 * builds must be the AppController instance. A request added without a tag gets AppController.TAG
 * and its reply, and a request cancelled by its own tag right after queueing delivers neither
 * success nor error.
 */
package com.example.tsg_attendance_2026

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppControllerTest {

    @Test
    fun queuedRequestsReachTheServerAndCancelledOnesAreNotDelivered() {
        TestServer.serve("ping" to json("pong"), "late" to json("late"))
        val app = RuntimeEnvironment.getApplication() as AppController
        assertSame(app, AppController.instance)
        val url = TestServer.server.url("/ping").toString()

        var cancelledDelivered = false
        val cancelled = StringRequest(Request.Method.GET, TestServer.server.url("/late").toString(),
            { cancelledDelivered = true }, { cancelledDelivered = true })
        // The cancel follows the add at once, before the queue can deliver, so neither listener of
        // this request should run.
        app.addToRequestQueue(cancelled, "later")
        app.cancelPendingRequests("later")

        var reply: String? = null
        val request = StringRequest(Request.Method.GET, url, { reply = it }, { reply = it.toString() })
        app.addToRequestQueue(request)
        waitFor { reply != null }

        assertEquals("pong", reply)
        // A request added with no tag is given AppController.TAG.
        assertEquals(AppController.TAG, request.tag)
        assertEquals("later", cancelled.tag)
        assertFalse(cancelledDelivered)
    }
}
