package com.belvitec.donki.util.pushToken

/**
 * A push token and the device type it belongs to: 2 for Firebase messaging, 3 for Pushy.
 */
class PushTokenResult(val token: String?, val isSuccess: Boolean, val deviceType: Int) {

    val success: Boolean
        get() = isSuccess

    val statusCode: Int
        get() = deviceType

    val type: Int
        get() = deviceType

    fun hasNewToken(): Boolean = isSuccess && !token.isNullOrEmpty()
}
