/*
 * Runs a non-cancelable dialog that lets the member convert miles into tokens in fixed steps and
 * then submit the exchange. On each start it asks the view model for token details. render then
 * stores the member's miles and both rate values, shows the rule text, and reacts to loading,
 * errors and exchange results. The increase and decrease buttons move miles and tokens in opposite
 * directions on local fields only, and the exchange button sends the displayed token count. A
 * positive exchange result posts a success event, opens TokenAcquiredDialogFragment and resets the
 * count to zero.
 */
package com.belvitec.donki.features.screen.norderix.tokens

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.TokenExchangeBinding
import app.norderix.state.ExchangeTokenViewState
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.belvitec.domain.model.event.ExchangeTokenSuccessEvent
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.norderix.ExchangeTokenIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.mvi.MviDialogFragment
import com.belvitec.donki.util.EventBus
import dialog.LoadingDialog
import org.koin.android.ext.android.getKoin

class TokenExchangeFragment : MviDialogFragment<TokenExchangeBinding, ExchangeTokenViewModel, ExchangeTokenViewState>() {

    private val languageUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<LanguageUtils>() }

    private val loadingDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<LoadingDialog>() }

    /**
     * The token amount picked so far. It changes only in steps of exchangeRateToken and is
     * mirrored into tokenCountText, which the click handlers read back.
     */
    private var tokenCount = 0

    private var exchangeRateToken = 0

    /**
     * Miles still available to spend. The buttons lower and raise it locally, and it is reset from
     * the received value each time token details arrive.
     */
    private var memberMiles = 0

    private var exchangeRate = 0

    override fun createViewModel(): ExchangeTokenViewModel {
        return ViewModelProvider(this).get(ExchangeTokenViewModel::class.java)
    }

    override fun createBinding(container: ViewGroup?): TokenExchangeBinding {
        return TokenExchangeBinding.inflate(layoutInflater, container, false)
    }

    override fun render(viewState: ExchangeTokenViewState) {
        if (viewState.showLoading) {
            loadingDialog.show(activity as Context)
        } else {
            loadingDialog.dismiss()
        }

        viewState.showError?.let {
            it.printStackTrace()
            showToast(it.message.toString())
        }

        viewState.tokenDetail?.let {
            memberMiles = it.memberGalbevex
            exchangeRate = it.exchangeRate
            exchangeRateToken = it.exchangeRateToken

            updateTokens()
            // The content string uses "%@" placeholders, which are turned into "%s" so
            // String.format fills them with exchangeRate and then exchangeRateToken, in that
            // order.
            binding?.exchangeRuleText?.text = String.format(languageUtils.currentLanguageContent.lblTokenExchangeRule.replace("%@", "%s"), it.exchangeRate, it.exchangeRateToken)

            YoYo.with(Techniques.FadeIn).duration(500).playOn(binding?.memberMilesText)
        }

        // A result of zero or less does nothing; only a positive count is treated as success.
        viewState.exchangeTokenResult?.toInt()?.let {
            if (it > 0) {

                EventBus.getInstance().post(ExchangeTokenSuccessEvent(true))

                val dialog = TokenAcquiredDialogFragment.newInstance(it)
                dialog.show(requireActivity().supportFragmentManager, null)

                // After a successful exchange the picker starts again from zero.
                tokenCount = 0
                binding?.tokenCountText?.text = tokenCount.toString()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindLabels()
        // Back presses and outside touches no longer close the dialog, which leaves the close
        // button to dismiss it.
        isCancelable = false
        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()

        // Token details are requested on every start, so coming back to the dialog reloads the
        // member's miles.
        viewModel.requestTokens()

        updateFlagImage()
    }

    private fun bindClickListeners() {
        binding?.closeButton?.setOnClickListener {
            onCloseClick(it)
        }

        binding?.increaseButton?.setOnClickListener {
            onIncreaseClick(it)
        }

        binding?.decreaseButton?.setOnClickListener {
            onDecreaseClick(it)
        }

        binding?.exchangeButton?.setOnClickListener {
            onExchangeClick(it)
        }
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }

    /**
     * Gives back one step, the reverse of onDecreaseClick: it adds exchangeRate miles and removes
     * exchangeRateToken tokens.
     */
    private fun onIncreaseClick(it: View) {

        // No tokens selected to give back.
        if (binding?.tokenCountText?.text == "0") {
            return
        }

        memberMiles += exchangeRate

        updateTokens(true)

        if (tokenCount > 0) {
            tokenCount -= exchangeRateToken
        }

        binding?.tokenCountText?.text = tokenCount.toString()
    }

    /**
     * Example: with 250 miles, exchangeRate 100 and exchangeRateToken 1, two presses leave 50
     * miles and 2 tokens. A third press returns early because 50 < 100.
     */
    private fun onDecreaseClick(it: View) {
        // Not enough miles left for another conversion.
        if (memberMiles < exchangeRate) {
            return
        }

        memberMiles -= exchangeRate

        updateTokens(true)

        tokenCount += exchangeRateToken

        binding?.tokenCountText?.text = tokenCount.toString()
    }

    private fun onExchangeClick(it: View) {
        // The count is read from the displayed text, which the handlers keep equal to tokenCount.
        val tokenConvertTotal = binding?.tokenCountText?.text.toString().toInt()

        // A count of zero sends nothing.
        if (tokenConvertTotal > 0) {
            viewModel.submitExchange(ExchangeTokenIntent(tokenConvertTotal))
        }
    }

    private fun updateFlagImage() {
        // MACAU shares the Chinese flag, and any language not listed falls back to the English
        // flag.
        when (languageUtils.currentLanguage) {
            LanguageType.CHINESE -> {
                binding?.flagImage?.setImageResource(R.drawable.ic_china)
            }
            LanguageType.TAIWAN -> {
                binding?.flagImage?.setImageResource(R.drawable.ic_tc)
            }
            LanguageType.THAILAND -> {
                binding?.flagImage?.setImageResource(R.drawable.ic_thailand)
            }
            LanguageType.MALAYSIA -> {
                binding?.flagImage?.setImageResource(R.drawable.ic_malt)
            }
            LanguageType.MACAU -> {
                binding?.flagImage?.setImageResource(R.drawable.ic_china)
            }
            else -> {
                binding?.flagImage?.setImageResource(R.drawable.ic_english)
            }
        }
    }

    private fun bindLabels() {
        binding?.descriptionText?.text = languageUtils.currentLanguageContent?.lblTokenExchangeDescription
        binding?.tokensLabel?.text = languageUtils.currentLanguageContent?.lblTokens
        binding?.exchangeButton?.text = languageUtils.currentLanguageContent?.btnExchange
    }

    /**
     * FlipInX marks a change made with the buttons. The default FadeIn is used when fresh details
     * arrive through render.
     */
    fun updateTokens(animation: Boolean = false) {
        binding?.memberMilesText?.text = memberMiles.toString()
        if (animation) {
            YoYo.with(Techniques.FlipInX).duration(500).playOn(binding?.memberMilesText)
        } else {
            YoYo.with(Techniques.FadeIn).duration(500).playOn(binding?.memberMilesText)
        }
    }

    companion object FACTORY {
        fun newInstance(): TokenExchangeFragment {
            return TokenExchangeFragment()
        }
    }
}
