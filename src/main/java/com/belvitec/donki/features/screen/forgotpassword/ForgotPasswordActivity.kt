/*
 * Screen where a user enters an email to request a password reset; it forwards edits and submits
 * to ForgotPasswordViewModel and renders the states it emits. The email is prefilled from the
 * launch extra and lowercased as typed. Each rendered state drives the loading dialog, the send
 * button and error dialogs. A successful reset becomes a pending one-time event, shown as
 * CheckInboxFragment at once if resumed or else at the next onResume. Labels are reapplied from
 * the current language content on every resume.
 */
package com.belvitec.donki.features.screen.forgotpassword

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.domain.utils.OneTimeEvent
import com.belvitec.donki.mvi.MviActivity
import app.databinding.ForgotPasswordBinding
import dialog.ErrorDialog
import dialog.LoadingDialog
import org.koin.android.ext.android.getKoin
import app.auth.viewstate.ForgetPasswordViewState as ForgotPasswordViewState
import java.util.Locale

class ForgotPasswordActivity : MviActivity<ForgotPasswordViewModel, Any>() {

    private lateinit var binding: ForgotPasswordBinding
    /**
     * Holds a successful reset until the dialog can be shown; applyViewState and onResume both
     * read it through getContentIfNotHandled, and only a true content opens CheckInboxFragment.
     */
    private var pendingEvent: OneTimeEvent<Boolean>? = null

    private var email: String = ""

    private val languageUtils: LanguageUtils by lazy {
        getKoin().get<LanguageUtils>()
    }

    private val loadingHelper: LoadingDialog by lazy {
        getKoin().get<LoadingDialog>()
    }

    private val errorDisplay: ErrorDialog by lazy {
        getKoin().get<ErrorDialog>()
    }

    private val analytics: AnalyticsTracker by lazy {
        getKoin().get<AnalyticsTracker>()
    }

    override fun render(viewState: Any) {
        // The cast assumes every emitted state is a ForgotPasswordViewState; any other type throws
        // ClassCastException.
        applyViewState(viewState as ForgotPasswordViewState)
    }

    override fun createViewModel(): ForgotPasswordViewModel {
        return ViewModelProvider(this).get(ForgotPasswordViewModel::class.java)
    }

    override fun createContentView(): View {
        // binding is lateinit, so initViews must have run first, or this throws
        // UninitializedPropertyAccessException.
        return binding.root
    }

    override fun initViews() {
        binding = ForgotPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initEmailField()
        bindListeners()
    }


    override fun onResume() {
        super.onResume()

        bindLocalizedText()

        analytics.setCurrentScreen(
            this,
            "forgetPassword",
            javaClass.simpleName
        )

        // Handle pending reset event
        pendingEvent?.apply {
            getContentIfNotHandled()?.apply {
                if (this) {
                    CheckInboxFragment.newInstance().show(supportFragmentManager, null)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()


    }

    private fun initEmailField() {
        // A missing extra becomes an empty string, which is still sent to the view model like any
        // other edit.
        email = intent.getStringExtra("email").orEmpty()

        // Assigning the array replaces the field's existing filters, leaving lowercasing as the
        // only one.
        binding.emailInput.editText.filters = arrayOf<InputFilter>(LowerCaseFilter())
        binding.emailInput.setText(email)
        viewModel.onEmailChanged(email)
    }

    private fun bindLocalizedText() {
        binding.titleText.setText(languageUtils.currentLanguageContent.forgotPasswordTitle)
        binding.descText.setText(languageUtils.currentLanguageContent.noWorriesDesc)
        binding.emailInput.setLabel(languageUtils.currentLanguageContent.emailAddressOptional)
        binding.sendButton.setText(languageUtils.currentLanguageContent.btnSendHelp)
    }

    fun applyViewState(viewState: ForgotPasswordViewState) {
        // While loading, only the dialog is shown; the button state, error and reset flag in that
        // state are ignored.
        if (viewState.showLoading) {
            loadingHelper.show(this)
        } else {
            loadingHelper.hide()

            // Update send button state
            binding.sendButton.isEnabled = viewState.emailButtonEnabled

            // Show error
            viewState.showError?.run {
                printStackTrace()
                errorDisplay.show(this@ForgotPasswordActivity, this.message.toString())
            }

            //Handle event
            if (viewState.resetPasswordSuccess) {
                // A false flag never overwrites an event that is already pending.
                pendingEvent = OneTimeEvent(viewState.resetPasswordSuccess)
            }

            // When not resumed, the event stays pending and onResume shows the dialog instead.
            if (isResumed) {
                pendingEvent?.apply {
                    getContentIfNotHandled()?.apply {
                        if (this) {
                            CheckInboxFragment.newInstance().show(supportFragmentManager, null)
                        }
                    }
                }
            }

        }

    }

    private fun bindListeners() {

        with(binding) {
            // Forget password actions
            closeButton.setOnClickListener(::closeScreen)

            emailInput.setTextWatcher(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.onEmailChanged(editable?.toString().orEmpty())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Do nothing
                }
            })


            sendButton.setOnClickListener(::submitEmail)

        }
    }

    private class LowerCaseFilter : InputFilter.AllCaps() {
        // Converts the input to lower case
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): String {
            return source.toString().lowercase(Locale.ROOT)
        }
    }


    private fun closeScreen(view: View) = finish()

    private fun submitEmail(view: View) {
        // Sends the field's current text as it is; only edits are debounced in the view model, not
        // submits.
        viewModel.submit(binding.emailInput.text)
    }

    companion object Launcher {
        /**
         * Uses the same "email" extra key that initEmailField reads back.
         */
        fun start(context: Context, email: String) {
            val intent = Intent(context, ForgotPasswordActivity::class.java)
            intent.putExtra("email", email)
            context.startActivity(intent)
        }
    }
}
