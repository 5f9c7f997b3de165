/*
 * Shows a change-password form with three masked password fields. Each keystroke and the submit
 * tap go to ChangePasswordViewModel, and every ChangePasswordState that comes back is drawn into
 * the layout. createContentView, applyLanguageContent and bindListeners all read the lateinit
 * binding, so initViews must inflate it before any of them runs. Success closes the screen with
 * RESULT_OK for the caller that used start; the close icon finishes without a result.
 */
package com.belvitec.donki.features.screen.profile.changepassword

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belvitec.domain.model.profile.ChangePasswordIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.customview.TextInputLayout
import com.belvitec.donki.mvi.MviActivity
import app.databinding.FormViewBinding
import dialog.LoadingDialog
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import app.profile.viewstate.ChangePasswordState

class ChangePasswordActivity : MviActivity<ChangePasswordViewModel, Any>() {
    /**
     * Assigned only in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FormViewBinding
    /**
     * Resolved from Koin on first access, which happens in applyLanguageContent during onCreate.
     */
    private val languageUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LanguageUtils>() }
    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsTracker>() }
    private val progressDialog by inject<LoadingDialog>()

    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        binding = FormViewBinding.inflate(layoutInflater)
    }


    override fun render(state: Any) {
        // Every state reaching render must be a ChangePasswordState, otherwise this cast throws
        // ClassCastException.
        renderViewState(state as ChangePasswordState)

    }

    override fun createViewModel(): ChangePasswordViewModel {
        // Scoped to this activity, so the same view model, with its subjects and merged stream, is
        // returned after a configuration change.
        return ViewModelProvider(this@ChangePasswordActivity)[ChangePasswordViewModel::class.java]
    }

    private fun bindListeners() {
        // finish without setResult hands the caller RESULT_CANCELED.
        binding.iconOne.setOnClickListener { closeScreen(it) }
        binding.submitButton.setOnClickListener { submitChange(it) }
        binding.tilCurrentPassword.setDrawableOnClickListener { toggleCurrentPasswordVisibility(binding, it) }
        binding.tilNewPassword.setDrawableOnClickListener { toggleNewPasswordVisibility(binding, it) }
        binding.tilConfirmPassword.setDrawableOnClickListener { toggleConfirmPasswordVisibility(binding, it) }
        // Sends the field's full text on every change, with null turned into an empty string, so
        // the view model never receives null.
        binding.tilCurrentPassword.setTextWatcher(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onCurrentPasswordChanged(s?.toString() ?: "")
            }
            // Required by TextWatcher; only onTextChanged does any work.
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tilNewPassword.setTextWatcher(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               viewModel.onNewPasswordChanged(s?.toString() ?: "")
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.tilConfirmPassword.setTextWatcher(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onConfirmPasswordChanged(s?.toString() ?: "")
            }
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLanguageContent()
        bindListeners()
        // All three fields start masked, which means the first eye tap in togglePasswordVisibility
        // reveals the text.
        binding.tilCurrentPassword.transformationMethod = PasswordTransformationMethod()
        binding.tilNewPassword.transformationMethod = PasswordTransformationMethod()
        binding.tilConfirmPassword.transformationMethod = PasswordTransformationMethod()
    }

    override fun onResume() {
        super.onResume()
        // Reported under a fixed screen name each time the screen resumes, not only on first
        // display.
        analytics.setCurrentScreen(
            activity = this,
            screenName = "profileChangePassword",
            secondScreenName = ChangePasswordActivity::class.java.simpleName
        )

    }

    private fun closeScreen(view: View?) {
        finish()
    }

    fun renderViewState(viewState: ChangePasswordState){
        // The dialog follows isLoading on every render: shown while true, dismissed otherwise.
        if (viewState.isLoading) progressDialog.show(this)
        else progressDialog.dismiss()
        // The error message goes into labelEmail and fieldsContainer is shown for 2000 ms.
        // Handler() binds to the calling thread's Looper, so render must run on a looper thread. A
        // second error within those 2000 ms leaves the first hide pending, so the banner can
        // vanish sooner.
        viewState.error?.let {
            it.printStackTrace()
            binding.labelEmail.text = it.message
            binding.fieldsContainer.visibility = View.VISIBLE
            Handler().postDelayed({ hideErrorBanner(binding) }, 2000)
        }
        // Any non-null successMessage returns RESULT_OK with an empty Intent. The remaining lines
        // still update views on the finishing activity.
        if (viewState.successMessage != null) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        // Submit is enabled only when the state reports the whole form valid.
        binding.submitButton.isEnabled = viewState.isFormValid
        // Tick icons map as follows: iconThree to the current password, iconTwo to the
        // confirmation, iconFour to the new password.
        if (viewState.currentPasswordValid) binding.iconThree.visibility = View.VISIBLE
        else binding.iconThree.visibility = View.GONE
        if (viewState.confirmPasswordValid) binding.iconTwo.visibility = View.VISIBLE
        else binding.iconTwo.visibility = View.GONE
        if (viewState.newPasswordValid) binding.iconFour.visibility = View.VISIBLE
        else binding.iconFour.visibility = View.GONE

    }

    private fun submitChange(view: View) {
        // Reads all three fields at tap time, separately from the per-keystroke values the view
        // model already received.
        viewModel.submit(
            ChangePasswordIntent(
                binding.tilCurrentPassword.getText(),
                binding.tilNewPassword.getText(), binding.tilConfirmPassword.getText()
            )
        )
    }


    /**
     * The parameter shadows the binding field; both refer to the same inflated layout here.
     */
    private fun hideErrorBanner(binding: FormViewBinding) {
        binding.fieldsContainer.visibility = View.GONE
    }

    private fun toggleCurrentPasswordVisibility(binding: FormViewBinding, view: View) {
        togglePasswordVisibility((binding.tilCurrentPassword))
    }

    private fun toggleNewPasswordVisibility(binding: FormViewBinding, view: View) {
        togglePasswordVisibility(binding.tilNewPassword)
    }

    private fun toggleConfirmPasswordVisibility(binding: FormViewBinding, view: View) {
        togglePasswordVisibility(binding.tilConfirmPassword)
    }

    private fun togglePasswordVisibility(layout: TextInputLayout) {
        // A null transformation means the text is shown, so this branch masks it again. The other
        // branch unmasks it and switches to the plain eye icon.
        if (layout.transformationMethod == null) {
            layout.setDrawable(R.drawable.ic_eyevisibility_on)
            layout.transformationMethod = PasswordTransformationMethod()
        } else {
            layout.setDrawable(R.drawable.ic_eye)
            layout.transformationMethod = null
        }
    }

    /**
     * Called only from onCreate, so the labels keep the language that was current then until the
     * activity is recreated.
     */
    private fun applyLanguageContent() {
        binding.labelPhone.text = languageUtils.getCurrentLanguageContent().changePasswordFormTitle
        binding.errorText.text = languageUtils.getCurrentLanguageContent().changePasswordFormTitle
        binding.labelName.text = languageUtils.getCurrentLanguageContent().changePasswordFormDesc
        binding.tilCurrentPassword.setLabel(languageUtils.getCurrentLanguageContent().currentPassword)
        binding.tilNewPassword.setLabel(languageUtils.getCurrentLanguageContent().newPassword)
        binding.tilConfirmPassword.setLabel(languageUtils.getCurrentLanguageContent().confirmPassword)
        binding.submitButton.text = languageUtils.getCurrentLanguageContent().changePasswordFormSaveAction
    }
    companion object {

        /**
         * The result comes back to the caller's onActivityResult with this requestCode: RESULT_OK
         * after success, RESULT_CANCELED when closed by the icon.
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    ChangePasswordActivity::class.java
                ), requestCode
            )
        }
    }

}
