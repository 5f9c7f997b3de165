/*
 * Shows a dialog telling the user to check their inbox. It has a title, a subtitle and one button,
 * all worded from the current language content. The view binding lives from onCreateView to
 * onDestroyView. Texts and the click handler are bound in onStart, so they are set again each time
 * the dialog starts.
 */
package com.belvitec.donki.features.screen.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseDialogFragment
import com.belvitec.domain.utils.LanguageUtils
import app.databinding.ButtonGuidelinesBinding
import org.koin.android.ext.android.getKoin

class CheckInboxFragment : BaseDialogFragment() {

    /**
     * Null outside the view's lifetime, which is why every use goes through binding?.
     */
    private var binding: ButtonGuidelinesBinding? = null

    private val languageUtilsLazy: LanguageUtils by lazy {
        getKoin().get<LanguageUtils>()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ButtonGuidelinesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Back presses and outside taps no longer close the dialog, so the button's dismiss is the
        // only way out.
        isCancelable = false

        bindTexts()
        bindButtons()
    }

    private fun bindTexts() {
        binding?.apply {

            titleText.setText(languageUtilsLazy.currentLanguageContent.chottoMatteTitle)
            subtitleText.setText(languageUtilsLazy.currentLanguageContent.checkInboxTitle)
            button.setText(languageUtilsLazy.currentLanguageContent.resetPasswordOkAction)
        }

    }

    private fun bindButtons() {
        binding?.apply {
            button?.setOnClickListener(::onOkClicked)
        }

    }

    private fun onOkClicked(view:View) {
        dismiss()
    }

    companion object Factory {
        fun newInstance(): CheckInboxFragment {
            return CheckInboxFragment()
        }
    }
}
