/*
 * Presents the Macau language picker, where an animated image and four text views appear and
 * tapping titleText or footerText picks Chinese or English. Each tap stores the choice in
 * selectedLanguage and asks the view model for a language fetch. renderState then turns the
 * resulting ChangeLanguageViewState into a dialog, a navigation, a server change request or a
 * local save tagged with MembershipCountryType.MACAU.value. The stored choice is read on each such
 * render, so it has to be written before the fetch request.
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
import app.databinding.DualImageTextBinding
import dialog.ErrorDialog
import dialog.LoadingDialog
import org.koin.android.ext.android.inject
import app.utils.DateFormatter
import app.viewstate.ChangeLanguageViewState

class ChangeLanguageMacauActivity : MviActivity<ChangeLanguageViewModel, ChangeLanguageViewState>() {

    /**
     * Assigned in initViews from DualImageTextBinding; any access before that, such as from
     * createContentView, throws because the lateinit property is uninitialized.
     */
    private lateinit var binding: DualImageTextBinding

    private val languageUtils: LanguageUtils by inject()

    private val progressDialog: LoadingDialog by inject()

    private val errorDialog: ErrorDialog by inject()

    /**
     * Supplies today() for the ChangeLanguageIntent; nothing else in this class uses it.
     */
    private val languageSelector: DateFormatter by inject()

    /**
     * Stays English until a tap changes it, so a save triggered by state alone uses the English
     * value.
     */
    private var selectedLanguage = LanguageType.ENGLISH.value

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeLanguageMacauActivity::class.java))
        }
    }

    override fun createViewModel(): ChangeLanguageViewModel =
        ViewModelProvider(this)[ChangeLanguageViewModel::class.java]

    override fun render(state: ChangeLanguageViewState) {
        renderState(state)
    }

    override fun createContentView(): View = binding.root

    override fun initViews() {
        binding = DualImageTextBinding.inflate(layoutInflater)
    }

    private fun bindClickListeners() {
        binding.titleText.setOnClickListener { onChineseClicked() }
        binding.footerText.setOnClickListener { onEnglishClicked() }
    }

    @Suppress("LongMethod")
    fun renderState(viewState: ChangeLanguageViewState) {
        // Early return: while loading, only the progress dialog is shown, and any error or
        // navigation flags in the same state are ignored.
        if (viewState.showLoading) {
            progressDialog.show(this)
            return
        }

        progressDialog.dismiss()
        // Errors are printed and shown, and the rest of the state is skipped; the message is
        // interpolated, so a missing message appears as null.
        viewState.showError?.let { throwable ->
            throwable.printStackTrace()
            errorDialog.show(this, "${throwable.message}")
            return
        }

        // Either outcome finishes this screen before opening the next one, and the method returns
        // so no language branch runs.
        if (viewState.inVerifyEmail) {
            if (viewState.needVerifyEmail) {
                finish()
                VerifyEmailActivity.start(this, ScreenType.CHANGE_LANGUAGE.value)
            } else {
                finish()
                MainActivity.start(this, false, 0)
            }

            return
        }

        // Priority is first launch, then existing user, then logged-in user; at most one of these
        // branches runs per state.
        if (viewState.isFirstLaunch) {
            viewModel.saveLanguage(
                SaveLanguageRequest(
                    selectedLanguage,
                    MembershipCountryType.MACAU.value
                )
            )
            // Applied locally at once after the save is queued; the tutorials are then started
            // with true.
            languageUtils.update(selectedLanguage)
            finish()
            TutorialsActivity.start(this, true)
        } else if (viewState.isUserExist) {
            // No local update happens here; it waits for changeLanguageApiSuccess. Example: after
            // a footerText tap, the intent carries the ENGLISH value and languageSelector.today().
            viewModel.changeLanguage(
                ChangeLanguageIntent(
                    selectedLanguage,
                    languageSelector.today()
                )
            )
        } else if (viewState.isLoginUser) {
            // Logged-in users get the same save and local update as on first launch, but continue
            // to OnBoardStartActivity.
            viewModel.saveLanguage(
                SaveLanguageRequest(
                    selectedLanguage,
                    MembershipCountryType.MACAU.value
                )
            )
            languageUtils.update(selectedLanguage)
            finish()
            OnBoardStartActivity.start(this)
        }

        // Separate from the branch chain above, so it can run in addition to any of those branches
        // for the same state.
        if (viewState.changeLanguageApiSuccess) {
            viewModel.saveLanguage(
                SaveLanguageRequest(
                    selectedLanguage,
                    MembershipCountryType.MACAU.value
                )
            )
            languageUtils.update(selectedLanguage)
            viewModel.notifySaveComplete()
        }

        if (viewState.saveLanguageSuccess) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showAnimatedViews()
        bindClickListeners()
    }

    /**
     * Order matters: the fetch result is rendered with whatever selectedLanguage holds at that
     * time.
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
     * Only imageFirst is animated here and no playAnimation call is made. The four text views each
     * become visible and then zoom in over 2000 ms.
     */
    private fun showAnimatedViews() {
        Glide.with(this).load(R.drawable.group_1545_copy).into(binding.imageFirst)
        binding.imageFirst.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_out_reverse)
        binding.imageFirst.startAnimation(animation)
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
