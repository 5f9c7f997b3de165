/*
 * Shows a fixed maintenance notice whose texts come from the current language bundle rather than
 * from remote data, plus the member card when the view state has user data. MviActivity wires
 * initViews, createContentView and render, and render hands each state to renderViewState. Images
 * load once in onCreate, while texts are reapplied and the view model refreshed on every onStart.
 * The refresh button restarts the app through the splash screen.
 */
package com.belvitec.donki.features.screen.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.splash.SplashActivity
import com.belvitec.donki.mvi.MviActivity
import app.databinding.ActivityServerMaintenanceBinding
import org.koin.android.ext.android.inject
import app.state.maintenance.ServerMaintenanceViewState

class ServerMaintenanceActivity :
    MviActivity<MaintenanceStatusViewModel, ServerMaintenanceViewState>() {

    override fun render(state: ServerMaintenanceViewState) = renderViewState(state)

    companion object Launcher {
        // The flags clear any existing task so this screen starts alone in a fresh one, and
        // NEW_TASK also allows a start from a non-activity context.
        fun start(context: Context) {
            val intent = Intent(context, ServerMaintenanceActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        binding = ActivityServerMaintenanceBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): MaintenanceStatusViewModel =
        ViewModelProvider(this)[MaintenanceStatusViewModel::class.java]

    override fun createContentView(): View = binding.root

    private lateinit var binding: ActivityServerMaintenanceBinding
    private val languageUtils: LanguageUtils by inject()

    /**
     * The state's user data is read once into a local, so the filled fields and the visibility
     * choice all come from the same value; null hides the card.
     */
    fun renderViewState(viewState: ServerMaintenanceViewState) {
        val userData = viewState.getUserData
        if (userData != null) {
            binding.memberText.text =
                languageUtils.getCurrentLanguageContent().member + " " + userData.memberCode
            binding.memberSinceText.text =
                languageUtils.getCurrentLanguageContent().memberSince + " " + userData.issued
            Glide.with(this).load(userData.memberBarCodeURl).into(binding.barcodeImage)
            binding.memberContainer.visibility = View.VISIBLE
        } else {
            binding.memberContainer.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Glide.with(this)
            .load(R.drawable.donki_bg)
            .into(binding.backgroundImage)

        Glide.with(this)
            .load(R.drawable.iv_logo)
            .dontAnimate()
            .into(binding.logoImage)

        bindRefreshClick()
    }

    override fun onStart() {
        super.onStart()
        // Applying texts in onStart rather than onCreate picks up a language change made while
        // this screen was stopped.
        applyTexts()
        viewModel.refresh()
    }

    private fun bindRefreshClick() {
        binding.refreshButton.setOnClickListener {
            // Restart the app through the splash screen.
            finishAffinity()
            SplashActivity.start(this@ServerMaintenanceActivity)
        }
    }

    private fun applyTexts() {
        binding.titleText.text = languageUtils.getCurrentLanguageContent().maintenanceTitle
        binding.descText.text = languageUtils.getCurrentLanguageContent().maintenanceDesc
        binding.refreshButton.text = languageUtils.getCurrentLanguageContent().maintenanceRefreshAction
    }
}
