/*
 * Shows the privacy policy: onStart asks the view model to load it, and each emitted state reaches
 * render, which toggles a loading dialog or fills the title and HTML body. The binding is created
 * in initViews and read by createContentView and bindListeners, so initViews must run first.
 * Analytics records the screen on each resume, and the close button finishes the activity.
 */
package com.belvitec.donki.features.screen.profile.support.privacypolicy

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belvitec.donki.mvi.MviActivity
import app.databinding.ActivityPrivacyPolicyBinding
import dialog.LoadingDialog
import org.koin.android.ext.android.inject
import app.profile.viewstate.PrivacyPolicyViewState

class PrivacyPolicyActivity : MviActivity<PrivacyPolicyViewModel, Any?>() {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, PrivacyPolicyActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set in initViews; being lateinit, any read before that throws.
     */
    private lateinit var binding: ActivityPrivacyPolicyBinding

    private val analytics: AnalyticsTracker by inject()

    private val loader: LoadingDialog by inject()

    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): PrivacyPolicyViewModel {
        return ViewModelProvider(this).get(PrivacyPolicyViewModel::class.java)
    }

    override fun render(state: Any?) {
        // States arrive untyped, so a null or a state of another type makes this cast throw.
        renderViewState(state as PrivacyPolicyViewState)
    }

    fun renderViewState(viewState: PrivacyPolicyViewState) {
        // While loading, only the dialog is shown; the early return skips the dismiss and leaves
        // the text as it was.
        if (viewState.showLoading) {
            loader.show(this)
            return
        }
        loader.dismiss()
        // A null policy keeps whatever text was shown before.
        viewState.showPrivacy?.let {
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
            "profileHelpPP",
            PrivacyPolicyActivity::class.java.simpleName
        )
    }

    override fun onStart() {
        // Runs on every start, so returning to the screen reloads the policy.
        super.onStart()
        (getViewModel() as PrivacyPolicyViewModel).requestHelp()
    }

    private fun bindListeners() {
        binding.closeButton.setOnClickListener { finishOnClick(it) }
    }

    private fun finishOnClick(view: View) {
        finish()
    }
}
