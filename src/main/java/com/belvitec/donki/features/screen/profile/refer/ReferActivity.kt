/*
 * Shows the member's referral code under localized labels and lets the user copy it or share it as
 * plain text. Profile states from the view model drive render, which toggles the loading dialog,
 * shows errors as toasts and writes the code into subtitleText. Share and copy both read the code
 * back from that field. Each onStart refreshes the labels and asks the view model for the profile.
 */
package com.belvitec.donki.features.screen.profile.refer

import app.analytics.AnalyticsTracker
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.mvi.MviActivity
import app.databinding.NoticeItemBinding
import loading.LoadingDialog
import org.koin.android.ext.android.inject
import app.profile.viewstate.ReferViewState

class ReferActivity : MviActivity<ReferViewModel, ReferViewState>() {
    private lateinit var binding: NoticeItemBinding
    private val languageUtils: LanguageUtils by inject()
    private val analytics: AnalyticsTracker by inject()

    private val loadingDialog: LoadingDialog by inject()

    companion object {
        // Opens the screen with an explicit intent that carries no extras.
        fun start(context: Context) {
            Intent(context, ReferActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }

    /**
     * Reads binding, which only initViews assigns, so initViews has to run before this or the
     * lateinit access throws.
     */
    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        binding = NoticeItemBinding.inflate(layoutInflater)
    }

    override fun createViewModel() = ViewModelProvider(this).get(ReferViewModel::class.java)

    override fun render(viewState: ReferViewState) {
        if (viewState.showLoading) {
            loadingDialog.show(this)
        } else {
            loadingDialog.dismiss()
        }
        // The error is logged and its message shown, and the other fields of the same state are
        // still applied below.
        viewState.showError?.run {
            printStackTrace()
            this@ReferActivity.showToast(message.toString())
        }

        viewState.getProfile?.run {
            binding.subtitleText.text = memberReveralCode
        }
    }

    private fun bindListeners() {
        binding.logoImage.setOnClickListener { v -> onBackClicked(v) }
        binding.actionButton.setOnClickListener { v -> onShareClicked(v) }
        binding.subtitleText.setOnClickListener { v -> onCopyClicked(v) }
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun onShareClicked(view: View?) {
        val textStr = languageUtils.getCurrentLanguageContent().referralCodeShareDesc
        // Turns the localized "%@" placeholder into format syntax, so a template like "Join with
        // %@" becomes "Join with %s" and then receives the displayed code.
        val content = textStr.replace("%@", "%s")
        val shareText = String.format(
            content, binding.subtitleText.text
        )

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }

        startActivity(sendIntent)
    }

    private fun onCopyClicked(view: View?) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever subtitleText currently shows, which holds the referral code only after
        // render has received a profile.
        clipboard.text = binding.subtitleText.text
        this@ReferActivity.showToast("Copied to clipboard")
    }

    private fun populateTexts() {
        binding.footerText.text = languageUtils.getCurrentLanguageContent().referralTitle
        binding.titleText.text = languageUtils.getCurrentLanguageContent().referralDesc
        binding.priceText.text = languageUtils.getCurrentLanguageContent().referralInviteCodeTitle
        binding.actionButton.text = languageUtils.getCurrentLanguageContent().btnShare
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bindListeners touches binding, so it depends on initViews having run by the time
        // super.onCreate returns.
        bindListeners()
    }

    override fun onStart() {
        super.onStart()
        populateTexts()

        // This runs on every start, but the view model acts only on the first request it receives.
        viewModel.requestProfile()
    }

    override fun onResume() {
        super.onResume()

        analytics.setCurrentScreen(
            this, "profileReferral",
            ReferActivity::class.java.simpleName
        )
    }
}
