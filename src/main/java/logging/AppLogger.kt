/*
 * Writes debug and error messages to the Android log under one fixed tag, and prints a null debug
 * message as null.
 */
package logging

import android.util.Log

object AppLogger {
    private const val TAG = "Donki"

    fun log(message: String?) {
        Log.d(TAG, message ?: "null")
    }

    fun d(message: String?) = log(message)

    fun error(throwable: Throwable?, message: String) {
        Log.e(TAG, message, throwable)
    }
}
