package cosplay.ai.core.extensions

import android.content.Context
import android.net.ConnectivityManager

/** True while the active network is connected. */
@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
