package com.example.tsg_attendance_2026

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.widget.ImageView
import android.widget.TextView
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okio.Buffer
import org.junit.Assert.assertEquals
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

    private val noRecord = arrayOf(
        "getAttIN.php" to json("""{"timein":"","jobin":"","imgin":""}"""),
        "getAttOUT.php" to json("""{"timeout":"","jobout":"","imgout":""}"""))

    private fun open(): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("Nik", "1001").putExtra("Username", "Budi").putExtra("Proj", "P1")
            .putExtra("Area", "Jakarta").putExtra("Subarea", "Selatan")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun MainActivity.pixel(id: Int) =
        (requireViewById<ImageView>(id).drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0)

    private fun jpeg(color: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
    }

    private fun MainActivity.setDeviceLocation(provider: String, latitude: Double, longitude: Double) {
        shadowOf(getSystemService(LocationManager::class.java))
            .setLastKnownLocation(provider, Location(provider).also { it.latitude = latitude; it.longitude = longitude })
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
        assertEquals("1001", TestServer.take("getAttIN.php").form()["nik"])
        assertEquals("1001", TestServer.take("getAttOUT.php").form()["nik"])

        waitFor { activity.text(R.id.jamin) == "08:00:00" && activity.pixel(R.id.imgin) == 0xFF0000FF.toInt() }
        assertEquals("", activity.text(R.id.jamout))
        assertEquals(0xFFB0BEC5.toInt(), activity.pixel(R.id.imgout))  // photokosong
    }

    @Test
    fun aPhotoThatFailsShowsImageErrorAndAFailedCallToasts() {
        TestServer.serve("getAttIN.php" to json("""{"timein":"08:00:00","imgin":"${TestServer.server.url("/gone.jpg")}"}"""))
        val activity = open()
        waitFor { activity.pixel(R.id.imgin) == 0xFFD32F2F.toInt() }  // image_error
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Error : 404") == true }
    }

    @Test
    fun getLocationShowsTheDeviceLocationOnTheMap() {
        TestServer.serve(*noRecord)
        val activity = open()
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
        button.performClick()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        button.performClick()
        assertEquals("Location not found, turn on GPS and try again", ShadowToast.getTextOfLatestToast())
        assertEquals("", activity.text(R.id.latTV))

        activity.setDeviceLocation(LocationManager.NETWORK_PROVIDER, 1.5, 2.5)
        button.performClick()
        assertEquals("1.5", activity.text(R.id.latTV))
    }
}
