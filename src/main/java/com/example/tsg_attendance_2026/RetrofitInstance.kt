/*
 * Builds one shared Retrofit client with a Gson converter on first access and exposes it as an
 * ApiInterface implementation.
 */
package com.example.tsg_attendance_2026

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {
    val api: ApiInterface by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("attendance.server", "https://p1.attendance.example") + "/views/ImageUploader/new_absen/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }
}
