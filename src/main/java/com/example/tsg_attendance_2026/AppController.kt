package com.example.tsg_attendance_2026

import android.app.Application
import android.text.TextUtils
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.Volley

/*
    Note:

    Class AppController (turunan dari Application) menyimpan RequestQueue, ImageLoader dan cache bitmap
    yang dipakai bersama oleh seluruh aplikasi

 */
class AppController : Application() {
    // Variabel untuk objek RequestQueue digunakan untuk mengelola permintaan jaringan ke server
    private var mRequestQueue: RequestQueue? = null

    // Variabel untuk objek ImageLoader digunakan untuk mengelola pemuatan gambar dari jaringan ke dalam UI
    private var mImageLoader: ImageLoader? = null

    // Variabel untuk LruBitmapCache digunakan untuk menyimpan gambar dalam memori perangkat untuk penggunaan kembali yang efisien
    internal var mLruBitmapCache: LruBitmapCache? = null

    companion object {
        /*
            Deskripsi :
                Variabel berupa TAG ini digunakan untuk mengenali activity/package saat menggunakan request dari server
         */
        val TAG: String = AppController::class.java.simpleName

        // Var instance ini digunakan fungsi nya untuk deklarasi class AppController sehingga bisa digunakan didalam activity
        @get:Synchronized
        var instance: AppController? = null
            private set
    }

    // Fungsi untuk mendapatkan objek RequestQueue. Jika belum diinisialisasi, inisialisasi dan kembalikan
    val requestQueue: RequestQueue
        get() {
            // Built on first use with the application context, so the queue is not tied to any
            // activity's lifetime.
            if (mRequestQueue == null) {
                // Jika mRequestQueue null, inisialisasi RequestQueue dan assign ke mRequestQueue
                mRequestQueue = Volley.newRequestQueue(
                    applicationContext
                )
            }
            // Cannot throw: the branch above has set the field if it was null.
            return mRequestQueue !!
        }

    // Fungsi untuk mendapatkan objek ImageLoader dengan menggunakan cache bitmap Lru (Least Recently Used).
    val imageLoader: ImageLoader
        get() {
            // Memastikan objek RequestQueue telah diinisialisasi sebelum memuat gambar
            requestQueue
            if (mImageLoader == null) {
                // Dapatkan objek LruBitmapCache dan gunakan sebagai penyimpanan cache bitmap untuk ImageLoader
                mImageLoader = ImageLoader(
                    mRequestQueue, lruBitmapCache
                )
            }
            return mImageLoader !!
        }

    // Fungsi untuk mendapatkan objek LruBitmapCache. Jika belum diinisialisasi, inisialisasi dan kembalikan
    val lruBitmapCache: LruBitmapCache
        get() {
            // The same cache instance is reused for as long as the field holds it, so the
            // ImageLoader and direct callers share the cached bitmaps.
            if (mLruBitmapCache == null) {
                // Jika mLruBitmapCache null, inisialisasi LruBitmapCache dan assign ke mLruBitmapCache
                mLruBitmapCache = LruBitmapCache()
            }
            return mLruBitmapCache !!
        }

    override fun onCreate() {
        super.onCreate()
        // Inisialisasi instance dari AppController (singleton pattern) agar bisa digunakan umum
        instance = this
    }

    // Fungsi untuk menambahkan objek Request ke dalam RequestQueue dengan tag tertentu
    fun <T> addToRequestQueue(req: Request<T>, tag: String) {
        // Menentukan tag untuk Request. Jika tag kosong, gunakan TAG default
        req.tag = if (TextUtils.isEmpty(tag)) TAG else tag
        // Menambahkan Request ke dalam RequestQueue
        requestQueue.add(req)
    }

    // Fungsi untuk menambahkan objek Request ke dalam RequestQueue tanpa tag tertentu
    fun <T> addToRequestQueue(req: Request<T>) {
        // This overload always uses TAG and never a caller tag.
        req.tag = TAG
        // Menambahkan Request ke dalam RequestQueue
        requestQueue.add(req)
    }

    /**
     * Fungsi untuk membatalkan semua permintaan yang tertunda berdasarkan tag tertentu
     */
    fun cancelPendingRequests(tag: Any) {
        // Does nothing if no request was ever queued, so cancelling never creates a queue.
        if (mRequestQueue != null) {
            // Membatalkan semua permintaan yang memiliki tag tertentu
            mRequestQueue !!.cancelAll(tag)
        }
    }
}
