/*
 * Shows a message briefly as a toast from the given activity; it keeps no state.
 */
package helper

import android.app.Activity
import android.widget.Toast

/**
 * Shows a short toast.
 */
class ToastHelper {

    fun show(activity: Activity, message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
