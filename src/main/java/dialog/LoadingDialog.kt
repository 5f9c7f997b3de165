package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import app.databinding.LoadingViewBinding

/**
 * Modal progress spinner over the screen. Each screen gets its own instance; a second show while
 * one is showing does nothing, and hide and dismiss are the same.
 */
class LoadingDialog {

    private var dialog: Dialog? = null

    fun show(context: Context) {
        if (dialog?.isShowing == true) return
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(LoadingViewBinding.inflate(LayoutInflater.from(context), null, false).root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            show()
        }
    }

    fun hide() = dismiss()

    fun dismiss() {
        if (dialog?.isShowing == true) dialog?.dismiss()
        dialog = null
    }
}
