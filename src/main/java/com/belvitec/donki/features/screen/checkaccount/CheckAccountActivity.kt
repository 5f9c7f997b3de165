/*
 * Collects an e-mail address during onboarding and routes the user based on the view model's
 * answer. Each edit of the address field goes to the view model's debounced handler. The next
 * button checks the address locally before submitting it. render reacts to state flags by opening
 * the country, login or password screen with the typed address, showing or hiding the loading
 * dialog and swapping the next button's icon.
 */
package com.belvitec.donki.features.screen.checkaccount

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.auth.viewstate.CheckAccountViewState
import app.databinding.ActivityCheckAccountBinding
import app.analytics.AnalyticsTracker
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.country.ChooseCountryActivity
import com.belvitec.donki.features.screen.login.LoginActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.verifypassword.VerifyPasswordActivity
import com.belvitec.donki.mvi.MviActivity
import dialog.ErrorDialog
import dialog.LoadingDialog
import app.datasource.PreferenceManager
import app.util.EmailValidator
import org.koin.android.ext.android.inject
import java.util.Locale

class CheckAccountActivity : MviActivity<CheckAccountViewModel, CheckAccountViewState>() {

    private val accountRepository: PreferenceManager by inject()
    private lateinit var binding: ActivityCheckAccountBinding
    private val languageUtils: LanguageUtils by inject()
    private val loadingHelper: LoadingDialog by inject()
    private val tracker: AnalyticsTracker by inject()
    private val errorHandler: ErrorDialog by inject()
    /**
     * Holds the address from the launch intent until bindContent copies it into the input field;
     * it is emptied afterwards, so it is applied only once.
     */
    private var email: String? = ""

    companion object {}

    override fun createViewModel(): CheckAccountViewModel {
        val viewModel =
            ViewModelProvider(this).get(CheckAccountViewModel::class.java)
        return viewModel
    }

    /**
     * binding is lateinit, so initViews must run before this method, otherwise reading binding
     * throws UninitializedPropertyAccessException.
     */
    override fun createContentView(): View {
        return binding.getRoot()
    }

    override fun initViews() {
        binding = ActivityCheckAccountBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which bindContent treats as nothing to prefill.
        email = intent.getStringExtra("email") ?: ""
        bindListeners()
    }

    override fun render(viewState: CheckAccountViewState) {
        // Each navigation flag is checked on its own, so a state with several flags set starts
        // several screens; every one receives the currently typed address.
        if (viewState.showRegistration) {
            ChooseCountryActivity.start(this, binding.lastInputEmail.text)
        }
        if (viewState.showLogin) {
            LoginActivity.start(this, binding.lastInputEmail.text)
        }
        if (viewState.showSetPasswordScreen) {
            VerifyPasswordActivity.start(this, binding.lastInputEmail.text)
        }

        if (viewState.showLoading) {
            loadingHelper.show(this)
        } else {
            loadingHelper.dismiss()
        }

        // Only the icon changes and the click listener stays active, so onContinueClicked has to
        // validate the address itself.
        if (viewState.emailButtonEnabled) {
            binding.buttonNext.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_custcomer_verify_next_enable
                )
            )
        } else {
            binding.buttonNext.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_custcomer_verify_next_disable
                )
            )
        }

        // An error also sends the user to the country screen with the typed address, after the
        // stack trace is printed and the message is toasted.
        if (viewState.showError != null) {
            ChooseCountryActivity.start(this, binding.lastInputEmail.text)
            viewState.showError?.printStackTrace()
            showToast(viewState.showError!!.message.toString())
        }
    }

    private fun bindListeners() {
        binding.lastInputEmail.textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }


            override fun afterTextChanged(editable: Editable?) {

                // A null editable is sent as an empty string, so the view model always gets a
                // non-null value.
                mViewModel.onDebouncedEmailChanged(editable?.toString() ?: "")
            }
        }
        binding.buttonNext.setOnClickListener {
               onContinueClicked(binding, this, it)
        }

        binding.buttonSkip.setOnClickListener {
            onSkipClicked(this, it)
        }
    }

    private fun onContinueClicked(binding: ActivityCheckAccountBinding, activity: CheckAccountActivity, view: View) {
        // isNullOrEmpty short-circuits, so the validator only sees non-empty text; either failure
        // shows the localized invalid-email message instead of submitting.
        if (binding.lastInputEmail.text.isNullOrEmpty() || !EmailValidator.isValidEmail(binding.lastInputEmail.text)) {
            activity.errorHandler.showError(
                activity,
                activity.languageUtils.currentLanguageContent.errorInvalidEmail
            )
        } else {
            activity.mViewModel.onEmailChanged(
                binding.lastInputEmail.text
            )
        }
    }

    private fun onSkipClicked(activity: CheckAccountActivity, view: View) {
        MainActivity.start(activity, true, 0)
    }

    override fun onResume() {
        super.onResume()
        bindContent()
        tracker.setCurrentScreen(this, "onboardStart", CheckAccountActivity::class.java.simpleName)
    }

    private fun bindContent() {
        // Prefills only while email holds text; clearing email afterwards means later resumes keep
        // whatever the user has typed since.
        if (!email.isNullOrBlank()) {
            binding.lastInputEmail.setText(email.toString())
            email = ""
        }
        // Labels are read again on every resume, so they follow the current language content.
        binding.buttonSkip.text = languageUtils.currentLanguageContent.btnSkip
        binding.textViewTitle.text = languageUtils.currentLanguageContent.checkEmailTitle
        binding.lastInputEmail.label = languageUtils.currentLanguageContent.emailAddress
        // Assigning a new array replaces any filters the field already had.
        binding.lastInputEmail.editText.filters = arrayOf(LowerCaseFilter())
    }

    // Keeps the typed e-mail address in lower case.
    private class LowerCaseFilter : InputFilter.AllCaps() {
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
}
