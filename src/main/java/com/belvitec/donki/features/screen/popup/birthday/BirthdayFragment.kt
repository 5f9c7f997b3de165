/*
 * Shows a dialog popup where the user types a date of birth through a locale-dependent input mask
 * and confirms it in a second alert before it is submitted. Each text change goes to the view
 * model through setDob, and the alert's confirm button sends the current text through submitDob.
 * The view model answers with DobState values, which render turns into the loading overlay, error
 * toasts, a success toast and the submit button's enabled state. On success, an
 * UpdateBirthdaySuccessEvent is posted on the app event bus and the popup closes itself two
 * seconds later.
 */
package com.belvitec.donki.features.screen.popup.birthday

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.ButtonPanelBinding
import com.belvitec.domain.model.event.UpdateBirthdaySuccessEvent
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.customview.TextInputLayout
import com.belvitec.donki.mvi.MviDialogFragment
import com.belvitec.donki.util.AppEventBus
import app.exception.ValidationError
import helper.LoadingDialog
import helper.ToastHelper
import mask.MaskedTextWatcher
import org.koin.android.ext.android.inject
import app.state.dob.DobState

class BirthdayFragment : MviDialogFragment<ButtonPanelBinding, BirthdayViewModel, DobState>() {

    private val languageUtils by inject<LanguageUtils>()
    private val loadingHelper by inject<LoadingDialog>()
    private val toastHelper by inject<ToastHelper>()

    override fun createViewModel(): BirthdayViewModel {
        return ViewModelProvider(this)[BirthdayViewModel::class.java]
    }

    override fun createBinding(container: ViewGroup?): ButtonPanelBinding {
        return ButtonPanelBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        bindListeners()
    }

    private fun bindListeners() {
        // Views are reached through the nullable binding, so nothing is wired if the view does not
        // exist.
        binding?.let { binding ->
            binding.firstIcon.setOnClickListener(::onCloseClicked)
            // Chinese-speaking locales enter the date as year, month, day
            val maskFormat = when (languageUtils.getCurrentLanguage()) {
                LanguageType.CHINESE, LanguageType.TAIWAN, LanguageType.MACAU -> "[0000]{年 }[00]{月 }[00]{日}"
                else -> "[00]{/}[00]{/}[0000]"
            }
            // One watcher instance serves as both the text-change listener and the focus listener
            // of the edit text.
            val maskWatcher = MaskedTextWatcher(maskFormat, binding.inputLayout.editText)

            binding.inputLayout.editText.addTextChangedListener(maskWatcher)
            binding.inputLayout.editText.onFocusChangeListener = maskWatcher
            // Every text change reaches the view model's setDob, which drives validation; a null
            // sequence is sent as an empty string.
            binding.inputLayout.textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setDob(s?.toString() ?: "")
                }

                override fun afterTextChanged(s: Editable?) {

                }
            }
            // Submit only opens the confirmation alert, and the date is sent from onConfirmDate.
            binding.actionButton.setOnClickListener(::onSubmitClicked)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        showConfirmDialog()
    }

    /**
     * Reached through runOnUiThread in render, so the no-argument Handler binds to the main
     * looper. The event is posted before the delayed dismiss, so subscribers hear of the update
     * even if closing fails.
     */
    private fun onBirthdayUpdated() {
        AppEventBus.getDefault().post(UpdateBirthdaySuccessEvent(true))
        // Close the popup shortly after the success message; it may already be gone
        Handler().postDelayed({
            try {
                dismiss()
            } catch (e: Exception) {
            }
        }, 2000)
    }

    private fun bindTexts() {
        binding?.let { binding ->
            val textInputLayout = binding.inputLayout
            binding.secondLabel.setText(languageUtils.getCurrentLanguageContent().birthdaySurpriseTitle)
            binding.firstLabel.setText(languageUtils.getCurrentLanguageContent().birthdaySurpriseDesc)
            binding.actionButton.setText(languageUtils.getCurrentLanguageContent().btnSubmit)

            textInputLayout.setLabel(languageUtils.getCurrentLanguageContent().dob)
            // The hint follows the same language split as the mask, so the placeholder shows the
            // order the mask expects.
            textInputLayout.hint = when (languageUtils.getCurrentLanguage()) {
                LanguageType.CHINESE, LanguageType.TAIWAN, LanguageType.MACAU -> {
                    resources.getString(R.string.dob_zh)
                }
                else -> {
                    resources.getString(R.string.dob)
                }
            }
        }
    }

    /**
     * Each part of the state is applied on its own, so one state can show an error and also set
     * the button state.
     */
    override fun render(viewState: DobState) {
        when {
            viewState.isLoading() -> {
                loadingHelper.show(activity as Context)
            }
            else -> {
                loadingHelper.hide()
            }
        }

        if (viewState.error() != null) {
            viewState.error()?.printStackTrace()
            // The error's type picks the text: InvalidFormat gets a fixed English message, and any
            // other error gets the localized generic one.
            when (viewState.error()) {
                is ValidationError.InvalidFormat -> {
                    showToast("Birthday date format is invalid")
                }
                else -> {
                    showToast(languageUtils.getCurrentLanguageContent().errorSomethingWrong)
                }
            }
        }

        // The view model drops consecutive equal states, so the success toast and event fire once
        // per distinct success state.
        if (viewState.isSuccess()) {
            activity?.let {
                toastHelper.show(
                    it,
                    languageUtils.getCurrentLanguageContent().messageBirthdayUpdated
                )
                it.runOnUiThread(::onBirthdayUpdated)
            }
        }

        // The button's enabled state comes from each new state, so it follows the latest
        // validation result.
        binding?.actionButton?.isEnabled = viewState.isButtonEnabled()
    }

    private fun showConfirmDialog() {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle(languageUtils.getCurrentLanguageContent().birthdayConfirmPromptTitle)
        alertDialogBuilder.setMessage(languageUtils.getCurrentLanguageContent().birthdayConfirmPromptDesc)
        // Back press and outside touches do not close the alert, so the user has to choose confirm
        // or cancel.
        alertDialogBuilder.setCancelable(false)

        alertDialogBuilder.setPositiveButton(languageUtils.getCurrentLanguageContent().birthdayConfirmPromptConfirmAction) { dialog, which ->
            onConfirmDate(dialog, which)
        }

        alertDialogBuilder.setNegativeButton(languageUtils.getCurrentLanguageContent().birthdayConfirmPromptCancelAction) { dialog, which ->
            onCancelConfirm(dialog, which)
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun onCancelConfirm(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onConfirmDate(dialog: DialogInterface, which: Int) {
        // The date is read from the input at confirmation time, not from the last value passed to
        // setDob; an empty string is sent if the binding is gone.
        val dob = binding?.inputLayout?.text ?: ""
        viewModel.submitDob(dob)
        dialog.dismiss()
    }

    companion object {

        fun newInstance(): BirthdayFragment {
            return BirthdayFragment()
        }
    }
}
