/*
 * Declares Retrofit calls that post form-encoded fields and return a Call parsed into
 * ResponseInsert: one sends an image string with location, attendance and time fields, and two
 * send only the nik. The caller decides whether to execute or enqueue each Call.
 */
package com.example.tsg_attendance_2026

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    @FormUrlEncoded
    @POST("upload_camerax_2.php")
    fun uploadImage(
        @Field("nik") nik: String,
        @Field("image") imageBase64: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
        @Field("att") att: String,
        @Field("job") job: String,
        @Field("tdate") tdate: String,
        @Field("ttime") ttime: String,
        @Field("remark") remark: String
    ): Call<ResponseInsert>

    /**
     * Sends only the nik and reads the reply as a ResponseInsert, the same as getAttOut.
     */
    @FormUrlEncoded
    @POST("getAttIN.php")
    fun getAttIn(@Field("nik") nik: String): Call<ResponseInsert>

    /**
     * Same request shape as getAttIn; only the script it posts to differs.
     */
    @FormUrlEncoded
    @POST("getAttOUT.php")
    fun getAttOut(@Field("nik") nik: String): Call<ResponseInsert>

}
