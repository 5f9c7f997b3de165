/*
 * Lets the user pick the app language on a guide screen, then routes them onward according to the
 * view model's state. Tapping the animated English button records the choice and asks the view
 * model to fetch data, and each emitted state reaches renderState through render. The loading
 * flag, an error and email verification are checked first, and each of them ends handling for that
 * state. Otherwise one of three user-status flags decides whether to save the language locally and
 * leave for tutorials or onboarding, or to send the change to the server first. Every save request
 * pairs the chosen language with the Guam membership country.
 */
package com.belvitec.donki.features.screen.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import app.databinding.GuidelineImageTextBinding
import dialog.ErrorDialog
import dialog.LoadingDialog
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
import org.koin.android.ext.android.inject

class ChangeLanguageGuActivity : MviActivity<ChangeLanguageViewModel, ChangeLanguageViewState>() {


    private val languageUtils: LanguageUtils by inject()
    private lateinit var binding: GuidelineImageTextBinding
    private val loadingDialog: LoadingDialog by inject()
    private val alertDialog: ErrorDialog by inject()
    /**
     * Only used for today(), which dates the change-language request sent for existing users.
     */
    private val settingsStore: DateFormatter by inject()

    /**
     * Starts as English, and the only click handler also sets English.
     */
    private var selectedLanguage: Int = LanguageType.ENGLISH.value

    override fun initViews() {
        binding = GuidelineImageTextBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): ChangeLanguageViewModel {
        return ViewModelProvider(this)[ChangeLanguageViewModel::class.java]
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun render(state: ChangeLanguageViewState) {
        renderState(state)
    }

    fun renderState(state: ChangeLanguageViewState) {
        when {
            // Returns at once, so no other flag is acted on while the loading dialog is up.
            state.showLoading -> {
                loadingDialog.show(this)
                return
            }

            else -> {
                loadingDialog.dismiss()
                // An error is logged and shown, and the return skips all navigation for this
                // state.
                state.showError?.let {
                    it.printStackTrace()
                    alertDialog.show(this, it.message.toString())
                    return
                }

                // Checked before the user-status flags, so a verify-email state always leaves this
                // screen, either to verification or to the main screen.
                if (state.inVerifyEmail) {
                    if (state.needVerifyEmail) {
                        finish()
                        VerifyEmailActivity.start(this, ScreenType.CHANGE_LANGUAGE.value)
                    } else {
                        finish()
                        MainActivity.start(this, false, 0)
                    }
                    return
                }

                when {
                    state.isFirstLaunch -> {
                        // Stores the choice, applies it through languageUtils and closes this
                        // screen before opening the tutorials.
                        viewModel.saveLanguage(
                            SaveLanguageRequest(
                                language = selectedLanguage,
                                membershipCountry = MembershipCountryType.GUAM.value
                            )
                        )
                        languageUtils.update(selectedLanguage)
                        finish()
                        TutorialsActivity.start(this, true)
                    }

                    state.isUserExist -> {
                        // Sends the change to the server with today's date; saving locally waits
                        // for changeLanguageApiSuccess in a later state.
                        viewModel.changeLanguage(ChangeLanguageIntent(selectedLanguage, settingsStore.today()))
                    }

                    state.isLoginUser -> {
                        viewModel.saveLanguage(
                            SaveLanguageRequest(
                                language = selectedLanguage,
                                membershipCountry = MembershipCountryType.GUAM.value
                            )
                        )
                        languageUtils.update(selectedLanguage)
                        finish()
                        OnBoardStartActivity.start(this)
                    }
                }

                // Evaluated apart from the when above, so it can run in the same state as any of
                // those branches; after saving, notifySaveComplete reports back to the view model.
                if (state.changeLanguageApiSuccess) {
                    viewModel.saveLanguage(
                        SaveLanguageRequest(
                            language = selectedLanguage,
                            membershipCountry = MembershipCountryType.GUAM.value
                        )
                    )
                    languageUtils.update(selectedLanguage)
                    viewModel.notifySaveComplete()
                }

                if (state.saveLanguageSuccess) {

                }

            }
        }
    }

    companion object {
        /**
         * Starts the screen with no extras; the language choice and the routing are all decided
         * inside it.
         */
        fun start(context: Context) {
            val intent = Intent(context, ChangeLanguageGuActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun setupViews() {
        Glide.with(this)
            .load(R.drawable.guide_choose_language)
            .into(binding.guideImage)
        binding.guideImage.visibility = View.VISIBLE

        // Fades the guide image in while the English button zooms in over 2000 ms below.
        val fadeInAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.annimation_fade_in)
        binding.guideImage.startAnimation(fadeInAnimation)

        binding.englishButton.visibility = View.VISIBLE

        YoYo.with(Techniques.ZoomIn)
            .duration(2000).playOn(binding.englishButton)

    }

    private fun bindClickListeners() {
        // Each tap triggers a fresh fetch, and the resulting state decides where the user goes
        // next.
        binding.englishButton.setOnClickListener {
            selectedLanguage = LanguageType.ENGLISH.value
            viewModel.requestLanguageFetch()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        bindClickListeners()
    }

}
