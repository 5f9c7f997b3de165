/*
 * Shows a non-cancelable prompt telling the user they lack tokens and offering to exchange them
 * now or later. onCreateView inflates the binding. Each onStart then fills in texts for the
 * current language, blocks cancelling and attaches the two button listeners. "Exchange now" opens
 * the exchange screen on top and leaves this dialog open underneath. The dialog closes only
 * through the later button or through a delivered success event.
 */
package com.belvitec.donki.features.screen.norderix.tokens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseDialogFragment
import com.belvitec.domain.model.event.ExchangeTokenSuccessEvent
import com.belvitec.domain.utils.LanguageUtils
import com.hwangjr.rxbus.annotation.Subscribe
import app.databinding.DialogExchangeTokenBinding
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import org.koin.android.ext.android.get

class ExchangeTokenDialogFragment : BaseDialogFragment() {

    private val languageUtilsLazy = lazy<LanguageUtils>(SYNCHRONIZED) {
        get()
    }
    private val languageUtils by languageUtilsLazy

    /**
     * Only set between onCreateView and onDestroyView, so every access uses safe calls and does
     * nothing outside that window.
     */
    private var binding: DialogExchangeTokenBinding? = null

    private fun bindStrings() {
        binding?.titleText?.text = languageUtils.currentLanguageContent.titleInsufficientToken
        binding?.descriptionText?.text = languageUtils.currentLanguageContent.lblTokenExchangeDescription
        binding?.exchangeNowButton?.text = languageUtils.currentLanguageContent.btnExchangeNow
        binding?.nextTimeButton?.text = languageUtils.currentLanguageContent.lblNextTime
    }

    private fun bindClickListeners() {
        binding?.exchangeNowButton?.setOnClickListener { onExchangeClick(it) }
        binding?.nextTimeButton?.setOnClickListener { onLaterClick(it) }
    }

    private fun onExchangeClick(view: View?) {
        // This dialog is not dismissed here, so it stays under the exchange screen until
        // onExchangeToken closes it.
        TokenExchangeFragment.FACTORY.newInstance().show(requireActivity().supportFragmentManager, null)
    }

    private fun onLaterClick(view: View?) {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogExchangeTokenBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Subscribe
    fun onExchangeToken(exchangeEvent: ExchangeTokenSuccessEvent) {
        // An event whose isExchangeEvent is false is ignored and the dialog stays open.
        if (exchangeEvent.isExchangeEvent)
            dismiss()
    }

    override fun onStart() {
        super.onStart()
        bindStrings()
        // Back presses and outside taps no longer close it.
        setCancelable(false)
        bindClickListeners()
    }

    companion object ExchangeTokenDialogFactory {
        fun newInstance() = ExchangeTokenDialogFragment()
    }
}
