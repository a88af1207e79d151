/*
 * Runs MainActivity under Robolectric with native graphics against TestServer. Each test sets what
 * getAttIN.php, getAttOUT.php and the upload endpoints answer, opens the activity with a fixed
 * user in the intent, clicks its buttons and checks views, toasts and the requests' forms. Camera
 * frames are solid-colour JPEGs written to a temp file whose path goes into the "camera.frame"
 * system property, and colours are compared with a tolerance because JPEG shifts them. waitFor
 * drives the main looper while replies arrive from other threads.
 */
package com.example.tsg_attendance_2026

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MultipartReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    /**
     * Empty fields everywhere, as for a day with no records, so timeIn stays empty and a send goes
     * as IN.
     */
    private val noRecord = arrayOf(
        "getAttIN.php" to json("""{"timein":"","jobin":"","imgin":""}"""),
        "getAttOUT.php" to json("""{"timeout":"","jobout":"","imgout":""}"""))

    private fun open(): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("Nik", "1001").putExtra("Username", "Budi").putExtra("Proj", "P1")
            .putExtra("Area", "Jakarta").putExtra("Subarea", "Selatan")
        // setup runs onCreate through resume, so loadToday's two requests are already out when
        // open returns.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * Null when the view holds no BitmapDrawable, for example before any image is set.
     */
    private fun MainActivity.pixel(id: Int) =
        (requireViewById<ImageView>(id).drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0)

    /** Within JPEG's error of the colour. */
    private fun Int?.near(color: Int) =
        this != null && (0..16 step 8).all { Math.abs((this shr it and 255) - (color shr it and 255)) < 12 }

    private fun MainActivity.click(id: Int) = requireViewById<View>(id).performClick()

    private fun jpeg(color: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // Quality 100 keeps the decoded colour close to the one asked for.
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
    }

    private fun MainActivity.setDeviceLocation(provider: String, latitude: Double, longitude: Double) {
        // Sets the cached fix of one provider, which is what getLocation reads.
        shadowOf(getSystemService(LocationManager::class.java))
            .setLastKnownLocation(provider, Location(provider).also { it.latitude = latitude; it.longitude = longitude })
    }

    /** Opens with the camera's and location's permissions, the camera's frame of this colour. */
    private fun openWithCameraAndLocation(frameColor: Int): MainActivity {
        val frame = File.createTempFile("frame", ".jpg").apply { writeBytes(jpeg(frameColor)) }
        // The frame's path goes through a system property.
        System.setProperty("camera.frame", frame.path)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        // The location is set after open, so only a later click on btGetLoc reads it.
        return open().also { it.setDeviceLocation(LocationManager.GPS_PROVIDER, -6.2, 106.8) }
    }

    @Test
    fun showsWhoIsSignedInAndToday() {
        TestServer.serve(*noRecord)
        val activity = open()
        assertEquals("Budi", activity.text(R.id.lblname))
        assertEquals("1001", activity.text(R.id.lblpegawai))
        assertEquals("Selatan", activity.text(R.id.lblsubarea))
        assertEquals("P1 - Jakarta", activity.text(R.id.lblcicyle))
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), activity.text(R.id.tgl))
    }

    @Test
    fun showsTodaysCheckInWithItsPhotoAndNoCheckOut() {
        TestServer.serve(
            "getAttIN.php" to json("""{"timein":"08:00:00","jobin":"WFO","imgin":"${TestServer.server.url("/in.jpg")}"}"""),
            "getAttOUT.php" to json("""{"timeout":"","jobout":"","imgout":""}"""),
            "in.jpg" to json("").setBody(Buffer().write(jpeg(0xFF0000FF.toInt()))))
        val activity = open()
        // Each endpoint is taken by name, as the two requests can arrive in either order.
        assertEquals("1001", TestServer.take("getAttIN.php").form()["nik"])
        assertEquals("1001", TestServer.take("getAttOUT.php").form()["nik"])

        // Waits for the label and the photo together, since the Volley image load finishes after
        // the reply.
        waitFor { activity.text(R.id.jamin) == "08:00:00" && activity.pixel(R.id.imgin).near(0xFF0000FF.toInt()) }
        assertEquals("", activity.text(R.id.jamout))
        assertEquals(0xFFB0BEC5.toInt(), activity.pixel(R.id.imgout))  // photokosong
    }

    @Test
    fun aPhotoThatFailsShowsImageErrorAndAFailedCallToasts() {
        // Only getAttIN is answered; getAttOUT.php and gone.jpg get the dispatcher's 404, which
        // shows image_error in imgin and makes onUiThread toast the code.
        TestServer.serve("getAttIN.php" to json("""{"timein":"08:00:00","imgin":"${TestServer.server.url("/gone.jpg")}"}"""))
        val activity = open()
        waitFor { activity.pixel(R.id.imgin) == 0xFFD32F2F.toInt() }  // image_error
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Error : 404") == true }
    }

    @Test
    fun getLocationShowsTheDeviceLocationOnTheMap() {
        TestServer.serve(*noRecord)
        val activity = open()
        // Granted after open but before the click, so getLocation reads the location at once
        // instead of prompting.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.setDeviceLocation(LocationManager.GPS_PROVIDER, -6.2, 106.8)
        activity.requireViewById<TextView>(R.id.btGetLoc).performClick()

        assertEquals("-6.2", activity.text(R.id.latTV))
        assertEquals("106.8", activity.text(R.id.longTV))
        val map = activity.requireViewById<MapView>(R.id.mapview)
        assertEquals(-6.2, map.mapCenter.latitude, 1e-4)
        assertEquals(106.8, map.mapCenter.longitude, 1e-4)
        assertEquals(-6.2, (map.overlays.single() as Marker).position.latitude, 1e-4)
    }

    @Test
    fun getLocationAsksForThePermissionToastsWithoutALocationAndFallsBackToTheNetwork() {
        TestServer.serve(*noRecord)
        val activity = open()
        val button = activity.requireViewById<TextView>(R.id.btGetLoc)
        // The first click has no permission, so it only asks for it.
        button.performClick()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Granted but with no cached fix anywhere: a toast, and latTV stays empty.
        button.performClick()
        assertEquals("Location not found, turn on GPS and try again", ShadowToast.getTextOfLatestToast())
        assertEquals("", activity.text(R.id.latTV))

        // Only the network provider has a fix, so this checks the fallback after GPS.
        activity.setDeviceLocation(LocationManager.NETWORK_PROVIDER, 1.5, 2.5)
        button.performClick()
        assertEquals("1.5", activity.text(R.id.latTV))
    }

    @Test
    fun takePhotoShowsTheFrontCamerasPicture() {
        TestServer.serve(*noRecord)
        val activity = openWithCameraAndLocation(0xFF00C000.toInt())
        // Waits until the viewFinder shows a frame, so the capture is not clicked while the camera
        // is still unbound.
        waitFor { (activity.requireViewById<View>(R.id.viewFinder).background as? BitmapDrawable) != null }
        activity.click(R.id.image_capture_button)
        waitFor { activity.pixel(R.id.image).near(0xFF00C000.toInt()) }
    }

    @Test
    fun sendAttendanceSendsThePhotoLocationAndOneChoiceAsInThenReloadsToday() {
        TestServer.serve(*noRecord, "upload_camerax_2.php" to json("""{"status":"1","message":"Saved"}"""))
        val activity = openWithCameraAndLocation(0xFF0000C0.toInt())
        activity.click(R.id.btGetLoc)
        activity.click(R.id.image_capture_button)
        // WFH in radioJob followed by Sakit in radioJob2 must leave radioJob cleared and Sakit as
        // the one choice.
        activity.click(R.id.radioWFH)
        activity.click(R.id.radioSakit)
        assertEquals(View.NO_ID, activity.requireViewById<RadioGroup>(R.id.radioJob).checkedRadioButtonId)
        assertEquals("Sakit", activity.text(R.id.textChoice))
        activity.requireViewById<EditText>(R.id.txrematt).setText("late")
        // Waits for the photo to arrive, then takes the first getAttIN so the take after the reply
        // sees the reload.
        waitFor { activity.pixel(R.id.image) != null }
        TestServer.take("getAttIN.php")

        activity.click(R.id.image_upload_button)
        // The loader shows right after the click, before any reply.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.loading).visibility)
        val form = TestServer.take("upload_camerax_2.php").form()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // The image and the time are removed from the comparison because they vary; each is
        // checked separately below.
        assertEquals(mapOf("nik" to "1001", "latitude" to "-6.2", "longitude" to "106.8", "att" to "IN",
            "job" to "Sakit", "tdate" to today, "remark" to "late"), form - "image" - "ttime")
        assertTrue(form["ttime"]!!.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        // The image field is Base64 of a JPEG, decoded back and compared with the frame colour.
        val sent = Base64.decode(form["image"], Base64.DEFAULT)
        assertTrue(BitmapFactory.decodeByteArray(sent, 0, sent.size).getPixel(0, 0).near(0xFF0000C0.toInt()))

        waitFor { ShadowToast.getTextOfLatestToast() == "Saved" }
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.loading).visibility)
        TestServer.take("getAttIN.php")  // today's records again
    }

    @Test
    fun sendAttendanceRefusesUntilPhotoLocationAndChoiceAreThereThenSendsOutAfterACheckIn() {
        // A loaded check-in of 08:00:00 makes the final send go as OUT; getAttOUT.php is left to
        // the 404 reply.
        TestServer.serve("getAttIN.php" to json("""{"timein":"08:00:00","jobin":"WFO","imgin":""}"""),
            "upload_camerax_2.php" to json("""{"status":"1","message":"Saved"}"""))
        val activity = openWithCameraAndLocation(0xFF808080.toInt())
        // Waits until timeIn is set, or the send would still go as IN.
        waitFor { activity.text(R.id.jamin) == "08:00:00" }
        val steps = listOf<() -> Unit>({ activity.click(R.id.image_capture_button) }, { activity.click(R.id.btGetLoc) },
            { activity.click(R.id.radioWFO) })
        val refusals = listOf("Take a photo first", "Get your location first", "Choose WFO, WFH, Onsite, Sakit, Izin or Cuti")
        // Each round clicks send, expects the refusal for the first missing item, then supplies
        // it, in the same order as sendAttendance's checks.
        for ((step, refusal) in steps.zip(refusals)) {
            activity.click(R.id.image_upload_button)
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
            step()
            // Idling lets the capture callback deliver the photo before the next click.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val before = TestServer.server.requestCount
        activity.click(R.id.image_upload_button)
        assertEquals("OUT", TestServer.take("upload_camerax_2.php").form()["att"])
        // The final click must have added exactly one request by the time its form was read.
        assertEquals(before + 1, TestServer.server.requestCount)
    }

    @Test
    fun sendNoticeSendsTheNikAndTheNoticePictureAndToastsTheReply() {
        TestServer.serve(*noRecord, "upload_alert_notice.php" to json("""{"error":false,"message":"Received"}"""))
        val activity = openWithCameraAndLocation(0xFFC00000.toInt())
        activity.click(R.id.btnATakeNotice)
        waitFor { activity.pixel(R.id.imageAlert).near(0xFFC00000.toInt()) }

        activity.click(R.id.btnUploadNotice)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.load2).visibility)
        val request = TestServer.take("upload_alert_notice.php")
        // The boundary comes from the request's Content-Type header.
        val reader = MultipartReader(request.body, request.getHeader("Content-Type")!!.substringAfter("boundary="))
        // Parts are keyed by their Content-Disposition, which holds each part's name and the
        // image's file name.
        val parts = generateSequence { reader.nextPart() }.associate {
            it.headers["Content-Disposition"]!! to it.body.readByteArray()
        }
        assertEquals("1001", String(parts.getValue("form-data; name=\"nik\"")))
        val image = parts.getValue("form-data; name=\"image\"; filename=\"1001.jpg\"")
        assertTrue(BitmapFactory.decodeByteArray(image, 0, image.size).getPixel(0, 0).near(0xFFC00000.toInt()))
        waitFor { ShadowToast.getTextOfLatestToast() == "Received" }
        // load2 is hidden again once the coroutine finishes.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.load2).visibility)
    }

    @Test
    fun sendNoticeRefusesWithoutAPictureAndToastsAnErrorReplyAsAFailure() {
        TestServer.serve(*noRecord, "upload_alert_notice.php" to json("""{"error":true,"message":"No image"}"""))
        val activity = openWithCameraAndLocation(0xFF808080.toInt())
        // Without a notice picture the send is refused before any request.
        activity.click(R.id.btnUploadNotice)
        assertEquals("Take a notice photo first", ShadowToast.getTextOfLatestToast())

        activity.click(R.id.btnATakeNotice)
        waitFor { activity.pixel(R.id.imageAlert) != null }
        activity.click(R.id.btnUploadNotice)
        // A reply with error true is toasted with the "Failed : " prefix.
        waitFor { ShadowToast.getTextOfLatestToast() == "Failed : No image" }
    }
}
