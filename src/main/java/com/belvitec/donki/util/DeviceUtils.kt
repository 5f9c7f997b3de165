package com.belvitec.donki.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

object DeviceUtils {

    /**
     * True when the active network is connected.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isOnline(context: Context): Boolean = isNetworkAvailable(context)

    /**
     * True on the Android versions the app is built for (API 21 and up).
     */
    fun isSupportedDevice(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
}
