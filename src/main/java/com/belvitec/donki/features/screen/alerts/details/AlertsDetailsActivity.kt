/*
 * Shows one alert in full. onCreate reads the alertId extra, and onStart asks
 * AlertsDetailsViewModel for that id. Each AlertStatusState that comes back drives the loading
 * dialog, an error toast and, once an alert is present, the title, time, HTML body and image.
 * Going back returns to MainActivity when this screen is the root of its task.
 */
package com.belvitec.donki.features.screen.alerts.details

import dialog.LoadingDialog
import app.analytics.AnalyticsTracker
import app.databinding.AlertsDetailsBinding
import alertstate.AlertStatusState
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.belvitec.domain.model.alerts.Alerts
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.mvi.MviActivity
import org.koin.android.ext.android.inject
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View

class AlertsDetailsActivity : MviActivity<AlertsDetailsViewModel, Any?>() {
    private lateinit var binding: AlertsDetailsBinding
    /**
     * Read in onCreate; null when the extra is missing.
     */
    private var alertId: String? = null
    /**
     * Holds the last alert received. A state without an alert leaves the previous one on screen.
     */
    private var alerts: Alerts? = null
    private val progressIndicator: LoadingDialog by inject()
    private val analytics: AnalyticsTracker by inject()

    override fun initViews() {
        binding = AlertsDetailsBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View = binding.root

    override fun render(viewState: Any?) {
        // Every emitted state must be an AlertStatusState; null or any other type makes this cast
        // throw.
        renderViewState(viewState as AlertStatusState)
    }

    override fun createViewModel(): AlertsDetailsViewModel {
        return ViewModelProvider(this).get(AlertsDetailsViewModel::class.java)
    }

    /**
     * Each part of the state is handled on its own, so a single state can show loading, toast an
     * error and render an alert together.
     */
    fun renderViewState(viewState: AlertStatusState) {
        when {
            viewState.isLoading -> progressIndicator.show(this)

            else -> progressIndicator.dismiss()
        }

        if (viewState.errorMessage != null) {
            // The error is a Throwable: its stack trace is printed and its message is shown as a
            // toast.
            viewState.errorMessage?.printStackTrace()
            val message = viewState.errorMessage!!.message
            showToast(message.toString())
        }

        if (viewState.alert != null) {
            alerts = viewState.alert
            renderAlert()
        }
    }

    private fun renderAlert() {
        binding.apply {
            alertTitle.text = alerts?.alertTitle
            alertTimeStamp.text = alerts?.alertDateTime

            alertDescription.text = Html.fromHtml(alerts?.alertContent)
            alertDescription.movementMethod = LinkMovementMethod.getInstance()
            alertDescription.isClickable = true

            // Glide ties the load to this activity's lifecycle. The placeholder shows while
            // loading, and the image fades in over 400 ms.
            Glide.with(this@AlertsDetailsActivity)
                    .load(alerts?.alertImgUrl)
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(400))
                    .into(ivAlertImage)
        }
    }

    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener { onBackClicked(this, it) }
    }

    private fun onBackClicked(activity: AlertsDetailsActivity, view: View) {
        activity.onBackPressed()
    }

    override fun onBackPressed() {
        // As task root there is no screen beneath to return to, so MainActivity is started first
        // and this screen is finished.
        if (isTaskRoot) {
            MainActivity.start(this, false, 0)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        alertId = intent.getStringExtra("alertId")
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        analytics.setCurrentScreen(this, "alertDetails", this::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()

        analytics.setUserMode()
        // This runs on every start, so coming back to the screen fetches the alert again. A
        // missing id is sent as "0".
        viewModel.requestDetails(alertId ?: "0")
    }

    companion object {
        fun start(context: Context, alertId: String) {
            val starter = Intent(context, AlertsDetailsActivity::class.java)
                    .let { it.putExtra("alertId", alertId) }

            context.startActivity(starter)
        }
    }
}
