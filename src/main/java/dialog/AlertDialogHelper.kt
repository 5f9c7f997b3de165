package dialog

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.DrawableRes

/**
 * Shows a message with an icon in an alert with one OK button that closes it.
 */
class AlertDialogHelper {

    fun show(context: Context, message: String?, @DrawableRes icon: Int) {
        AlertDialog.Builder(context)
            .setIcon(icon)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
