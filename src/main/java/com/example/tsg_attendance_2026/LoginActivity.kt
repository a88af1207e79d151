/*
 * Shows the login form and checks that both fields are filled. It gathers device details, the
 * first non-loopback IPv4 address and the app version, and posts them with the credentials as form
 * fields through the shared AppController Volley queue. The click handler on btn drives this: it
 * reads and trims the inputs, fills ipaddr, device and version, then calls Login. Login shows the
 * progress bar and parses the JSON reply; when success is "1" it starts MainActivity with the
 * user's details as extras. Every outcome hides the progress bar and clears both fields.
 */
package com.example.tsg_attendance_2026

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.conn.util.InetAddressUtils
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {

    companion object {
        /**
         * The base host comes from the attendance.server system property, with a fixed default,
         * and the login script path is appended once when the companion is initialised.
         */
        private val URL_LOGIN = System.getProperty("attendance.server", "https://attendance.example") + "/views/ImageUploader/new_absen/login.php"
    }

    private var un: EditText? = null  // Variabel untuk menyimpan EditText username
    private var pw: EditText? = null  // Variabel untuk menyimpan EditText password
    private var btn: Button? = null
    private var pb: ProgressBar? = null

    private var ipaddr:String? = null
    private var device:String? = null
    private var version: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Find view by ID
        un = findViewById(R.id.txtun)
        pw = findViewById(R.id.txtpw)
        btn= findViewById(R.id.btn)

        pb = findViewById(R.id.loading)
        // Stays hidden until a request is in flight; Login makes it visible and each reply path
        // hides it again.
        pb!!.visibility = View.GONE


        btn!!.setOnClickListener {


            // Trimming drops leading and trailing characters up to and including space, so control
            // characters go too, and input of only spaces counts as empty.
            val euname = un!!.text.toString().trim { it <= ' ' }
            val epass = pw!!.text.toString().trim { it <= ' ' }

            // Check for empty data in the form
            if (euname.isEmpty() || epass.isEmpty()) {
                // Username / password is empty
                if (euname.isEmpty()) un!!.setText("Please Enter Username")
                // No request is sent in this branch; the prompt text is written into the empty
                // field itself.
                if (epass.isEmpty()) pw!!.setText("Please Enter Password")
            } else {

                // getIPAddress never returns null, so the !! on ipaddr cannot fail; an empty
                // string is sent when no address is found.
                ipaddr = getIPAddress(true)
                // toString of the insertion-ordered map, e.g. "{Manufacturer=A, Model=B, Brand=C,
                // Device=D, Product=E}", is what is sent as the Device field.
                device = getDeviceInfo().toString()

                version = getString(R.string.app_version)
                // Login using username and password
                Login(euname, epass, device!!, ipaddr!!, version!!)
            }
        }
    }
    //GET INFORMATION OF DEVICE PHONE
    fun getDeviceInfo(): Map<String, String> {
        val deviceInfo = mutableMapOf<String, String>()

        deviceInfo["Manufacturer"] = Build.MANUFACTURER
        deviceInfo["Model"] = Build.MODEL
        deviceInfo["Brand"] = Build.BRAND
        deviceInfo["Device"] = Build.DEVICE
        deviceInfo["Product"] = Build.PRODUCT

        return deviceInfo
    }

    //GET IPADDRESS OF DEVICE PHONE
    fun getIPAddress(useIPv4: Boolean): String {
        // Walks interfaces and their addresses in the order the system reports them and returns
        // the first non-loopback address of the requested family.
        try {
            val interfaces: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs: List<InetAddress> = Collections.list(intf.getInetAddresses())
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress()) {
                        val sAddr: String = addr.getHostAddress().toString()
                        val isIPv4 = InetAddressUtils.isIPv4Address(sAddr)
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                // For "fe80::1%wlan0" delim is 7, so "fe80::1" is returned; with
                                // no '%' the string is returned whole.
                                val delim: Int = sAddr.indexOf('%')
                                // drop ip6 zone suffix
                                return if (delim < 0) sAddr else sAddr.substring(
                                    0,
                                    delim
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while listing interfaces is only logged, and the method falls through to
            // return an empty string.
            e.printStackTrace()
        }
        return ""
    }

    private fun Login(
        name: String,
        pass: String,
        device: String,
        ipaddr: String,
        version: String
    ) {
        // Shown before the request is queued; each listener below hides it again.
        pb!!.visibility = View.VISIBLE


        val responseListener = Response.Listener<String> { response ->
            try {
                val jsonObject = JSONObject(response) // Konversi respons ke dalam JSONObject

                // Ambil status dan pesan dari respons
                val success = jsonObject.getString("success")
                // getString throws JSONException when a key is missing, so all seven keys must be
                // present even in a failed-login reply; otherwise the catch branch runs instead of
                // the "Login Failed" toast.
                val message = jsonObject.getString("message")
                val nik = jsonObject.getString("username")
                // This local name shadows the name parameter, so the Username extra carries the
                // reply's name value, not the typed username.
                val name = jsonObject.getString("name")
                val proj = jsonObject.getString("proj")
                val area = jsonObject.getString("area")
                val subarea = jsonObject.getString("subarea")

                // Memeriksa apakah operasi sukses (success = 1)
                if (success == "1") {
                    // Tampilkan pesan hasil operasi
                    Toast.makeText(
                        this@LoginActivity,
                        "Success login : $message",
                        Toast.LENGTH_LONG
                    ).show()
                    pb!!.visibility = View.GONE
                    // Kosongkan EditText setelah berhasil login
                    un!!.setText("")
                    pw!!.setText("")

                    // MainActivity must read the extra keys Nik, Username, Proj, Area and Subarea;
                    // LoginActivity itself is not finished here.
                    val intent = Intent(applicationContext, MainActivity::class.java)
                    //send data from LoginActivity to MainActivity
                    intent.putExtra("Nik", nik)
                    intent.putExtra("Username", name)
                    intent.putExtra("Proj", proj)
                    intent.putExtra("Area", area)
                    intent.putExtra("Subarea", subarea)

                    startActivity(intent)
                } else {
                    // Tampilkan pesan hasil operasi
                    Toast.makeText(
                        this@LoginActivity,
                        "Login Failed : ",
                        Toast.LENGTH_LONG
                    ).show()
                    pb!!.visibility = View.GONE
                    // Kosongkan EditText setelah gagal login
                    un!!.setText("")
                    pw!!.setText("")
                }
            } catch (e: JSONException) {
                // Malformed JSON or a missing key lands here, and the form is reset the same way
                // as for a rejected login.
                e.printStackTrace()
                pb!!.visibility = View.GONE
                un!!.setText("")
                pw!!.setText("")

                Toast.makeText(
                    this@LoginActivity,
                    "Error in 66 : $e",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Mendefinisikan respons ketika terjadi error selama request
        val errorListener = Response.ErrorListener { error ->
            pb!!.visibility = View.GONE
            // Network or HTTP errors from Volley reset the form too, so the user must retype both
            // fields.
            un!!.setText("")
            pw!!.setText("")

            Toast.makeText(
                this@LoginActivity,
                "Error : $error",
                Toast.LENGTH_LONG
            ).show()
        }

        // Membuat permintaan StringRequest untuk login
        val stringRequest: StringRequest =
            object : StringRequest(
                Method.POST, URL_LOGIN,
                responseListener, errorListener
            ) {
                // Mendefinisikan parameter yang akan dikirim dalam permintaan POST
                override fun getParams(): Map<String?, String?> {
                    // Volley encodes these pairs as the form body of the POST.
                    val params: MutableMap<String?, String?> = HashMap()
                    params["Username"] = name // Mengirim NIK
                    params["Password"] = pass // Mengirim password
                    params["Device"] = device
                    params["Ipaddr"] = ipaddr
                    params["Version"] = version
                    return params // Mengembalikan parameter
                }
            }

        // Menambahkan permintaan ke RequestQueue
        AppController.instance!!.addToRequestQueue(stringRequest)
    }


}
