/*
 * Shows a confirmation dialog after a reward exchange. The ExchangedReward travels in the
 * arguments. Its text is filled from the current language content each time the dialog starts. The
 * action button dismisses the dialog and starts MainActivity with the values false and 2.
 */
package com.belvitec.donki.features.screen.delights.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseDialogFragment
import com.belvitec.domain.model.delights.ExchangedReward
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.main.MainActivity
import app.databinding.ExchangeSuccessBinding
import org.koin.android.ext.android.get
import app.utils.DateFormatter

class ExchangeSuccessFragment : BaseDialogFragment() {

    companion object Factory {
        fun newInstance(item: ExchangedReward): ExchangeSuccessFragment {
            return ExchangeSuccessFragment().apply {
                // The reward is kept in the arguments, so a recreated dialog still carries it.
                arguments = Bundle().apply { putSerializable("exchanged-reward", item) }
            }
        }
    }

    /**
     * Read from the arguments on every access. It is null when the key is absent. A value of
     * another type makes the cast throw.
     */
    private val exchangedReward: ExchangedReward? get() = arguments?.getSerializable("exchanged-reward") as ExchangedReward?

    private val languageUtils: LanguageUtils by lazy { get() }
    private val dateFormatter: DateFormatter by lazy { get() }

    private var binding: ExchangeSuccessBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ExchangeSuccessBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs after onCreateView, so binding is already set when the text is filled.
        bindContent()
        showsDialog = true
        bindActionClick()
    }

    private fun bindActionClick() {
        binding?.btnAction?.setOnClickListener {
            dismiss()
            // Started after dismiss(). The cast assumes the fragment still has a host activity.
            MainActivity.start(activity as Context, false, 2)
        }
    }

    private fun bindContent() {
        // Returns without binding anything if the view is already gone.
        val b = binding ?: return
        b.tvTitle.text = languageUtils.currentLanguageContent.exchangedPopupTitle
        // "%@" placeholders become "%s". The balance fills the first one and the formatted expiry
        // date fills the second.
        b.tvDescription.text = String.format(
            languageUtils.currentLanguageContent.exchangedPopupDesc.replace("%@", "%s"),
            exchangedReward?.galbeVexBalance, dateFormatter.formatDate(exchangedReward?.rewardExpiryDate)
        )
        b.btnAction.text = languageUtils.currentLanguageContent.exchangedPopupAction
    }

}
