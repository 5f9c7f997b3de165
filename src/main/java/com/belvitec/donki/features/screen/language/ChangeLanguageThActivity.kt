/*
 * Shows a language picker offering the Thai and English choices, fading in a logo, starting an
 * animation view and zooming in the header, content and both buttons. Taps record the language and
 * request a fetch, and render turns each later view state into navigation, a local save, or a
 * server change that is saved once it succeeds. The flow matches the Malaysian screen, except that
 * every local save here uses the Thailand membership country.
 */
package com.belvitec.donki.features.screen.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProviders
import app.databinding.ActivityChangeLanguageThBinding
import app.utils.DateFormatter
import app.viewstate.ChangeLanguageViewState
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
import dialog.ErrorDialog
import dialog.LoadingDialog
import org.koin.android.ext.android.inject

class ChangeLanguageThActivity : MviActivity<ChangeLanguageViewModel, ChangeLanguageViewState>() {

    private lateinit var binding: ActivityChangeLanguageThBinding
    private val languageUtils: LanguageUtils by inject()
    private val loadingDialog: LoadingDialog by inject()
    private val errorDialog: ErrorDialog by inject()
    private val countryProvider: DateFormatter by inject()
    /**
     * Render reads this when a later state arrives, not when the tap happens; until a button is
     * tapped it holds the English value.
     */
    private var selectedLanguage = LanguageType.ENGLISH.value

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeLanguageThActivity::class.java))
        }
    }

    private fun setupClickListeners() {
        binding.tvThCountry2.setOnClickListener {
            selectedLanguage = LanguageType.THAILAND.value
            viewModel.requestLanguageFetch()
        }
        binding.tvENGCountry.setOnClickListener {
            selectedLanguage = LanguageType.ENGLISH.value
            viewModel.requestLanguageFetch()
        }
    }

    /**
     * Every line here reads binding, so this must run after initViews has inflated it.
     */
    private fun animateViews() {
        // Animate Donki logo
        val donkiLogo = Glide.with(this)
            .load(R.drawable.ic_donkilogo_360x200)
        donkiLogo.into(binding.donkiLogoBG)
        binding.donkiLogoBG.visibility = View.VISIBLE
        val fadeIn = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
        binding.donkiLogoBG.startAnimation(fadeIn)

        // This starts playback on the lotieAnimation view; the four views below then zoom in over
        // 2000 ms each.
        binding.lotieAnimation.playAnimation()

        // Animate content and buttons
        listOf(
            binding.headerContent,
            binding.mainContent,
            binding.tvThCountry2,
            binding.tvENGCountry
        ).forEach { view ->
            view.visibility = View.VISIBLE
            YoYo.with(Techniques.ZoomIn).duration(2000).playOn(view)
        }
    }

    override fun createViewModel() = ViewModelProviders.of(this).get(ChangeLanguageViewModel::class.java)

    override fun createContentView(): View = binding.root

    override fun initViews() {
        binding = ActivityChangeLanguageThBinding.inflate(layoutInflater)
    }

    /**
     * States are checked in a fixed order: loading, then error, then email verification, then
     * first launch, existing user and logged-in user, and finally the API-success check.
     */
    override fun render(viewState: ChangeLanguageViewState) {
        when {
            viewState.showLoading -> {
                loadingDialog.show(this)
                return
            }
            else -> loadingDialog.hide()
        }

        when {
            viewState.showError != null -> {
                viewState.showError?.printStackTrace()
                errorDialog.show(this, viewState.showError!!.message.toString())
                return
            }
            viewState.inVerifyEmail -> {
                // needVerifyEmail chooses between verification, tagged with the CHANGE_LANGUAGE
                // screen type, and the main screen opened with false and 0.
                if (viewState.needVerifyEmail) {
                    finish()
                    VerifyEmailActivity.start(this, ScreenType.CHANGE_LANGUAGE.value)
                } else {
                    finish()
                    MainActivity.start(this, false, 0)
                }
                return
            }
            // First launch saves locally with Thailand as the membership country and updates
            // languageUtils before finishing, so both happen before the tutorials screen is
            // started.
            viewState.isFirstLaunch -> {
                viewModel.saveLanguage(SaveLanguageRequest(selectedLanguage, MembershipCountryType.THAILAND.value))
                languageUtils.update(selectedLanguage)
                finish()
                TutorialsActivity.start(this, true)
            }

            viewState.isUserExist -> {
                viewModel.changeLanguage(ChangeLanguageIntent(selectedLanguage,countryProvider.today()))
            }

            // A logged-in user gets the same local save as on first launch but moves on to
            // onboarding instead of tutorials.
            viewState.isLoginUser -> {
                viewModel.saveLanguage(SaveLanguageRequest(selectedLanguage, MembershipCountryType.THAILAND.value))
                languageUtils.update(selectedLanguage)
                finish()
                OnBoardStartActivity.start(this)
            }
        }

        // Example: tap TH on a state with isUserExist, and changeLanguage goes out; the later
        // success state saves the Thai language with the Thailand country, updates languageUtils
        // and calls notifySaveComplete.
        if (viewState.changeLanguageApiSuccess){
            viewModel.saveLanguage(SaveLanguageRequest(selectedLanguage, MembershipCountryType.THAILAND.value))
            languageUtils.update(selectedLanguage)
            viewModel.notifySaveComplete()
        }

        if (viewState.saveLanguageSuccess){
        }
    }


    /**
     * Both calls read binding, so they come after super.onCreate and rely on binding having been
     * inflated by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animateViews()
        setupClickListeners()
    }
}
