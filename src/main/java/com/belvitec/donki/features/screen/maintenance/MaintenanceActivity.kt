/*
 * Shows a maintenance screen whose title and message come live from the Firebase Realtime Database
 * "master_data" node, and leaves for the splash screen once that data no longer flags Android
 * maintenance. The base MviActivity takes its views from initViews and createContentView, and
 * routes each view state through render to renderViewState, which shows or hides the member card.
 * loadMaintenanceContent runs on create and on every refresh tap, each time swapping the single
 * stored listener for a new one, and onDestroy detaches it. onStart relabels the refresh button in
 * the current language and asks the view model to refresh.
 */
package com.belvitec.donki.features.screen.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.utils.FirebaseMasterData
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.splash.SplashActivity
import com.belvitec.donki.mvi.MviActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import app.databinding.ActivityMaintenanceBinding
import org.koin.android.ext.android.inject
import app.state.maintenance.MaintenanceViewState

class MaintenanceActivity : MviActivity<MaintenanceViewModel, MaintenanceViewState>() {

    override fun render(state: MaintenanceViewState) = renderViewState(state)

    companion object {
        // CLEAR_TASK together with NEW_TASK empties the target task so this screen is left alone
        // in it, and NEW_TASK also lets a non-activity context start it.
        fun start(context: Context) {
            val intent = Intent(context, MaintenanceActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            context.startActivity(intent)
        }
    }
    override fun initViews() {
        binding = ActivityMaintenanceBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): MaintenanceViewModel = ViewModelProvider(this)[MaintenanceViewModel::class.java]

    override fun createContentView(): View = binding.root

    private lateinit var binding: ActivityMaintenanceBinding

    private val languageUtils: LanguageUtils by inject()

    /**
     * Holds the one registered master_data listener so it can be detached before re-registering
     * and on destroy; it is null when none is attached.
     */
    private var masterDataListener: ValueEventListener? = null

    /**
     * With user data present the member card gets localized labels, the member code, the issue
     * date and a barcode loaded by Glide; without user data the card is hidden.
     */
    fun renderViewState(viewState: MaintenanceViewState) {
        if (viewState.getUserData != null) {
            binding.memberText.text = languageUtils.getCurrentLanguageContent().member + " " + viewState.getUserData?.memberCode
            binding.memberSinceText.text = languageUtils.getCurrentLanguageContent().memberSince + " " + viewState.getUserData?.issued
            Glide.with(this).load(viewState.getUserData?.memberBarCodeURl).into(binding.barcodeImage)
            binding.memberContainer.visibility = View.VISIBLE
        } else {
            binding.memberContainer.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setListenerEnabled(false)
        loadMaintenanceContent()
        bindRefreshClick()
    }

    override fun onStart() {
        super.onStart()
        applyRefreshLabel()
        viewModel.refresh()
    }

    override fun onDestroy() {
        // Detaching here stops Firebase callbacks from touching the binding or starting the splash
        // screen after this activity is gone.
        masterDataListener?.let {
            FirebaseDatabase.getInstance().getReference("master_data").removeEventListener(it)
        }
        masterDataListener = null
        super.onDestroy()
    }

    private fun bindRefreshClick() {
        binding.refreshButton.setOnClickListener {
            // Re-registering delivers current data to onDataChange again, so a tap can close this
            // screen as soon as maintenance is off, while the view model reloads the member data.
            loadMaintenanceContent()
            viewModel.refresh()
        }
    }

    private fun applyRefreshLabel() {
        binding.refreshButton.text = languageUtils.getCurrentLanguageContent().maintenanceRefreshAction
    }

    private fun loadMaintenanceContent() {
        Glide.with(this)
            .load(R.drawable.donki_bg)
            .into(binding.backgroundImage)

        Glide.with(this)
            .load(R.drawable.iv_logo)
            .dontAnimate()
            .into(binding.logoImage)

        // Shown here first; renderViewState hides it again when the view state carries no user
        // data.
        binding.memberContainer.visibility = View.VISIBLE
        val reference = FirebaseDatabase.getInstance().getReference("master_data")
        // Without this removal each refresh tap would stack another listener, and every data
        // change would run the handler once per stacked listener.
        masterDataListener?.let { reference.removeEventListener(it) }

        // Listen for data changes
        masterDataListener = reference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val master = snapshot.getValue(FirebaseMasterData::class.java)


                // A missing or unreadable snapshot gives a null master, which fails this check and
                // sends the user to the splash screen just as if maintenance had been switched
                // off.
                if (master?.android_maintenance == true) {
                    // Each language picks its own field; for example MACAU reuses the _ch title,
                    // and any language not listed falls back to the unsuffixed field.
                    binding.titleText.text = when (languageUtils.getCurrentLanguage()) {
                        LanguageType.CHINESE -> master?.android_maintenance_title_ch
                        LanguageType.THAILAND -> master?.android_maintenance_title_th
                        LanguageType.TAIWAN -> master?.android_maintenance_title_tw
                        LanguageType.MACAU -> master?.android_maintenance_title_ch
                        LanguageType.MALAYSIA -> master?.android_maintenance_title_my
                        else -> master?.android_maintenance_title
                    }

                    binding.messageText.text = when (languageUtils.getCurrentLanguage()) {
                        LanguageType.CHINESE -> master?.android_maintenance_message_ch
                        LanguageType.THAILAND -> master?.android_maintenance_message_th
                        LanguageType.TAIWAN -> master?.android_maintenance_message_tw
                        LanguageType.MACAU -> master?.android_maintenance_message_ch
                        LanguageType.MALAYSIA -> master?.android_maintenance_message_my
                        else -> master?.android_maintenance_message
                    }

                } else {
                    // finish/close current activity, then open another activity
                    // Go back to SplashActivity
                    this@MaintenanceActivity.finishAffinity()
                    // finishAffinity clears this task's activities first, so the splash screen
                    // starts without the maintenance screen left behind it.
                    SplashActivity.start(this@MaintenanceActivity)
                }
            }
            // Read failures are ignored, so the screen keeps whatever text it last showed.
            override fun onCancelled(error: DatabaseError) {}
        })
    }

}
