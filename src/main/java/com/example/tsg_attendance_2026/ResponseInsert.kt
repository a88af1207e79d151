package com.example.tsg_attendance_2026

/**
 * Every field is nullable and starts as null, so a reply that leaves a field out keeps it null.
 */
class ResponseInsert {
    var status: String? = null // Status of the operation
    var message: String? = null  // Additional message about the operation

    var id //    Id
            : String? = null
    var nama: String? = null
    var kode: String? = null
    var pesan: String? = null
    var pegawai: String? = null
    var subarea: String? = null
    var path: String? = null
    var image // Gambar
            : String? = null
    var timein // Waktu
            : String? = null
    var stain: String? = null
    var timeout // Waktu
            : String? = null
    var staout: String? = null
    var jobin // job
            : String? = null
    var jobout // job
            : String? = null
    var imgin // gambar
            : String? = null
    var imgout // gambar
            : String? = null

}
