/*
 * Drives LoginActivity's form against TestServer. A successful reply must open MainActivity with
 * the user's fields as extras and clear the username. A failed reply, a malformed reply or a
 * dropped connection must toast, clear the password, hide the loader and open nothing. A blank
 * form is refused on the spot without any request.
 */
package com.example.tsg_attendance_2026

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Each call builds a fresh activity, fills both fields and clicks the button; the reply comes
     * asynchronously, so callers go on with TestServer.take or waitFor.
     */
    private fun signIn(username: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.requireViewById<EditText>(R.id.txtun).setText(username)
        activity.requireViewById<EditText>(R.id.txtpw).setText(password)
        activity.requireViewById<Button>(R.id.btn).performClick()
        return activity
    }

    private fun LoginActivity.text(id: Int) = requireViewById<EditText>(id).text.toString()

    @Test
    fun signInSendsTheFormAndOpensMainActivityWithTheUser() {
        TestServer.serve("login.php" to json("""{"success":"1","message":"Welcome","username":"1001",
            "name":"Budi","proj":"P1","area":"Jakarta","subarea":"Selatan"}"""))
        // The spaces around the username check that it is trimmed, since the form must carry
        // "1001".
        val activity = signIn(" 1001 ", "rahasia")

        val form = TestServer.take("login.php").form()
        assertEquals("1001", form["Username"])
        assertEquals("rahasia", form["Password"])
        assertEquals("1.0", form["Version"])
        // Only the prefix is checked, as the device values differ between environments.
        assertTrue(form["Device"]!!.startsWith("{Manufacturer="))
        assertTrue(form.containsKey("Ipaddr"))

        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf("1001", "Budi", "P1", "Jakarta", "Selatan"),
            listOf("Nik", "Username", "Proj", "Area", "Subarea").map { intent.getStringExtra(it) })
        assertEquals("Success login : Welcome", ShadowToast.getTextOfLatestToast())
        assertEquals("", activity.text(R.id.txtun))
    }

    @Test
    fun failedSignInsToastClearTheFormAndOpenNothing() {
        // Three failures: success "0", success "1" with the user fields missing so parsing throws,
        // and a connection dropped after the request.
        val cases = listOf(
            json("""{"success":"0","message":"no","username":"","name":"","proj":"","area":"","subarea":""}""")
                to "Login Failed : ",
            json("""{"success":"1","message":"Welcome"}""") to "Error in 66 : org.json.JSONException",
            json("").setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST) to "Error : ")
        for ((reply, toast) in cases) {
            TestServer.serve("login.php" to reply)
            ShadowToast.reset()
            val activity = signIn("1001", "wrong")
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            // startsWith because the rest of each message varies; the full text is passed as the
            // failure message.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(toast))
            assertEquals("", activity.text(R.id.txtpw))
            assertEquals(View.GONE, activity.requireViewById<ProgressBar>(R.id.loading).visibility)
            assertEquals(null, shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun emptyFormAsksForBothFieldsAndSendsNothing() {
        TestServer.serve()
        val before = TestServer.server.requestCount
        // A password of one space counts as empty, and each prompt is written into its field's
        // text.
        val activity = signIn("", " ")
        assertEquals("Please Enter Username", activity.text(R.id.txtun))
        assertEquals("Please Enter Password", activity.text(R.id.txtpw))
        // An unchanged request count proves the blank form sent nothing.
        assertEquals(before, TestServer.server.requestCount)
    }
}
