/*
 * Holds nine string values that match the form fields of ApiService.uploadImage.
 */
package com.example.tsg_attendance_2026

data class ImageUploadRequest(
    val nik: String,
    val image: String,
    val latitude: String,
    val longitude: String,
    val att: String,
    val job:String,
    val tdate:String,
    val ttime:String,
    val remark:String
)
