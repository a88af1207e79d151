/*
 * Declares one suspending Retrofit call that sends a nik part and an image part as a multipart
 * POST.
 */
package com.example.tsg_attendance_2026

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiInterface {
    @Multipart
    @POST("upload_alert_notice.php")
    suspend fun uploadImageAlert(
        @Part nikPart: MultipartBody.Part,
        @Part image: MultipartBody.Part
    ): Result
}
