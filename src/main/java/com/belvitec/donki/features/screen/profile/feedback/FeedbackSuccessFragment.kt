/*
 * Shows the closing screen of the feedback flow. On every start it clears the loading state and
 * fills the title, description and button text from the current language content. It also sets the
 * button to close the host activity. The view binding exists only between onCreateView and
 * onDestroyView, so every access to it uses safe calls.
 */
package com.belvitec.donki.features.screen.profile.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentFeedbackSuccessBinding
import com.belvitec.domain.utils.LanguageUtils
import base.BaseFragment
import org.koin.android.ext.android.inject

class FeedbackSuccessFragment : BaseFragment() {

    private var binding: FragmentFeedbackSuccessBinding? = null
    private val languageUtils: LanguageUtils by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFeedbackSuccessBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding on to the destroyed view
        // hierarchy while the fragment itself lives on.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        setLoading(false)
        // The texts are read again in onStart instead of once in onCreateView, so each return to
        // the screen picks up the current language.
        setSuccessTexts()
        setupDoneButton()
    }

    private fun setSuccessTexts() {
        binding?.titleText?.text = languageUtils.getCurrentLanguageContent().feedbackSuccessPromptTitle
        binding?.descText?.text = languageUtils.getCurrentLanguageContent().feedbackSuccessPromptDesc
        binding?.actionButton?.text = languageUtils.getCurrentLanguageContent().feedbackSuccessPromptAction
    }

    private fun setupDoneButton() {
        binding?.actionButton?.setOnClickListener { onDoneClicked(it) }
    }

    // event handlers
    private fun onDoneClicked(view: View) {
        hideKeyboard()
        // Finishes the whole host activity instead of popping only this fragment.
        activity?.finish()
    }

    companion object {
        fun newInstance(): FeedbackSuccessFragment {
            return FeedbackSuccessFragment()
        }
    }
}
