/*
 * Pairs an error flag with a message string as one immutable value.
 */
package com.example.tsg_attendance_2026

data class Result(
    val error: Boolean,
    val message: String
)
