/*
 * Runs the attendance screen for the user named in the starting intent. It shows who they are and
 * today's date, and it loads today's check-in and check-out from the server. The user captures a
 * front-camera photo, reads the device location onto an osmdroid map, and picks one job across two
 * radio groups. sendAttendance needs all three and sends IN while no check-in time is loaded,
 * otherwise OUT, then reloads today's records so timeIn follows the server. A second photo goes
 * out separately as a multipart notice from a coroutine, and Retrofit replies are moved to the
 * main thread before any view is touched.
 */
package com.example.tsg_attendance_2026

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.volley.toolbox.ImageLoader
import com.example.tsg_attendance_2026.databinding.ActivityMainBinding
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : AppCompatActivity() {

    /**
     * The request codes tell onRequestPermissionsResult which prompt answered; any code other than
     * REQUEST_LOCATION is treated as the camera's.
     */
    companion object {
        private const val REQUEST_LOCATION = 1
        private const val REQUEST_CAMERA = 2
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * Built on first use, which is the loadToday call at the end of onCreate.
     */
    private val api by lazy { RetrofitServer.getClient().create(ApiService::class.java) }
    /**
     * Read once from the intent and then asserted with !! in loadToday, sendAttendance and
     * sendNotice, so starting without a "Nik" extra throws in onCreate.
     */
    private var nik: String? = null
    /**
     * Set together with longitude in getLocation; sendAttendance checks only latitude and then
     * asserts longitude, relying on the pair being set at the same time.
     */
    private var latitude: String? = null
    private var longitude: String? = null
    /**
     * Only getAttIn's reply sets this; isNullOrEmpty treats an empty timein from the server the
     * same as null, so the next send is IN.
     */
    private var timeIn: String? = null  // today's check-in; none yet: the next attendance is IN
    /**
     * The checked button's text, kept when the other group clears its own group; once set it is
     * never reset to null.
     */
    private var choice: String? = null
    /**
     * Stays null until the camera provider's listener has bound the use cases, and takePhoto
     * refuses until then.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * The attendance photo and the notice photo are kept apart; each new capture replaces the
     * earlier one in its own field.
     */
    private var photo: Bitmap? = null
    private var alertPhoto: Bitmap? = null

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
        // A missing Proj or Area extra shows as the text "null" in the label, because string
        // templates print null that way.
        binding.lblcicyle.text = "${intent.getStringExtra("Proj")} - ${intent.getStringExtra("Area")}"
        // This is only the label; sendAttendance formats its own date at send time, so the two can
        // differ if the screen stays open past midnight.
        binding.tgl.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        binding.btGetLoc.setOnClickListener { getLocation() }
        // Both capture buttons share takePhoto and differ only in the lambda, which stores the
        // bitmap in its own field and view.
        binding.imageCaptureButton.setOnClickListener {
            takePhoto { photo = it; binding.image.setImageBitmap(it) }
        }
        // Each group passes the other one to choose; clearCheck there fires that group's listener
        // with NO_ID, which choose ignores.
        binding.radioJob.setOnCheckedChangeListener { _, id -> choose(binding.radioJob2, id) }
        binding.radioJob2.setOnCheckedChangeListener { _, id -> choose(binding.radioJob, id) }
        binding.imageUploadButton.setOnClickListener { sendAttendance() }
        binding.btnATakeNotice.setOnClickListener {
            takePhoto { alertPhoto = it; binding.imageAlert.setImageBitmap(it) }
        }
        binding.btnUploadNotice.setOnClickListener { sendNotice() }

        // If the camera permission is not yet granted, the camera starts from
        // onRequestPermissionsResult after the grant instead.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
        // Runs whether or not the camera is allowed, so today's records show either way.
        loadToday()
    }

    /** The front camera's preview in viewFinder, and its ImageCapture, bound to this activity. */
    private fun startCamera() {
        // The provider comes asynchronously; the listener runs on the main executor because it
        // binds to this activity's lifecycle and writes imageCapture.
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            val capture = ImageCapture.Builder().build()
            val provider = providerFuture.get()
            // Unbinding first lets startCamera run again, for example after a permission grant,
            // without binding the use cases a second time.
            provider.unbindAll()
            provider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, preview, capture)
            // Assigned only after binding succeeds, so a non-null imageCapture means the capture
            // use case is bound.
            imageCapture = capture
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto(show: (Bitmap) -> Unit) {
        // toast returns Unit, so the elvis can end takePhoto with a message while the camera is
        // not ready.
        val capture = imageCapture ?: return toast("The camera is not ready")
        capture.takePicture(ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                // The bitmap is made before the proxy is closed; the proxy must be closed so the
                // next capture can get a buffer.
                show(image.toBitmap())
                image.close()
            }

            override fun onError(exception: ImageCaptureException) = toast("Photo capture failed : ${exception.message}")
        })
    }

    /** One choice across both groups: checking a button in one clears the other. */
    private fun choose(other: RadioGroup, checkedId: Int) {
        if (checkedId == View.NO_ID) return  // cleared by the other group
        other.clearCheck()
        // The id comes from the group's listener and is looked up across the whole activity.
        choice = findViewById<RadioButton>(checkedId)!!.text.toString()
        binding.textChoice.text = choice
    }

    private fun sendAttendance() {
        // The order of these checks decides which refusal the user sees first: photo, then
        // location, then choice.
        val photo = photo ?: return toast("Take a photo first")
        val latitude = latitude ?: return toast("Get your location first")
        val job = choice ?: return toast("Choose WFO, WFH, Onsite, Sakit, Izin or Cuti")
        // One Date feeds both tdate and ttime, so the date and time in one request always agree.
        val now = Date()
        val request = ImageUploadRequest(
            nik!!, Base64.encodeToString(photo.toJpeg(), Base64.DEFAULT), latitude, longitude!!,
            if (timeIn.isNullOrEmpty()) "IN" else "OUT", job,
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now),
            SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(now),
            binding.txrematt.text.toString()
        )
        binding.loading.visibility = View.VISIBLE
        // The request's fields go to uploadImage one by one, with the photo as Base64 of an
        // 80-quality JPEG.
        api.uploadImage(
            request.nik, request.image, request.latitude, request.longitude, request.att, request.job,
            request.tdate, request.ttime, request.remark
        ).enqueue(onUiThread({ binding.loading.visibility = View.GONE }) {
            // A reply without a message gives an empty toast.
            toast(it.message.orEmpty())
            // Reloading after a reply with a body lets timeIn pick up a new check-in; on a failure
            // or an empty body, onUiThread never calls this lambda.
            loadToday()
        })
    }

    /** Today's check-in and check-out of this nik, with their photos. */
    private fun loadToday() {
        // The two calls are independent and their replies can arrive in either order; only the IN
        // reply sets timeIn.
        api.getAttIn(nik!!).enqueue(onUiThread {
            binding.jamin.text = it.timein
            timeIn = it.timein
            showPhoto(binding.imgin, it.imgin)
        })
        api.getAttOut(nik!!).enqueue(onUiThread {
            binding.jamout.text = it.timeout
            showPhoto(binding.imgout, it.imgout)
        })
    }

    /** Sends the notice's picture, a JPEG named after the nik, with the nik as one multipart body. */
    private fun sendNotice() {
        val picture = alertPhoto ?: return toast("Take a notice photo first")
        val nikPart = MultipartBody.Part.createFormData("nik", nik!!)
        // The file name is the nik plus ".jpg", for example 1001.jpg.
        val imagePart = MultipartBody.Part.createFormData(
            "image", "$nik.jpg", picture.toJpeg().toRequestBody("image/jpeg".toMediaType())
        )
        binding.load2.visibility = View.VISIBLE
        // Runs in lifecycleScope, so the work is tied to this activity's lifecycle, and the toast
        // and visibility updates happen on the main thread.
        lifecycleScope.launch {
            try {
                val result = RetrofitInstance.api.uploadImageAlert(nikPart, imagePart)
                toast(if (result.error) "Failed : ${result.message}" else result.message)
            } catch (e: Exception) {
                toast("Error : $e")
            } finally {
                // The loader is hidden on success, error reply and exception alike.
                binding.load2.visibility = View.GONE
            }
        }
    }

    /**
     * Quality 80 is shared by the attendance and notice uploads.
     */
    private fun Bitmap.toJpeg(): ByteArray =
        ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()

    /** A callback that, on the main thread, runs done, then hands the reply to show or toasts the error. */
    private fun onUiThread(done: () -> Unit = {}, show: (ResponseInsert) -> Unit) = object : Callback<ResponseInsert> {
        override fun onResponse(call: Call<ResponseInsert>, response: Response<ResponseInsert>) {
            runOnUiThread {
                // done runs first, so the loader is hidden before either the reply or the error is
                // shown.
                done()
                // let(show) yields Unit, which is not null, so the toast fires only when body() is
                // null; a 404 reply gives "Error : 404" followed by the status message.
                response.body()?.let(show) ?: toast("Error : ${response.code()} ${response.message()}")
            }
        }

        override fun onFailure(call: Call<ResponseInsert>, t: Throwable) {
            runOnUiThread {
                done()
                // Covers failures where no HTTP reply came back, such as a dropped connection.
                toast("Error : $t")
            }
        }
    }

    private fun showPhoto(view: ImageView, url: String?) {
        // A null or empty URL shows the placeholder without any network request.
        if (url.isNullOrEmpty()) {
            view.setImageResource(R.drawable.photokosong)
        } else {
            // Volley shows photokosong while the image loads and image_error if the load fails.
            AppController.instance!!.imageLoader.get(
                url, ImageLoader.getImageListener(view, R.drawable.photokosong, R.drawable.image_error)
            )
        }
    }

    /** The device's last known location into latTV / longTV, and the map centred on it with a marker. */
    private fun getLocation() {
        // Without the permission, the user is prompted and getLocation ends; a grant calls it
        // again from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
            return
        }
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Only cached fixes are read, GPS first and then network; no fresh fix is requested.
        val location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        if (location == null) {
            toast("Location not found, turn on GPS and try again")
            return
        }
        // Stored as Double.toString text, for example -6.2 becomes "-6.2", and sent in that form.
        latitude = location.latitude.toString()
        longitude = location.longitude.toString()
        binding.latTV.text = latitude
        binding.longTV.text = longitude

        val point = GeoPoint(location.latitude, location.longitude)
        binding.mapview.controller.setZoom(17.0)
        binding.mapview.controller.setCenter(point)
        // Clearing first keeps a single marker, so each press replaces the earlier one.
        binding.mapview.overlays.clear()
        binding.mapview.overlays.add(Marker(binding.mapview).apply { position = point })
        binding.mapview.invalidate()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as from a dismissed prompt, counts as not granted; a denial does
        // nothing further.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_LOCATION) getLocation() else startCamera()
        }
    }

    /**
     * Returns Unit, which the early returns that pair a refusal with a toast depend on.
     */
    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}
