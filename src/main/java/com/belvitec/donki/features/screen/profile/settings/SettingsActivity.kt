/*
 * Shows the settings screen, where a member turns push notifications on or off and picks the app
 * language from English plus the one local language allowed for their membership country. onCreate
 * loads the two fonts, hides language buttons that do not apply and wires the listeners. onStart
 * asks the view model to refresh and reset and redraws the labels, and each view state then
 * reaches renderViewState through render. User input goes out as view-model calls: the switch
 * sends submitToggle and the radio group sends submitLanguage, unless ignoreLanguageChange holds
 * back a check made from code. A successful language change stores the language and restarts from
 * SplashActivity, while a failed one flips the checked button back through selectDefaultLanguage.
 */
package com.belvitec.donki.features.screen.profile.settings

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.databinding.ActivitySettingsBinding
import app.dialog.ErrorDialog
import app.dialog.LoadingDialog
import app.profile.viewstate.SettingsViewState
import app.session.UserStatusStore
import app.utils.DateFormatter
import com.belvitec.domain.model.profile.ChangeLanguageIntent
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.splash.SplashActivity
import com.belvitec.donki.mvi.MviActivity
import org.koin.android.ext.android.inject

class SettingsActivity : MviActivity<SettingsViewModel, SettingsViewState>() {

    companion object {
        /**
         * No extras are put on the intent; the screen loads its state through the view model once
         * it starts.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }

    /**
     * Both fonts stay null until onCreate loads them; the checked language button gets
     * selectedTypeface and the other shown buttons get regularTypeface.
     */
    private var regularTypeface: Typeface? = null
    private var selectedTypeface: Typeface? = null
    private lateinit var binding: ActivitySettingsBinding

    /**
     * Each dependency below is resolved lazily by Koin on first access, not when the activity is
     * built.
     */
    private val languageUtils by inject<LanguageUtils>()
    private val loadingDialog: LoadingDialog by inject()
    private val userPreferences: DateFormatter by inject()
    private val analytics: AnalyticsTracker by inject()
    private val dialogManager by inject<ErrorDialog>()

    private val userSession by inject<UserStatusStore>()

    /**
     * This is the value sent with a language change and applied after a successful one. Only
     * onLanguageSelected changes it, so a check made in renderViewState reaches it through the
     * radio group's listener.
     */
    private var selectedLanguage = LanguageType.ENGLISH.value

    // Set while a radio button is checked from code, so that no language change is sent
    private var ignoreLanguageChange = true

    /**
     * Must run after binding is inflated. The radio group listener fires when code checks a button
     * as well as on taps.
     */
    private fun setupListeners() {
        binding.backButton.setOnClickListener { onCloseClicked(it) }
        binding.switchPushNotification.setOnCheckedChangeListener { buttonView, isChecked -> onPushToggled(buttonView, isChecked) }
        binding.rgLanguage.setOnCheckedChangeListener { group, checkedId -> onLanguageSelected(group, checkedId) }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onPushToggled(button: CompoundButton, isChecked: Boolean) {
        viewModel.submitToggle(isChecked)
    }

    /**
     * Maps the checked id to a language value and bolds that button. A cleared group passes -1,
     * findViewById returns null and the else branch picks English. For example, checking rbTaiwan
     * bolds Taiwan, sets English to regular and stores the TAIWAN value.
     */
    private fun onLanguageSelected(group: RadioGroup, checkedId: Int) {
        val radioButton = findViewById<RadioButton>(checkedId)

        when (radioButton?.id) {
            // Each local branch resets only English's font. That is enough because every country
            // branch of updateCountryVisibility shows English and exactly one local button.
            binding.rbChinese.id -> {
                binding.rbEnglish.typeface = regularTypeface
                binding.rbChinese.typeface = selectedTypeface
                selectedLanguage = LanguageType.CHINESE.value
            }
            binding.rbThailand.id -> {
                binding.rbEnglish.typeface = regularTypeface
                binding.rbThailand.typeface = selectedTypeface
                selectedLanguage = LanguageType.THAILAND.value
            }
            binding.rbTaiwan.id -> {
                binding.rbEnglish.typeface = regularTypeface
                binding.rbTaiwan.typeface = selectedTypeface
                selectedLanguage = LanguageType.TAIWAN.value
            }
            binding.rbMalaysia.id -> {
                binding.rbEnglish.typeface = regularTypeface
                binding.rbMalaysia.typeface = selectedTypeface
                selectedLanguage = LanguageType.MALAYSIA.value
            }

            binding.rbMacau.id -> {
                binding.rbEnglish.typeface = regularTypeface
                binding.rbMacau.typeface = selectedTypeface
                selectedLanguage = LanguageType.MACAU.value
            }

            else -> {
                binding.rbEnglish.typeface = selectedTypeface
                binding.rbChinese.typeface = regularTypeface
                binding.rbThailand.typeface = regularTypeface
                binding.rbTaiwan.typeface = regularTypeface
                binding.rbMalaysia.typeface = regularTypeface
                binding.rbMacau.typeface = regularTypeface
                selectedLanguage = LanguageType.ENGLISH.value
            }
        }

        // Once the flag is set, exactly one event passes unsent, and the line below then clears
        // it, so later taps send a request. After onCreate the flag is true, so the first check
        // made by renderViewState is not sent, but a user's next tap is.
        if (!ignoreLanguageChange) {
            viewModel.submitLanguage(ChangeLanguageIntent(selectedLanguage, userPreferences.today()))
        }

        ignoreLanguageChange = false

    }


    /**
     * Called from onStart, so the texts follow the current language content each time the screen
     * becomes visible. Each line fetches that content anew.
     */
    private fun updateLabels() {

        binding.tvLanguage.text = languageUtils.getCurrentLanguageContent().language
        binding.tvTitle.text = languageUtils.getCurrentLanguageContent().appSettingTitle
        binding.tvPushNotificationTitle.text = languageUtils.getCurrentLanguageContent().appSettingPushNotiTitle
        binding.tvPushNotificationDesc.text = languageUtils.getCurrentLanguageContent().appSettingPushNotiDesc
    }

    /**
     * Reads the member's country from the session and shows English plus that country's button,
     * with Hong Kong getting Chinese. A missing user or a country outside the five listed hides
     * the whole language container. For example, a Thailand member sees rbThailand and rbEnglish,
     * and the other four buttons are gone.
     */
    private fun updateCountryVisibility() {

        if (userSession.getStatus().user?.countryIdValue == MembershipCountryType.HONGKONG.value) {
            binding.rbChinese.visibility = View.VISIBLE
            binding.rbEnglish.visibility = View.VISIBLE
            binding.rbThailand.visibility = View.GONE
            binding.rbTaiwan.visibility = View.GONE
            binding.rbMacau.visibility = View.GONE
            binding.rbMalaysia.visibility = View.GONE
            binding.languageContainer.visibility = View.VISIBLE
        } else if (userSession.getStatus().user?.countryIdValue == MembershipCountryType.THAILAND.value) {
            binding.rbThailand.visibility = View.VISIBLE
            binding.rbEnglish.visibility = View.VISIBLE
            binding.rbChinese.visibility = View.GONE
            binding.rbTaiwan.visibility = View.GONE
            binding.rbMacau.visibility = View.GONE
            binding.rbMalaysia.visibility = View.GONE
            binding.languageContainer.visibility = View.VISIBLE
        } else if (userSession.getStatus().user?.countryIdValue == MembershipCountryType.TAIWAN.value) {
            binding.rbTaiwan.visibility = View.VISIBLE
            binding.rbEnglish.visibility = View.VISIBLE
            binding.rbThailand.visibility = View.GONE
            binding.rbChinese.visibility = View.GONE
            binding.rbMacau.visibility = View.GONE
            binding.rbMalaysia.visibility = View.GONE
            binding.languageContainer.visibility = View.VISIBLE
        } else if (userSession.getStatus().user?.countryIdValue == MembershipCountryType.MALAYSIA.value) {
            binding.rbTaiwan.visibility = View.GONE
            binding.rbEnglish.visibility = View.VISIBLE
            binding.rbThailand.visibility = View.GONE
            binding.rbChinese.visibility = View.GONE
            binding.rbMacau.visibility = View.GONE
            binding.rbMalaysia.visibility = View.VISIBLE
            binding.languageContainer.visibility = View.VISIBLE
        } else if (userSession.getStatus().user?.countryIdValue == MembershipCountryType.MACAU.value) {
            binding.rbTaiwan.visibility = View.GONE
            binding.rbEnglish.visibility = View.VISIBLE
            binding.rbThailand.visibility = View.GONE
            binding.rbChinese.visibility = View.GONE
            binding.rbMalaysia.visibility = View.GONE
            binding.rbMacau.visibility = View.VISIBLE
            binding.languageContainer.visibility = View.VISIBLE
        } else {
            binding.languageContainer.visibility = View.GONE
        }

    }

    private fun selectDefaultLanguage() {
        // Set before the check below, so the onLanguageSelected call it triggers skips
        // submitLanguage. Example after a failed change: a Thailand member switches from Thai to
        // English and the request fails. English is already checked and rbThailand is visible, so
        // Thai is checked again and no new request goes out.
        ignoreLanguageChange = true
        // English is chosen unless English was checked. Otherwise the choice is the first
        // local-language button left visible by updateCountryVisibility, with Chinese as the last
        // fallback.
        if (!binding.rbEnglish.isChecked) {
            binding.rbEnglish.isChecked = true
        } else if (binding.rbThailand.visibility == View.VISIBLE) {
            binding.rbThailand.isChecked = true
        } else if (binding.rbTaiwan.visibility == View.VISIBLE) {
            binding.rbTaiwan.isChecked = true
        } else if (binding.rbMalaysia.visibility == View.VISIBLE) {
            binding.rbMalaysia.isChecked = true
        } else if (binding.rbMacau.visibility == View.VISIBLE) {
            binding.rbMacau.isChecked = true
        } else {
            binding.rbChinese.isChecked = true
        }

    }

    /**
     * Reads binding, so initViews must have inflated it before this is called; otherwise the
     * lateinit access throws.
     */
    override fun createContentView() = binding.root
    override fun initViews() {
        binding = ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun render(viewState: SettingsViewState) {
        renderViewState(viewState)
    }

    override fun createViewModel(): SettingsViewModel {
        // The view model is scoped to this activity, and ViewModelProvider keeps it across
        // configuration changes.
        return ViewModelProvider(this).get(SettingsViewModel::class.java)
    }

    fun renderViewState(viewState: SettingsViewState) {
        // While loading, the dialog is shown and the rest of the state is ignored until a state
        // without loading arrives.
        if (viewState.showLoading) {
            loadingDialog.show(this)
            return
        } else {
            loadingDialog.hide()
        }
        if (viewState.showError != null) {
            // The error is logged and its message shown in a dialog, and rendering then goes on
            // with the rest of the state.
            viewState.showError.printStackTrace()
            dialogManager.show(this, viewState.showError.message.toString())
        }

        // Only a true value reaches the switch, and a false state leaves the switch as it is. A
        // change of checked state here also fires onPushToggled.
        if (viewState.pushNotificationEnabled) {
            binding.switchPushNotification.isChecked = viewState.pushNotificationEnabled
        }


        if (viewState.savePushNotificationSuccess) {

        }

        // Language
        if (viewState.language == LanguageType.CHINESE.value) {
            // In this chain, checking a button calls onLanguageSelected through the group listener
            // whenever the checked button changes. A null language leaves the group untouched, and
            // any unmatched non-null value selects English.
            binding.rbChinese.isChecked = true
            binding.rbEnglish.typeface = regularTypeface
            binding.rbThailand.typeface = regularTypeface
            binding.rbChinese.typeface = selectedTypeface
        } else if (viewState.language == LanguageType.THAILAND.value) {
            binding.rbThailand.isChecked = true
            binding.rbEnglish.typeface = regularTypeface
            binding.rbChinese.typeface = regularTypeface
            binding.rbThailand.typeface = selectedTypeface
        } else if (viewState.language == LanguageType.TAIWAN.value) {
            binding.rbTaiwan.isChecked = true
            binding.rbEnglish.typeface = regularTypeface
            binding.rbThailand.typeface = regularTypeface
            binding.rbTaiwan.typeface = selectedTypeface
        } else if (viewState.language == LanguageType.MALAYSIA.value) {
            binding.rbMalaysia.isChecked = true
            binding.rbEnglish.typeface = regularTypeface
            binding.rbThailand.typeface = regularTypeface
            binding.rbMalaysia.typeface = selectedTypeface
        } else if (viewState.language == LanguageType.MACAU.value) {
            binding.rbMacau.isChecked = true
            binding.rbEnglish.typeface = regularTypeface
            binding.rbThailand.typeface = regularTypeface
            binding.rbMacau.typeface = selectedTypeface
        } else if (viewState.language != null) {
            binding.rbEnglish.typeface = selectedTypeface
            binding.rbChinese.typeface = regularTypeface
            binding.rbThailand.typeface = regularTypeface
            binding.rbEnglish.isChecked = true
        }

        if (viewState.changeLanguageApiSuccess) {
            // selectedLanguage, set by the listener when the language was picked, goes to the view
            // model and to languageUtils before the restart. finishAffinity closes this activity
            // and those below it in the task, and SplashActivity then starts a fresh stack.
            viewModel.submitPage(selectedLanguage)
            languageUtils.update(selectedLanguage)

            finishAffinity();
            SplashActivity.start(this)
        }

        if (viewState.changeLanguageApiFail) {
            selectDefaultLanguage()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must already be inflated when super.onCreate returns, because the calls below
        // use it. The fonts load first, so later typeface assignments use real fonts.
        regularTypeface = ResourcesCompat.getFont(this, R.font.baijamjuree_regular)
        selectedTypeface = ResourcesCompat.getFont(this, R.font.baijamjuree_bold)

        updateCountryVisibility()
        setupListeners()

    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to analytics under a fixed name, together with the class's simple
        // name, on every resume.
        analytics.setCurrentScreen(this, "profileAppSettings", this::class.java.simpleName)


    }

    override fun onStart() {
        super.onStart()
        // Both view-model requests run on every start, not only on first creation, and run before
        // the labels are redrawn.
        viewModel.requestRefresh()
        viewModel.requestReset()
        updateLabels()

    }


}
