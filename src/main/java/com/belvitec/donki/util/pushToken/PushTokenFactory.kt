/*
 * Supplies the device's push token from one of two sources, chosen when create runs. Firebase
 * messaging is used if Google Play services report SUCCESS for the activity, and Pushy for any
 * other status. Callers get a PushTokenProvider and call fetch or any of its aliases, which all
 * run the same fetch. Each PushTokenResult delivered has isSuccess true and carries the device
 * type constant of its source.
 */
package com.belvitec.donki.util.pushToken

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import me.pushy.sdk.Pushy

/**
 * Gets the device's push token: from Firebase messaging where Google Play services are available,
 * else from Pushy. Results and errors are delivered on the main thread.
 */
abstract class PushTokenProvider {

    abstract fun fetch(onResult: (PushTokenResult) -> Unit, onError: (Exception) -> Unit)

    fun fetchToken(onResult: (PushTokenResult) -> Unit, onError: (Exception) -> Unit) = fetch(onResult, onError)

    fun getToken(onSuccess: (PushTokenResult) -> Unit, onFailure: (Throwable) -> Unit) = fetch(onSuccess, onFailure)

    /**
     * Both getToken overloads erase to two Function1 parameters on the JVM, so this one needs its
     * own JVM name to compile.
     */
    @JvmName("getTokenResult")
    fun getToken(onResult: (PushTokenResult) -> Unit, onError: (Exception) -> Unit) = fetch(onResult, onError)
}

private class FirebasePushTokenProvider : PushTokenProvider() {

    override fun fetch(onResult: (PushTokenResult) -> Unit, onError: (Exception) -> Unit) {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { onResult(PushTokenResult(it, true, PushTokenFactory.DEVICE_TYPE_FIREBASE)) }
            .addOnFailureListener { onError(it) }
    }
}

private class PushyPushTokenProvider(private val context: Context) : PushTokenProvider() {

    override fun fetch(onResult: (PushTokenResult) -> Unit, onError: (Exception) -> Unit) {
        val mainHandler = Handler(Looper.getMainLooper())
        // Pushy.register is a blocking network call.
        Thread {
            // Each fetch call starts its own thread, and any Exception from register is posted to
            // onError in place of a result.
            try {
                val token = Pushy.register(context)
                mainHandler.post { onResult(PushTokenResult(token, true, PushTokenFactory.DEVICE_TYPE_PUSHY)) }
            } catch (e: Exception) {
                mainHandler.post { onError(e) }
            }
        }.start()
    }
}

object PushTokenFactory {
    const val DEVICE_TYPE_FIREBASE = 2
    const val DEVICE_TYPE_PUSHY = 3

    fun create(activity: Activity): PushTokenProvider =
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
            FirebasePushTokenProvider()
        } else {
            // Only the application context is stored, so the provider and its worker thread don't
            // keep the activity alive.
            PushyPushTokenProvider(activity.applicationContext)
        }

    fun createProvider(activity: Activity): PushTokenProvider = create(activity)
}
