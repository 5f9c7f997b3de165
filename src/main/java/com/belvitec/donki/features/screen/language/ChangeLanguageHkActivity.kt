/*
 * Shows an animated screen where the user picks Chinese or English, then acts on the view state it
 * receives. A tap on titleText or footerText records the language in selectedLanguage and calls
 * requestLanguageFetch. renderState then reads the ChangeLanguageViewState flags and, depending on
 * them, does one of three things. It saves the choice with the Hong Kong membership country, sends
 * it through changeLanguage with today's value, or closes the screen and opens the next one.
 * selectedLanguage must be set before requestLanguageFetch, because every later request reads it.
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
import app.databinding.GuidelineLottieBinding
import dialog.ErrorDialog
import dialog.LoadingDialog
import org.koin.android.ext.android.inject
import app.utils.DateFormatter
import app.viewstate.ChangeLanguageViewState

/**
 * Every save request built here carries MembershipCountryType.HONGKONG.value; the Macau screen
 * below differs only in that value and in its layout and animations.
 */
class ChangeLanguageHkActivity : MviActivity<ChangeLanguageViewModel, ChangeLanguageViewState>() {

    /**
     * Set only in initViews; reading it earlier, for example from createContentView or
     * showAnimatedViews, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: GuidelineLottieBinding

    private val languageUtils: LanguageUtils by inject()

    private val progressDialog: LoadingDialog by inject()

    private val errorDialog: ErrorDialog by inject()

    /**
     * Only its today() result is used, as the second argument of the ChangeLanguageIntent built
     * for existing users.
     */
    private val languageSelector: DateFormatter by inject()

    /**
     * Defaults to English, so a state that triggers a save or change before any tap sends the
     * English value.
     */
    private var selectedLanguage = LanguageType.ENGLISH.value

    companion object {
        /**
         * Starts a fresh instance with no extras; the language comes from taps, not from the
         * intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeLanguageHkActivity::class.java))
        }
    }

    /**
     * Obtained through ViewModelProvider, so the same ChangeLanguageViewModel instance survives
     * configuration changes of this activity.
     */
    override fun createViewModel(): ChangeLanguageViewModel =
        ViewModelProvider(this)[ChangeLanguageViewModel::class.java]

    override fun render(state: ChangeLanguageViewState) {
        renderState(state)
    }

    override fun createContentView(): View = binding.root

    override fun initViews() {
        binding = GuidelineLottieBinding.inflate(layoutInflater)
    }

    /**
     * titleText selects Chinese and footerText selects English.
     */
    private fun bindClickListeners() {
        binding.titleText.setOnClickListener { onChineseClicked() }
        binding.footerText.setOnClickListener { onEnglishClicked() }
    }

    @Suppress("LongMethod")
    fun renderState(viewState: ChangeLanguageViewState) {
        // Loading takes precedence over every other flag: the dialog is shown and nothing else in
        // this state is evaluated.
        if (viewState.showLoading) {
            progressDialog.show(this)
            return
        }

        // Reaching here means loading is over, so the dialog is dismissed before errors or results
        // are handled.
        progressDialog.dismiss()
        // An error stops rendering; because of the string template, a null message is shown as the
        // text "null".
        viewState.showError?.let { throwable ->
            throwable.printStackTrace()
            errorDialog.show(this, "${throwable.message}")
            return
        }

        // Both email-verification outcomes close this screen: a pending verification opens
        // VerifyEmailActivity with the CHANGE_LANGUAGE screen type, otherwise MainActivity starts
        // with false and 0.
        if (viewState.inVerifyEmail) {
            if (viewState.needVerifyEmail) {
                // finish() only schedules closing, so this activity can still serve as the context
                // for the next start call.
                finish()
                VerifyEmailActivity.start(this, ScreenType.CHANGE_LANGUAGE.value)
            } else {
                finish()
                MainActivity.start(this, false, 0)
            }

            return
        }

        // These three branches are exclusive and checked in this order, so a state with both
        // isFirstLaunch and isUserExist takes only the first-launch path.
        if (viewState.isFirstLaunch) {
            viewModel.saveLanguage(
                SaveLanguageRequest(
                    selectedLanguage,
                    MembershipCountryType.HONGKONG.value
                )
            )
            // The local setting is updated right after the save is requested, without waiting for
            // saveLanguageSuccess.
            languageUtils.update(selectedLanguage)
            finish()
            TutorialsActivity.start(this, true)
        } else if (viewState.isUserExist) {
            // Existing users get a server change first; the local save happens later, when a state
            // with changeLanguageApiSuccess arrives. Example: after a titleText tap,
            // selectedLanguage holds the CHINESE value and is sent here with
            // languageSelector.today().
            viewModel.changeLanguage(
                ChangeLanguageIntent(
                    selectedLanguage,
                    languageSelector.today()
                )
            )
        } else if (viewState.isLoginUser) {
            viewModel.saveLanguage(
                SaveLanguageRequest(
                    selectedLanguage,
                    MembershipCountryType.HONGKONG.value
                )
            )
            languageUtils.update(selectedLanguage)
            finish()
            OnBoardStartActivity.start(this)
        }

        // Checked independently of the chain above, so it also runs when one of those branches ran
        // for the same state; after the save and local update it calls notifySaveComplete.
        if (viewState.changeLanguageApiSuccess) {
            viewModel.saveLanguage(
                SaveLanguageRequest(
                    selectedLanguage,
                    MembershipCountryType.HONGKONG.value
                )
            )
            languageUtils.update(selectedLanguage)
            viewModel.notifySaveComplete()
        }

        if (viewState.saveLanguageSuccess) {
        }
    }

    /**
     * Both calls read binding, so they rely on initViews having assigned it before this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showAnimatedViews()
        bindClickListeners()
    }

    /**
     * Stores the choice before requesting the fetch, because renderState reads selectedLanguage
     * when the resulting state arrives.
     */
    private fun onChineseClicked() {
        selectedLanguage = LanguageType.CHINESE.value
        viewModel.requestLanguageFetch()
    }

    private fun onEnglishClicked() {
        selectedLanguage = LanguageType.ENGLISH.value
        viewModel.requestLanguageFetch()
    }

    /**
     * Each text view is made visible before its 2000 ms ZoomIn starts. The image runs the
     * zoom_out_reverse animation resource, and binding.animation is started with playAnimation.
     */
    private fun showAnimatedViews() {
        Glide.with(this).load(R.drawable.ic_new_change_language_solid_bg).into(binding.image)
        binding.image.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_out_reverse)
        binding.image.startAnimation(animation)
        binding.animation.playAnimation()
        binding.subtitleText.visibility = View.VISIBLE
        YoYo.with(Techniques.ZoomIn).duration(2000).playOn(binding.subtitleText)
        binding.detailText.visibility = View.VISIBLE
        YoYo.with(Techniques.ZoomIn).duration(2000).playOn(binding.detailText)
        binding.titleText.visibility = View.VISIBLE
        YoYo.with(Techniques.ZoomIn).duration(2000).playOn(binding.titleText)
        binding.footerText.visibility = View.VISIBLE
        YoYo.with(Techniques.ZoomIn).duration(2000).playOn(binding.footerText)
    }
}
