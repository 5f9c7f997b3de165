/*
 * Shows a full-screen dialog that the user cannot dismiss by tapping outside it, and asks them to
 * type a confirmation word before an account deletion proceeds. The host passes onConfirmed. It is
 * called with "Delete" only after an exact match, and the dialog then dismisses itself. A mismatch
 * bounces the input field instead. Cancel dismisses the dialog without calling onConfirmed.
 */
package com.belvitec.donki.features.screen.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.belvitec.donki.R
import com.belvitec.domain.utils.LanguageUtils
import app.databinding.FragmentConfirmDeleteBinding
import org.koin.android.ext.android.inject

class ConfirmDeleteFragment(
    var onConfirmed: (String) -> (Unit) = {}
) : DialogFragment() {

    private val languageUtils: LanguageUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeOverlay_JunkApp_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binder = FragmentConfirmDeleteBinding.inflate(inflater, container, false)
        binder.tvConfirmTitle.text = languageUtils.currentLanguageContent.lblProceedConfirm
        binder.tvUndoneWarning.text = languageUtils.currentLanguageContent.lblActionUndoneWarning
        binder.etConfirm.hint = languageUtils.currentLanguageContent.lblDeletePlaceHolder
        binder.btnDeleteNow.text = languageUtils.currentLanguageContent.btnDeleteAccountNow
        binder.btnCancel.text = languageUtils.currentLanguageContent.titleDeleteCancel
        // Back presses and outside touches no longer close the dialog, so only the two buttons can
        // end it.
        isCancelable = false
        binder.btnDeleteNow.setOnClickListener { onConfirmClicked(binder, it) }
        binder.btnCancel.setOnClickListener { onCancelClicked(it) }
        return binder.root
    }

    companion object {
        // Deletion goes ahead only once the user has typed the confirmation word
        private fun ConfirmDeleteFragment.onConfirmClicked(binder: FragmentConfirmDeleteBinding, v: View) {
            binder.run {
                val value = etConfirm.text
                // The check is exact and case-sensitive: "delete" or "Delete " fails and plays a
                // 500 ms bounce on the field.
                if ((value.isNotEmpty()) && etConfirm.text.toString() == "Delete") {
                    onConfirmed("Delete")
                    dismiss()
                } else {
                    YoYo.with(Techniques.Bounce)
                        .duration(500)
                        .playOn(etConfirm)
                }
            }
        }

        private fun ConfirmDeleteFragment.onCancelClicked(v: View) {
            dismiss()
        }
    }
}
