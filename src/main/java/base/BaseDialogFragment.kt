/*
 * Base dialog fragment that fixes the dialog style before the dialog exists. It keeps the fragment
 * registered on the event bus from onCreate until onDestroy. It also offers shared helpers for
 * dismissing, a loading overlay, the options menu and hiding the keyboard.
 */
package base

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import com.belvitec.donki.R
import com.belvitec.donki.util.EventBus
import dialog.LoadingDialog

/**
 * Base of the app's plain dialog screens, frameless in DialogFragStyle like MviDialogFragment.
 */
open class BaseDialogFragment : DialogFragment() {

    /**
     * Each fragment has its own loading overlay, toggled by setLoading.
     */
    private val loadingDialog = LoadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has no effect once the dialog exists, so it runs before super.onCreate.
        setStyle(STYLE_NO_FRAME, R.style.DialogFragStyle)
        super.onCreate(savedInstanceState)
        // Registered for the fragment's lifetime, like MviDialogFragment, so @Subscribe methods of
        // subclasses hear the bus.
        EventBus.get().register(this)
    }

    override fun onDestroy() {
        // Matches the registration in onCreate, so the bus drops this fragment once it is
        // destroyed.
        EventBus.get().unregister(this)
        super.onDestroy()
    }

    fun close() = dismiss()

    fun dismissDialog() = dismiss()

    fun setLoading(loading: Boolean) {
        // requireContext throws when the fragment is not attached, so call this only while it is
        // attached.
        if (loading) loadingDialog.show(requireContext()) else loadingDialog.hide()
    }

    fun setOptionEnabled(enabled: Boolean) = setHasOptionsMenu(enabled)

    fun hideKeyboard() {
        // Looks for the dialog's focused view first, then the activity's, then the fragment's
        // root. If none exists, there is no keyboard to hide.
        val view = dialog?.currentFocus ?: activity?.currentFocus ?: view ?: return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

typealias BaseFragment = BaseDialogFragment
