package com.example.tsg_attendance_2026

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.android.volley.toolbox.ImageLoader
import com.example.tsg_attendance_2026.databinding.ActivityMainBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : AppCompatActivity() {

    companion object {
        private const val REQUEST_LOCATION = 1
    }

    private lateinit var binding: ActivityMainBinding
    private var nik: String? = null
    private var latitude: String? = null
    private var longitude: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // osmdroid asks for the app's user agent before the map view is made.
        Configuration.getInstance().userAgentValue = packageName
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The signed-in user, as LoginActivity hands it on.
        nik = intent.getStringExtra("Nik")
        binding.lblname.text = intent.getStringExtra("Username")
        binding.lblpegawai.text = nik
        binding.lblsubarea.text = intent.getStringExtra("Subarea")
        binding.lblcicyle.text = "${intent.getStringExtra("Proj")} - ${intent.getStringExtra("Area")}"
        binding.tgl.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        binding.btGetLoc.setOnClickListener { getLocation() }
        loadToday()
    }

    /** Today's check-in and check-out of this nik, with their photos. */
    private fun loadToday() {
        val api = RetrofitServer.getClient().create(ApiService::class.java)
        api.addIdAtt(nik!!).enqueue(onUiThread {
            binding.jamin.text = it.timein
            showPhoto(binding.imgin, it.imgin)
        })
        api.addIdAttOut(nik!!).enqueue(onUiThread {
            binding.jamout.text = it.timeout
            showPhoto(binding.imgout, it.imgout)
        })
    }

    /** A callback that hands the reply to show on the main thread, or toasts the error. */
    private fun onUiThread(show: (ResponseInsert) -> Unit) = object : Callback<ResponseInsert> {
        override fun onResponse(call: Call<ResponseInsert>, response: Response<ResponseInsert>) {
            runOnUiThread { response.body()?.let(show) ?: toast("Error : ${response.code()} ${response.message()}") }
        }

        override fun onFailure(call: Call<ResponseInsert>, t: Throwable) {
            runOnUiThread { toast("Error : $t") }
        }
    }

    private fun showPhoto(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            view.setImageResource(R.drawable.photokosong)
        } else {
            AppController.instance!!.imageLoader.get(
                url, ImageLoader.getImageListener(view, R.drawable.photokosong, R.drawable.image_error)
            )
        }
    }

    /** The device's last known location into latTV / longTV, and the map centred on it with a marker. */
    private fun getLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
            return
        }
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        val location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        if (location == null) {
            toast("Location not found, turn on GPS and try again")
            return
        }
        latitude = location.latitude.toString()
        longitude = location.longitude.toString()
        binding.latTV.text = latitude
        binding.longTV.text = longitude

        val point = GeoPoint(location.latitude, location.longitude)
        binding.mapview.controller.setZoom(17.0)
        binding.mapview.controller.setCenter(point)
        binding.mapview.overlays.clear()
        binding.mapview.overlays.add(Marker(binding.mapview).apply { position = point })
        binding.mapview.invalidate()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED && requestCode == REQUEST_LOCATION) {
            getLocation()
        }
    }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}
