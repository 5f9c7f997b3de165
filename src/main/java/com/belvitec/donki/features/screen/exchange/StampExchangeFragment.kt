/*
 * Shows a dialog that the user cannot cancel, where the user confirms a stamp exchange, sends it
 * through the view model and then switches the same view to a success state. The newInstance
 * arguments supply the prompt text and the exchange intent. render reacts to each state: it shows
 * or hides the loading dialog and reports errors. Once a result arrives, it plays the animation
 * and fills in the balance text a second later. The exchangeSucceeded flag, set in render, decides
 * what both buttons do: confirm or cancel at first, then wallet or close.
 */
package com.belvitec.donki.features.screen.exchange

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.DialogStampExchangeBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.belvitec.domain.model.wallet.GetStampExchangeIntent
import com.belvitec.domain.model.wallet.StampExchange
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.mvi.MviDialogFragment
import exchange.StampExchangeState
import loading.LoadingDialog
import org.koin.android.ext.android.inject

class StampExchangeFragment : MviDialogFragment<DialogStampExchangeBinding,StampExchangeViewModel,StampExchangeState>() {

    private val languageUtils: LanguageUtils by inject()
    private val loadingDialog: LoadingDialog by inject()

    /**
     * Missing arguments read as an empty id and name and a zero amount, so the dialog still opens
     * without them.
     */
    private val memberStampId get() = arguments?.getString("member-stamp-id").orEmpty()
    private val stampName get() = arguments?.getString("stamp-name").orEmpty()
    private val stampAmount get() = arguments?.getInt("stamp-amount") ?: 0
    private var stampExchange: StampExchange? = null
    /**
     * Set to true in render when a result arrives and never set back; both click handlers branch
     * on it.
     */
    private var exchangeSucceeded = false

    override fun createBinding(container: ViewGroup?): DialogStampExchangeBinding {
        return DialogStampExchangeBinding.inflate(
            layoutInflater, container, false
        )
    }

    override fun createViewModel(): StampExchangeViewModel {
        return ViewModelProvider(this)[StampExchangeViewModel::class.java]
    }

    override fun render(viewState: StampExchangeState) {
        when {
            // The cast assumes the fragment is attached to an activity whenever a state is
            // rendered.
            viewState.isLoading -> loadingDialog.show(activity as Context)
            else -> loadingDialog.dismiss()
        }

        viewState.error?.run {
            printStackTrace()
            showToast(message.toString())
        }

        // Every state that carries a result repeats these steps, so each one schedules its own
        // success update.
        viewState.stampExchange?.let { stamp ->
            binding?.animation?.playAnimation()
            exchangeSucceeded = true
            stampExchange = stamp
            // The text and buttons change one second after the animation starts.
            Handler().postDelayed({
                runSuccessDelayed()
            }, 1000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps can no longer close the dialog, so only the two buttons
        // close it.
        isCancelable = false
        showConfirmPrompt()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.apply {
            confirmButton.setOnClickListener { v -> onConfirmClick(v) }
            cancelButton.setOnClickListener { v -> onCancelClick(v) }
        }
    }

    // Before the exchange: submits it; afterwards: opens the wallet tab and closes the screen
    private fun onConfirmClick(view: View) {
        if (!exchangeSucceeded) {
            viewModel.submitExchangeIntent(GetStampExchangeIntent(
                memberStampId
            ))
        } else {
            // MainActivity is started before the current activity is finished, so the user lands
            // on the new screen.
            MainActivity.start(activity as Context, false, 2)
            dismiss()
            activity?.finish()
        }
    }

    private fun onCancelClick(view: View) {
        // Before a successful exchange only the dialog closes; after it the host activity is
        // finished too.
        if (!exchangeSucceeded) {
            dismiss()
        } else {
            dismiss()
            activity?.finish()
        }
    }

    private fun runSuccessDelayed() {
        showSuccessState()
    }

    private fun showConfirmPrompt() {
        binding?.apply {
            // The localized template uses "%@" placeholders, which are rewritten to "%s" for Java
            // formatting. For example, "%@ for %@" with name "Coffee" and amount 5 becomes "Coffee
            // for 5".
            title.text = java.lang.String.format(
                languageUtils.getCurrentLanguageContent().lblExchangeCouponWithStamp
                    .replace("%@", "%s"),
                stampName,
                stampAmount
            )
            cancelButton.text =
                languageUtils.getCurrentLanguageContent().exhcnageConfirmPromptCancelAction
            confirmButton.text = languageUtils.getCurrentLanguageContent().exchangeConfirmPromptYesAction
        }
    }

    private fun showSuccessState() {
        binding?.apply {
            title.text = languageUtils.getCurrentLanguageContent().titleStampExchangeSuccess
            YoYo.with(Techniques.FadeIn).duration(500).playOn(title)

            balance.visibility = View.VISIBLE
            // When a result field is missing, the balance shows 0 and an empty expiry date.
            balance.text = String.format(
                languageUtils.getCurrentLanguageContent().lblStampBalance
                    .replace("%@", "%s"),
                stampExchange?.remainingStampAwarded ?: 0,
                stampExchange?.rewardExpiryDate ?: ""
            )
            title.text = languageUtils.getCurrentLanguageContent().titleStampExchangeSuccess
            YoYo.with(Techniques.FadeIn).duration(500).playOn(balance)

            confirmButton.text = languageUtils.getCurrentLanguageContent().btnGoToWallet
            YoYo.with(Techniques.FadeIn).duration(500).playOn(confirmButton)

            cancelButton.text = languageUtils.getCurrentLanguageContent().btnClose
            YoYo.with(Techniques.FadeIn).duration(500).playOn(cancelButton)

        }
    }

    companion object {
        /**
         * Values are kept in the arguments, and showConfirmPrompt reads stampName and
         * stampAmount when the view is created.
         */
        fun newInstance(memberStampId: String, stampName: String, stampAmount: Int): StampExchangeFragment {
            val stampExchangeFragment = StampExchangeFragment()
            stampExchangeFragment.arguments = Bundle().apply {
                putString("member-stamp-id", memberStampId)
                putString("stamp-name", stampName)
                putInt("stamp-amount", stampAmount)
            }
            return stampExchangeFragment
        }
    }
}
