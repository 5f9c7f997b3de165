/*
 * Shows the screen that follows a request for a password email and lets the user close it or send
 * the email again to the address it was started with. The `start` helper puts the address into an
 * intent extra, and `onCreate` reads that extra and wires the two buttons. The resend button
 * passes the stored address to the view model, and `render` shows or hides the loading dialog from
 * each view state. Each time the screen resumes, its texts are reloaded from the current language
 * content and the screen is reported to the analytics tracker.
 */
package com.belvitec.donki.features.screen.verifypassword

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.mvi.MviActivity
import app.databinding.VerifyPasswordBinding
import org.koin.android.ext.android.inject
import ui.LoadingDialog
import app.auth.viewstate.VerifyPasswordViewState

class VerifyPasswordActivity : MviActivity<VerifyPasswordViewModel, VerifyPasswordViewState>() {

    /**
     * These collaborators are resolved lazily from Koin on first use, so they are not touched
     * until rendering or `onResume` needs them.
     */
    private val loadingDialog: LoadingDialog by inject()
    private val tracker: AnalyticsTracker by inject()
    private val languageUtils: LanguageUtils by inject()

    /**
     * This must be assigned by `initViews` before `createContentView`, the click binding or the
     * language rendering reads it. Otherwise Kotlin throws an
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: VerifyPasswordBinding

    /**
     * If the intent has no email extra, this stays empty, and a resend tap then submits an empty
     * string.
     */
    private var email = ""

    override fun initViews() {
        binding = VerifyPasswordBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View {
        return binding.root
    }

    /**
     * The loading flag toggles the shared dialog. An error is only printed to the stack trace and
     * changes nothing on screen.
     */
    override fun render(viewState: VerifyPasswordViewState) {
        if (viewState.showLoading) {
            loadingDialog.show(this)
        } else loadingDialog.hide()

        if (viewState.showError != null) {
            viewState.showError?.printStackTrace()
        }
    }

    override fun createViewModel(): VerifyPasswordViewModel {
        return ViewModelProvider(this).get(VerifyPasswordViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The resend listener reads the `email` field when tapped rather than capturing its value,
        // so it always sends what `readEmailExtra` stored.
        readEmailExtra()
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()

        // The texts are set here, not in `onCreate`, so a language switch made while this screen
        // was in the background shows up when the user returns.
        renderLanguageContent()
        tracker.setCurrentScreen(this, "loginPage", this::class.java.simpleName)
    }

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener { finish() }

        binding.resendButton.setOnClickListener { viewModel.submitEmail(email) }
    }

    private fun renderLanguageContent() {
        binding.titleText.text = languageUtils.getCurrentLanguageContent().setNewPasswordTitle
        binding.descriptionText.text =
            languageUtils.getCurrentLanguageContent().setNewPasswordDescription
        binding.resendButton.text = languageUtils.getCurrentLanguageContent().resendEmailAction
    }

    private fun readEmailExtra() {
        email = intent.getStringExtra(KEY_EMAIL) ?: ""
    }

    companion object {
        /**
         * `start` and `readEmailExtra` must both use this same key, or the address arrives empty.
         */
        private const val KEY_EMAIL = "email"

        fun start(context: Context, email: String) {
            val intent = Intent(context, VerifyPasswordActivity::class.java)
            intent.putExtra(KEY_EMAIL, email)
            context.startActivity(intent)
        }
    }
}
