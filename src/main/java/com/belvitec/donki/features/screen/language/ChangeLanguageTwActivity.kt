/*
 * Lets the user pick Taiwan or English as the app language, then routes them onward based on what
 * the view model reports. A button tap stores the choice in selectedLanguage and asks the view
 * model for login status. Each rendered ChangeLanguageViewState then picks a branch in
 * handleViewState: either save the language and open the next screen, or send a change-language
 * request whose success saves locally and triggers a verification check. The choice survives
 * recreation through the saved-instance bundle.
 */
package com.belvitec.donki.features.screen.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.belvitec.domain.model.auth.ScreenType
import com.belvitec.domain.model.profile.ChangeLanguageIntent
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.model.request.SaveLanguageRequest
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.tutorials.TutorialsActivity
import com.belvitec.donki.features.screen.verifyemail.VerifyEmailActivity
import com.belvitec.donki.mvi.MviActivity
import app.databinding.ActivityChangeLanguageTwBinding
import dialog.ErrorDialog
import dialog.LoadingDialog
import org.koin.android.ext.android.inject
import app.utils.DateFormatter
import app.viewstate.ChangeLanguageViewState

class ChangeLanguageTwActivity : MviActivity<ChangeLanguageViewModel, ChangeLanguageViewState>() {

    companion object {
        /**
         * Bundle key under which selectedLanguage is kept across activity recreation.
         */
        private const val KEY_SELECTED_LANGUAGE = "selected_language"

        fun start(context: Context) {
            val destination = ChangeLanguageTwActivity::class.java
            context.startActivity(Intent(context, destination))
        }
    }

    /**
     * Set only in initViews; createContentView and animateViews read it, so reading it before
     * initViews has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityChangeLanguageTwBinding

    private val languageUtils: LanguageUtils by inject()
    private val loadingDialog: LoadingDialog by inject()
    private val errorDialog: ErrorDialog by inject()
    /**
     * Only its today() is used here, as the requested time of a change-language intent.
     */
    private val countryProvider: DateFormatter by inject()

    /**
     * Holds a LanguageType value; stays English until a button tap or a restored bundle changes
     * it.
     */
    private var selectedLanguage = LanguageType.ENGLISH.value

    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        binding = ActivityChangeLanguageTwBinding.inflate(layoutInflater)
    }

    override fun render(state: ChangeLanguageViewState) {
        handleViewState(state)
    }

    override fun createViewModel(): ChangeLanguageViewModel {
        return ViewModelProvider(this).get(ChangeLanguageViewModel::class.java)
    }

    private fun bindClickListeners() {
        binding.taiwanButton.setOnClickListener { selectTaiwan(it) }
        binding.englishButton.setOnClickListener { selectEnglish(it) }
    }

    /**
     * The language is set before the status fetch starts, so every later state handled in
     * handleViewState sends the value just chosen.
     */
    private fun selectTaiwan(view: View) {
        selectedLanguage = LanguageType.TAIWAN.value
        viewModel.requestLanguageFetch()
    }

    private fun selectEnglish(view: View) {
        selectedLanguage = LanguageType.ENGLISH.value
        viewModel.requestLanguageFetch()
    }

    private fun animateViews() {
        Glide.with(this)
            .load(R.drawable.zh_hint)
            .into(binding.hintImage)
        binding.hintImage.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoomin_zoomout_infinite)
        binding.hintImage.startAnimation(animation)
        binding.titleView.visibility = View.VISIBLE
        YoYo.with(Techniques.ZoomIn)
            .duration(2000)
            .playOn(binding.titleView)
        binding.subtitleView.visibility = View.VISIBLE
        YoYo.with(Techniques.ZoomIn)
            .duration(2000)
            .playOn(binding.subtitleView)
        binding.taiwanButton.visibility = View.VISIBLE
        YoYo.with(Techniques.ZoomIn)
            .duration(2000)
            .playOn(binding.taiwanButton)
        binding.englishButton.visibility = View.VISIBLE
        YoYo.with(Techniques.ZoomIn)
            .duration(2000)
            .playOn(binding.englishButton)
    }

    /**
     * An error state stops the flow. Otherwise the state's flags pick one route: finish after
     * verification, save for first-launch or logged-in users, or send a change request for
     * existing users.
     */
    fun handleViewState(state: ChangeLanguageViewState) {
        if (state.showLoading) {
            loadingDialog.show(this)
        } else {
            loadingDialog.hide()
            // An error shows the dialog, and the run block below is skipped for this state.
            state.showError?.let {
                it.printStackTrace()
                errorDialog.show(this, it.message.toString())
            } ?: run {
                // These flags come from the verification check triggered by notifySaveComplete,
                // and decide between email verification and the main screen.
                if (state.inVerifyEmail) {
                    if (state.needVerifyEmail) {
                        finish()
                        VerifyEmailActivity.start(this, ScreenType.CHANGE_LANGUAGE.value)
                    } else {
                        finish()
                        MainActivity.start(this, false, 0)
                    }
                } else {
                    // On first launch the language is saved with Taiwan membership and applied
                    // before opening the tutorial in first-launch mode.
                    if (state.isFirstLaunch) {
                        viewModel.saveLanguage(SaveLanguageRequest(
                            language = selectedLanguage,
                            membershipCountry = MembershipCountryType.TAIWAN.value))
                        languageUtils.update(selectedLanguage)
                        finish()
                        TutorialsActivity.start(this, firstLaunch = true)

                    } else if (state.isUserExist) {
                        // Existing users only send the request here; its outcome arrives later as
                        // a state with changeLanguageApiSuccess set.
                        viewModel.changeLanguage(ChangeLanguageIntent(
                            language = selectedLanguage,
                            requestedTime = countryProvider.today()))
                    } else if (state.isLoginUser) {
                        viewModel.saveLanguage(SaveLanguageRequest(
                            language = selectedLanguage,
                            membershipCountry = MembershipCountryType.TAIWAN.value))
                        languageUtils.update(selectedLanguage)
                        finish()
                        OnBoardStartActivity.start(this)
                    }
                    // Not chained with else, so it is checked in every error-free state outside
                    // the verification branch, whichever branch above ran.
                    if (state.changeLanguageApiSuccess) {
                        viewModel.saveLanguage(SaveLanguageRequest(
                            language = selectedLanguage,
                            membershipCountry = MembershipCountryType.TAIWAN.value))
                        languageUtils.update(selectedLanguage)
                        // Starts the verification check, whose result comes back as an
                        // inVerifyEmail state and ends this screen.
                        viewModel.notifySaveComplete()
                    }
                    if (state.saveLanguageSuccess) {
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate; with no bundle, or no stored key, the current English
        // default is kept.
        selectedLanguage = savedInstanceState?.getInt(KEY_SELECTED_LANGUAGE, selectedLanguage) ?: selectedLanguage
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate because it needs the inflated binding.
        animateViews()
        bindClickListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current choice so the restore in onCreate can read it back.
        outState.putInt(KEY_SELECTED_LANGUAGE, selectedLanguage)
    }
}
