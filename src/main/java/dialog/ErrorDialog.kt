package dialog

import android.app.AlertDialog
import android.content.Context

/**
 * Shows a message in an alert with one OK button that closes it.
 */
class ErrorDialog {

    fun show(context: Context, message: String?) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun showError(context: Context, message: String?) = show(context, message)
}
