package com.example.tsg_attendance_2026

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.tsg_attendance_2026.databinding.ActivityMainBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.osmdroid.config.Configuration

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private var nik: String? = null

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
    }
}
