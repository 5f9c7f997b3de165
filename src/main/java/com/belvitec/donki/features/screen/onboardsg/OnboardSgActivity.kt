/*
 * Shows the onboarding screen with an English button and routes the user onward from view states.
 * Tapping the button records the language and asks OnboardSgViewModel for membership. render then
 * handles loading and errors and sends verify-email results onward. For first-launch, existing or
 * logged-in users it saves or sends the language before opening tutorials or the start screen. A
 * change-language success saves the language and triggers completion.
 */
package com.belvitec.donki.features.screen.onboardsg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.belvitec.domain.model.auth.ScreenType
import com.belvitec.domain.model.profile.ChangeLanguageIntent
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.tutorials.TutorialsActivity
import com.belvitec.donki.features.screen.verifyemail.VerifyEmailActivity
import com.belvitec.donki.mvi.MviActivity
import app.databinding.ActivityOnboardSgBinding
import dialog.ErrorDialog
import dialog.LoadingDialog
import org.koin.android.ext.android.inject
import app.state.onboard.OnboardSgViewState
import app.utils.DateFormatter

class OnboardSgActivity : MviActivity<OnboardSgViewModel, Any>() {

  /**
   * Set in initViews; createContentView, showContent and setupListeners all read it, so reading it
   * before initViews throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: ActivityOnboardSgBinding
  private val languageUtils: LanguageUtils by inject()
  private val loadingDialog: LoadingDialog by inject()
  private val errorDialog: ErrorDialog by inject()
  private val preferences: DateFormatter by inject()
  /**
   * Only the English button changes this, so every saved or sent language is English.
   */
  private var language = LanguageType.ENGLISH.value

  private fun setupListeners() {
    binding.btnEnglish.setOnClickListener {
      language = LanguageType.ENGLISH.value
      (getViewModel() as OnboardSgViewModel).triggerMembership()
    }
  }

  private fun showContent() {
    Glide.with(this).load(R.drawable.bg_onboard).into(binding.ivBackground)
    Glide.with(this).load(R.drawable.ic_onboard_logo).into(binding.ivLogo)
    binding.ivLogo.visibility = View.VISIBLE
    val animation: Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
    binding.ivLogo.startAnimation(animation)
    binding.animationView.playAnimation()
    binding.btnEnglish.visibility = View.VISIBLE
    // The button zooms in over 2000 ms.
    YoYo.with(Techniques.ZoomIn).duration(2000).playOn(binding.btnEnglish)
  }

  override fun createContentView(): View {
    return binding.root
  }

  override fun initViews() {
    binding = ActivityOnboardSgBinding.inflate(layoutInflater)
  }

  /**
   * Any state that is not an OnboardSgViewState throws ClassCastException here.
   */
  override fun render(state: Any) {
    render(state as OnboardSgViewState)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    showContent()
    setupListeners()
  }

  override fun createViewModel(): OnboardSgViewModel {
    return ViewModelProvider(this).get(OnboardSgViewModel::class.java)
  }

  fun render(viewState: OnboardSgViewState) {
    when {
      // While loading, the rest of the state is ignored; any other state dismisses the dialog
      // first.
      viewState.showLoading -> {
        loadingDialog.show(this)
        return
      }
      else -> loadingDialog.dismiss()
    }

    // Stops after the dialog; a null message shows the text "null" because toString is applied to
    // the nullable message.
    if (viewState.showError != null) {
      viewState.showError?.printStackTrace()
      errorDialog.show(this, viewState.showError!!.message.toString())
      return
    }

    // This branch outranks every language flag below, and each path finishes this screen before
    // starting the next.
    if (viewState.inVerifyEmail) {
      when {
        viewState.needVerifyEmail -> {
          finish()
          VerifyEmailActivity.start(this, ScreenType.CHANGE_LANGUAGE.value)
        }
        else -> {
          finish()
          MainActivity.start(this, false, 0)
        }
      }
      return
    }

    when {
      // A first launch saves the language both through the view model and through languageUtils
      // before opening tutorials.
      viewState.isFirstLaunch -> {
        (getViewModel() as OnboardSgViewModel).selectLanguage(language)
        languageUtils.update(language)
        finish()
        TutorialsActivity.start(this, true)
      }
      else -> {
        when {
          // isUserExist is checked first, so if both flags are true only the change-language
          // request is sent, stamped with preferences.today().
          viewState.isUserExist -> {
            (getViewModel() as OnboardSgViewModel)
              .changeLanguage(ChangeLanguageIntent(language, preferences.today()))
          }
          viewState.isLoginUser -> {
            (getViewModel() as OnboardSgViewModel).selectLanguage(language)
            languageUtils.update(language)
            finish()
            OnBoardStartActivity.start(this)
          }
        }
      }
    }

    // Runs separately from the when above, so one state can both route and handle this success.
    if (viewState.changeLanguageApiSuccess) {
      (getViewModel() as OnboardSgViewModel).selectLanguage(language)
      languageUtils.update(language)
      (getViewModel() as OnboardSgViewModel).triggerCompletion()
    }

    if (viewState.saveLanguageSuccess) {
    }
  }

  companion object {
    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    fun start(context: Context) {
      val intent = Intent(context, OnboardSgActivity::class.java)
      context.startActivity(intent)
    }
  }
}
