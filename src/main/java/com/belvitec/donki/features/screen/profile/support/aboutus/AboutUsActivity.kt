/*
 * Shows the about text of the help section. onStart asks the view model to reload, and render
 * draws each state it emits: a loading dialog while isLoading is true, otherwise the title and an
 * HTML description with tappable links. The layout binding is created in initViews and returned by
 * createContentView, so it must exist before the content view is set. The back button just
 * finishes the activity.
 */
package com.belvitec.donki.features.screen.profile.support.aboutus

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belvitec.donki.mvi.MviActivity
import app.databinding.ActivityAboutUsBinding
import dialog.LoadingDialog
import org.koin.android.ext.android.inject
import app.profile.viewstate.AboutState

class AboutUsActivity : MviActivity<AboutUsViewModel, AboutState>() {

    private lateinit var binding: ActivityAboutUsBinding

    private val analytics: AnalyticsTracker by inject()
    private val loadingView: LoadingDialog by inject()

    /**
     * binding is lateinit, so reading it here throws if initViews has not run yet.
     */
    override fun createContentView(): View = binding.root

    override fun initViews() {
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun render(viewState: AboutState) {
        if (viewState.isLoading) {
            loadingView.show(this)
        } else {
            loadingView.dismiss()
            // A finished state without help leaves any text shown earlier in place.
            viewState.help?.let { help ->
                binding.titleText.text = help.title
                binding.descriptionText.text = Html.fromHtml(help.description)
                // LinkMovementMethod lets taps on links inside the parsed HTML open them.
                binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
                binding.descriptionText.isClickable = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        analytics.setCurrentScreen(this, "profileHelpAbout", AboutUsActivity::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen reloads the content.
        viewModel.refresh()
    }

    override fun createViewModel(): AboutUsViewModel {
        return ViewModelProvider(this)[AboutUsViewModel::class.java]
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
