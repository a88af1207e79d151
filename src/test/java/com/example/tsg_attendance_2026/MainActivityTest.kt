package com.example.tsg_attendance_2026

import android.content.Intent
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun open(): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("Nik", "1001").putExtra("Username", "Budi").putExtra("Proj", "P1")
            .putExtra("Area", "Jakarta").putExtra("Subarea", "Selatan")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun showsWhoIsSignedInAndToday() {
        TestServer.serve()
        val activity = open()
        assertEquals("Budi", activity.text(R.id.lblname))
        assertEquals("1001", activity.text(R.id.lblpegawai))
        assertEquals("Selatan", activity.text(R.id.lblsubarea))
        assertEquals("P1 - Jakarta", activity.text(R.id.lblcicyle))
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), activity.text(R.id.tgl))
    }
}
