/*
 * Shows the help and support menu. onCreate reads the guest flag, sets the analytics mode and
 * wires clicks, and onStart asks SupportViewModel to refresh. Each emitted state is cast to
 * HelpViewState and drawn by renderViewState. While a state reports loading, only the loading
 * dialog is shown. Otherwise the dialog is dismissed and the menu labels are filled, preferring
 * titles from the state over localized defaults. Each menu row opens its own screen.
 */
package com.belvitec.donki.features.screen.profile.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.databinding.ActivitySupportBinding
import loading.LoadingDialog
import app.profile.viewstate.HelpViewState
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.profile.support.aboutus.AboutUsActivity
import com.belvitec.donki.features.screen.profile.support.faq.FaqActivity
import com.belvitec.donki.features.screen.profile.support.privacypolicy.PrivacyPolicyActivity
import com.belvitec.donki.features.screen.profile.support.termsandconditions.TermsAndConditionsActivity
import com.belvitec.donki.mvi.MviActivity
import org.koin.android.ext.android.inject

class SupportActivity : MviActivity<SupportViewModel, Any>() {

    companion object Launcher {
        /**
         * A caller that omits the extra is treated as a guest, because onCreate defaults the flag
         * to true.
         */
        fun start(context: Context, isGuest: Boolean) {
            val intent = Intent(context, SupportActivity::class.java)
            intent.putExtra("isGuest", isGuest)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySupportBinding
    private val languageUtils: LanguageUtils by inject()
    private val analytics: AnalyticsTracker by inject()
    /**
     * Starts as true and is overwritten in onCreate before logScreenView reads it.
     */
    private var isGuest: Boolean = true

    private val progressIndicator: LoadingDialog by inject()

    /**
     * binding is lateinit, so initViews must already have run, or this read throws.
     */
    override fun createContentView(): View = binding.root

    override fun initViews() {
        binding = ActivitySupportBinding.inflate(layoutInflater)
    }

    /**
     * The base class types states as Any, so this cast relies on the view model emitting only
     * HelpViewState.
     */
    override fun render(state: Any) = renderViewState(state as HelpViewState)

    override fun createViewModel(): SupportViewModel =
        ViewModelProvider(this).get(SupportViewModel::class.java)

    fun renderViewState(viewState: HelpViewState) {
        // A loading state leaves the labels unchanged. renderState runs only on the non-loading
        // branch, after the dialog is dismissed.
        if (viewState.showLoading) {
            progressIndicator.show(this)
        } else {
            progressIndicator.dismiss()
            renderState(viewState)
        }
    }

    private fun renderState(viewState: HelpViewState) {
        binding.titleText.text = languageUtils.getCurrentLanguageContent().helpAndSupportTitle

        // MENU
        binding.faqText.text = languageUtils.getCurrentLanguageContent().faqMenuTitle
        // A title from the state wins. A null section falls back to the localized label, so
        // helpTandC == null shows termsMenuTitle.
        binding.aboutUsText.text =
            viewState.helpAboutUs?.title ?: languageUtils.getCurrentLanguageContent().aboutUsMenuTitle
        binding.termsText.text =
            viewState.helpTandC?.title ?: languageUtils.getCurrentLanguageContent().termsMenuTitle
        binding.privacyText.text =
            viewState.helpPrivacyPolicy?.title ?: languageUtils.getCurrentLanguageContent().privacyMenuTitle
    }

    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.aboutUsText.setOnClickListener { AboutUsActivity.start(this) }
        binding.faqText.setOnClickListener { FaqActivity.start(this) }
        binding.termsText.setOnClickListener { TermsAndConditionsActivity.start(this) }
        binding.privacyText.setOnClickListener { PrivacyPolicyActivity.start(this) }
    }

    private fun logScreenView() {
        // The analytics mode is set once per onCreate from the launch flag. It is not re-checked
        // on resume.
        if (isGuest) {
            analytics.setGuestMode()
        } else {
            analytics.setUserMode()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before logScreenView so the analytics mode matches the launching intent.
        isGuest = intent.getBooleanExtra("isGuest", true)
        logScreenView()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        analytics.setCurrentScreen(this,"profileHelp", SupportActivity::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from a sub-screen reloads the help links. switchMap
        // drops any request that is still pending.
        viewModel.refresh()
    }
}
