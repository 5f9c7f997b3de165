/*
 * Shows the terms and conditions: onStart asks the view model to load them, and each emitted state
 * reaches render, which toggles a loading dialog or fills the title and HTML body. The binding is
 * created in initViews and read by createContentView and bindListeners, so initViews must run
 * first. Analytics records the screen on each resume, and the close button finishes the activity.
 */
package com.belvitec.donki.features.screen.profile.support.termsandconditions

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belvitec.donki.mvi.MviActivity
import app.databinding.ActivityTermsAndConditionsBinding
import dialog.LoadingDialog
import org.koin.android.ext.android.inject
import app.profile.viewstate.TermsViewState

class TermsAndConditionsActivity : MviActivity<TermsAndConditionsViewModel, Any?>() {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, TermsAndConditionsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set in initViews; being lateinit, any read before that throws.
     */
    private lateinit var binding: ActivityTermsAndConditionsBinding

    private val analytics: AnalyticsTracker by inject()

    private val loader: LoadingDialog by inject()

    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): TermsAndConditionsViewModel {
        return ViewModelProvider(this).get(TermsAndConditionsViewModel::class.java)
    }

    override fun render(state: Any?) {
        // States arrive untyped, so a null or a state of another type makes this cast throw.
        renderViewState(state as TermsViewState)
    }

    fun renderViewState(viewState: TermsViewState) {
        // While loading, only the dialog is shown; the early return skips the dismiss and leaves
        // the text as it was.
        if (viewState.showLoading) {
            loader.show(this)
            return
        }
        loader.dismiss()
        // Null terms keep whatever text was shown before.
        viewState.showTerms?.let {
            binding.titleText.text = it.title
            binding.descriptionText.text = Html.fromHtml(it.description)
            // Without this movement method, links parsed from the HTML would render but not
            // respond to taps.
            binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
            binding.descriptionText.isClickable = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        analytics.setCurrentScreen(
            this,
            "profileHelpTNC",
            TermsAndConditionsActivity::class.java.simpleName
        )
    }

    override fun onStart() {
        // Runs on every start, so returning to the screen reloads the terms.
        super.onStart()
        (getViewModel() as TermsAndConditionsViewModel).requestHelp()
    }

    private fun bindListeners() {
        binding.closeButton.setOnClickListener { finishOnClick(it) }
    }

    private fun finishOnClick(view: View) {
        finish()
    }
}
