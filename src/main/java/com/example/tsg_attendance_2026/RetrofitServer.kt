/*
 * Builds a Retrofit client with a Gson converter on the first getClient call, caches it, and
 * returns that instance afterwards.
 */
package com.example.tsg_attendance_2026

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitServer {

    /**
     * This is read once, when the object initializes, so later changes to the system property have
     * no effect.
     */
    private val URL = System.getProperty("attendance.server", "https://p1.attendance.example") + "/views/ImageUploader/new_absen/"

    private var retrofit: Retrofit? = null

    fun getClient(): Retrofit {

        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        // Callers receive the raw Retrofit and must call create() themselves.
        return retrofit!!
    }
}
