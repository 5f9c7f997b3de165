/*
 * Shows a non-cancelable dialog with a localized title, a localized close action and a cost string
 * read from its arguments. The binding is created in onCreateView, filled and wired in onStart,
 * and released in onDestroyView, so text and listeners are set only while a view exists.
 */
package com.belvitec.donki.features.screen.wallet.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseDialogFragment
import com.belvitec.domain.utils.LanguageUtils
import app.databinding.FragmentCostDeductionPromptBinding
import org.koin.android.ext.android.inject

internal class CostDeductionPromptFragment : BaseDialogFragment() {
    private var binding: FragmentCostDeductionPromptBinding? = null
    /**
     * Missing arguments or a missing "cost" key give an empty string rather than null.
     */
    private val cost: String get() = arguments?.getString("cost").orEmpty()

    private val languageUtils: LanguageUtils by inject()
    companion object{

        // The cost is kept in the fragment arguments, so a recreated dialog still shows it.
        fun newInstance(cost:String):CostDeductionPromptFragment{
            return CostDeductionPromptFragment().apply {
                arguments = Bundle().apply { putString("cost", cost) }
            }

        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCostDeductionPromptBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be collected, and any later binding?.
        // access then does nothing.
        binding = null
    }

    private fun bindPromptText() {
        binding?.titleText?.text = languageUtils.currentLanguageContent.costDeductionPromptTitle
        binding?.closeButton?.text = languageUtils.currentLanguageContent.costDeductionPromptCloseAction
    }

    private fun bindCloseListener() {
        binding?.closeButton?.setOnClickListener(::onCloseClicked)
    }

    override fun onStart() {

        super.onStart()
        bindPromptText()
        // Back presses and taps outside the dialog no longer dismiss it, so the close button is
        // the only way out.
        isCancelable = false

        binding?.costText?.text = cost
        bindCloseListener()

    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
