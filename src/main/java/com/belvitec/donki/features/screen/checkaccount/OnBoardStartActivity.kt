/*
 * Shows the first onboarding screen with register, login and skip buttons. It uses
 * CheckAccountViewModel only to learn the last login address. Every onStart asks the view model to
 * retry. render then stores any non-null lastLoginEmail in a field that the login button forwards,
 * and shows the loading dialog or an error toast when the state asks for them. Button labels are
 * refreshed from the current language content on each resume.
 */
package com.belvitec.donki.features.screen.checkaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.auth.viewstate.CheckAccountViewState
import app.analytics.AnalyticsTracker
import app.databinding.ActivityOnBoardStartBinding
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.country.ChooseCountryActivity
import com.belvitec.donki.features.screen.login.LoginActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.mvi.MviActivity
import dialog.LoadingDialog
import app.datasource.PreferenceManager
import org.koin.android.ext.android.inject

class OnBoardStartActivity : MviActivity<CheckAccountViewModel, CheckAccountViewState>() {

    private val accountRepository: PreferenceManager by inject()
    private lateinit var binding: ActivityOnBoardStartBinding
    private val languageUtils: LanguageUtils by inject()
    private val loadingHelper: LoadingDialog by inject()
    private val tracker: AnalyticsTracker by inject()
    /**
     * Starts empty, so pressing login before the view model reports an address passes an empty
     * string.
     */
    private var email: String? = ""

    companion object {

        /**
         * FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK removes every activity
         * already in the target task, so this screen becomes the task's root and back leaves the
         * task instead of returning to earlier screens.
         */
        fun start(context: Context) {
            val starter = Intent(context, OnBoardStartActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(starter)
        }
    }

    override fun createViewModel(): CheckAccountViewModel {
        val viewModel =
            ViewModelProvider(this).get(CheckAccountViewModel::class.java)
        return viewModel
    }

    override fun createContentView(): View {
        return binding.getRoot()
    }

    override fun initViews() {
        binding = ActivityOnBoardStartBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this screen fetches the last login address
        // again.
        mViewModel.onRetry()
    }

    override fun render(viewState: CheckAccountViewState) {

        if (viewState.showLoading) {
            loadingHelper.show(this)
        } else {
            loadingHelper.dismiss()
        }

        // Errors here are only printed and toasted; unlike CheckAccountActivity, no navigation
        // follows.
        if (viewState.showError != null) {

            viewState.showError?.printStackTrace()
            showToast(viewState.showError!!.message.toString())
        }
        // A null address keeps the previously stored one rather than clearing it.
        if (viewState.lastLoginEmail != null) {
            email = viewState.lastLoginEmail
        }
    }

    private fun bindListeners() {
        binding.buttonRegister.setOnClickListener {
            onRegisterClicked(this, it)
        }

        binding.buttonLogin.setOnClickListener {
            onLoginClicked(this, it)
        }

        binding.buttonSkip.setOnClickListener {
            onSkipClicked(this, it)
        }
    }

    private fun onRegisterClicked(activity: OnBoardStartActivity, view: View) {
        // Registration always starts with an empty address, whatever the last login was.
        ChooseCountryActivity.start(activity, "")
    }

    private fun onLoginClicked(activity: OnBoardStartActivity, view: View) {
        // Falls back to an empty string when no address has been stored.
        LoginActivity.start(activity, activity.email ?: "")
    }

    private fun onSkipClicked(activity: OnBoardStartActivity, view: View) {
        MainActivity.start(activity, true, 0)
    }

    override fun onResume() {
        super.onResume()
        bindContent()
        tracker.setCurrentScreen(this, "onboardStart", OnBoardStartActivity::class.java.simpleName)
    }

    private fun bindContent() {
        binding.buttonSkip.text = languageUtils.currentLanguageContent.btnSkip
        binding.buttonLogin.text = languageUtils.currentLanguageContent.btnLoginOnboardStart
        binding.buttonRegister.text = languageUtils.currentLanguageContent.btnRegister
    }
}
