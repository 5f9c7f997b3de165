/*
 * Runs the account-deletion screen. The user must first toggle agreement, then confirm in
 * ConfirmDeleteFragment, whose callback sends the reason to DeleteAccountViewModel.submitReason.
 * Each time the screen starts, it fills in localized labels and asks the view model for help
 * content. View states arrive through render, which drives a loading dialog, an error dialog, the
 * help text and the deletion outcome. The binding is lateinit and is created in initViews, so it
 * must exist before createContentView, setupListeners or the agreed setter use it.
 */
package com.belvitec.donki.features.screen.delete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.domain.utils.LanguageUtils
import app.databinding.ActivityDeleteAccountBinding
import dialog.ErrorDialog
import dialog.LoadingDialog
import org.koin.android.ext.android.inject
import app.auth.viewstate.DeleteAccountViewState

class DeleteAccountActivity : MviActivity<DeleteAccountViewModel, DeleteAccountViewState>() {
    private lateinit var binding: ActivityDeleteAccountBinding
    private val progressDialog: LoadingDialog by inject()
    private val messageDialog: ErrorDialog by inject()
    private val languageUtils: LanguageUtils by inject()

    // Swaps the checkbox icon to match the agreement state
    private var agreed = false
        set(value) {
            if (value) {
                binding.ivAgree.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.font_check_box_green,
                        null
                    )
                )
            } else {
                binding.ivAgree.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.font_check_box_disable,
                        null
                    )
                )
            }
            // The backing field is written after the icon changes, and onDeleteClicked reads it to
            // choose between showing the confirm dialog and showing the toast.
            field = value
        }

    companion object {
        fun start(context: Context) {
            Intent(context, DeleteAccountActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        binding = ActivityDeleteAccountBinding.inflate(this.layoutInflater)
    }

    override fun render(viewState: DeleteAccountViewState) {
        renderViewState(viewState)
    }

    override fun createViewModel(): DeleteAccountViewModel {
        return ViewModelProvider(this)[DeleteAccountViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are attached once per creation, after super.onCreate, by which point binding
        // must already exist.
        setupListeners()
        // A confirm dialog restored with the screen gets its callback again.
        (supportFragmentManager.findFragmentByTag(ConfirmDeleteFragment::class.java.name) as? ConfirmDeleteFragment)
            ?.onConfirmed = ::submitDeleteReason
    }

    override fun onStart() {
        super.onStart()
        bindLabels()
        // Runs on every start, so returning to the screen requests the help content again.
        viewModel.loadHelp()
    }

    private fun bindLabels() = binding.run {
        tvTitle.text = languageUtils.currentLanguageContent.lblDeleteAccount
        tvAgreeNotice.text = languageUtils.currentLanguageContent.lblAccountDeletionNotice
        btnDelete.text = languageUtils.currentLanguageContent.btnProceedDeleteAccount
    }

    private fun setupListeners() = binding.run {
        btnBack.setOnClickListener(::onBackClicked)
        btnDelete.setOnClickListener(::onDeleteClicked)
        ivAgree.setOnClickListener(::onAgreeImageClicked)
        tvAgreeNotice.setOnClickListener(::onAgreeTextClicked)
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    private fun onDeleteClicked(v: View) {
        if (agreed) {
            // The class-name tag lets onCreate find this dialog again after recreation and
            // reattach submitDeleteReason.
            ConfirmDeleteFragment(::submitDeleteReason)
                .show(supportFragmentManager, ConfirmDeleteFragment::class.java.name)
        } else {
            Toast.makeText(
                applicationContext,
                languageUtils.currentLanguageContent.lblAgreeAccountDeletion,
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    private fun submitDeleteReason(reason: String) {
        viewModel.submitReason(reason)
    }

    private fun onAgreeImageClicked(v: View) {
        // Both the icon and the notice text flip the same flag, so a tap on either one toggles
        // agreement.
        agreed = !agreed
    }

    private fun onAgreeTextClicked(v: View) {
        agreed = !agreed
    }

    private fun renderViewState(viewState: DeleteAccountViewState) = binding.run {
        // While loading, nothing else in the state is rendered; errors, help terms and results are
        // handled only once showLoading is false.
        if (viewState.showLoading) {
            progressDialog.show(this@DeleteAccountActivity)
        } else {
            progressDialog.hide()
            if (viewState.showError != null) {
                viewState.showError?.printStackTrace()
                messageDialog.show(
                    this@DeleteAccountActivity,
                    viewState.showError!!.message.toString()
                )
            }
            // Help terms render whenever they are present, alongside any error, and the
            // description is parsed as HTML in legacy mode.
            viewState.terms?.run {
                tvHelpTitle.text = this.title
                tvHelpDescription.text = HtmlCompat.fromHtml(this.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            when {
                // A null deleteResult means no deletion has been attempted yet, so neither branch
                // runs; comparing with true covers the null case.
                viewState.deleteResult?.isSuccess == true -> {
                    messageDialog.show(
                        this@DeleteAccountActivity,
                        languageUtils.currentLanguageContent.lblAccountDeleteSuccess
                    )
                    // finish only marks this screen as finishing, so it can still launch
                    // onboarding and will not stay on the back stack.
                    finish()
                    OnBoardStartActivity.start(this@DeleteAccountActivity)
                }
                viewState.deleteResult != null -> {
                    messageDialog.show(
                        this@DeleteAccountActivity,
                        "Failed."
                    )
                }
            }
        }
    }
}
