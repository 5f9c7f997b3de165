/*
 * Lets the user pick a membership country from seven rows and shows localized membership terms for
 * that country, with its name in bold. Ticking the terms box enables the confirm button, which
 * passes the email, display language and country on to registration. Each row click runs
 * selectRadio, stores a language key in selectedLanguage, then calls showTerms. showTerms maps
 * that key, plus a Guam flag for the two English countries, to selectedCountry, formats the terms
 * and hands them to highlightCountry. initializeState seeds the same fields from the current
 * language and country, and all state lives in the activity's fields rather than in the view
 * state.
 */
package com.belvitec.donki.features.screen.country

import com.belvitec.donki.features.screen.country.CountryViewState
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.ChooseCountryBinding
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.domain.utils.MembershipCountryUtils
import com.belvitec.donki.features.screen.registration.RegistrationActivity
import com.belvitec.donki.mvi.MviActivity
import org.koin.android.ext.android.inject

class ChooseCountryActivity : MviActivity<CountryViewModel, CountryViewState>() {

    /**
     * Inflated in initViews; because it is lateinit, any read before that throws.
     */
    private lateinit var binding: ChooseCountryBinding

    /**
     * Injected through Koin on first use: languageUtils supplies the localized string set for a
     * language value, and countryUtils supplies the current country value.
     */
    private val languageUtils: LanguageUtils by inject()
    private val countryUtils: MembershipCountryUtils by inject()

    /**
     * Language in effect when the screen opened; showTerms copies it back into displayLanguage, so
     * after any click the two always match.
     */
    private var currentLanguage = LanguageType.ENGLISH.value
    /**
     * Empty until initializeState reads the intent extra, then forwarded unchanged to
     * registration.
     */
    private var email = ""
    /**
     * Language used for every text on the screen and passed to RegistrationActivity on confirm.
     */
    private var displayLanguage = LanguageType.ENGLISH.value
    /**
     * Country value sent to registration, overwritten by initializeState and by each matching
     * branch of showTerms.
     */
    private var selectedCountry = MembershipCountryType.SINGAPORE.value
    /**
     * Not a display language but the key that showTerms and highlightCountry branch on. Each
     * country has its own key, except Guam and Singapore, which both use ENGLISH and are told
     * apart by a boolean.
     */
    private var selectedLanguage = LanguageType.ENGLISH.value

    /**
     * Obtained through ViewModelProvider, so the same instance is returned across configuration
     * changes of this activity.
     */
    override fun createViewModel(): CountryViewModel {
        return ViewModelProvider(this)[CountryViewModel::class.java]
    }

    /**
     * Screen state is kept in this activity's fields, so incoming view states are ignored.
     */
    override fun render(state: CountryViewState) = Unit

    override fun initViews() {
        binding = ChooseCountryBinding.inflate(layoutInflater)
    }

    /**
     * Reads the lateinit binding, so initViews has to have run first.
     */
    override fun createContentView(): View {
        return binding.root
    }

    /**
     * initializeState ends in bindTexts and bindListeners touches the views, so both need binding
     * already inflated when they run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeState()
        bindListeners()
    }

    /**
     * Wires each country row to the same three steps in this order, because showTerms reads the
     * selectedLanguage that the click has just set.
     */
    private fun bindListeners() {
        // Guam passes true so that the shared ENGLISH key resolves to Guam rather than Singapore.
        binding.layoutGuam.setOnClickListener {
            selectRadio(binding.rbGuam.id)
            selectedLanguage = LanguageType.ENGLISH.value
            showTerms(true)
        }

        binding.layoutTaiwan.setOnClickListener {
            selectRadio(binding.rbTaiwan.id)
            selectedLanguage = LanguageType.TAIWAN.value
            showTerms(false)
        }

        // Singapore shares the ENGLISH key with Guam; false selects Singapore.
        binding.layoutSingapore.setOnClickListener {
            selectRadio(binding.rbSingapore.id)
            selectedLanguage = LanguageType.ENGLISH.value
            showTerms(false)
        }

        binding.layoutHongkong.setOnClickListener {
            selectRadio(binding.rbHongkong.id)
            selectedLanguage = LanguageType.CHINESE.value
            showTerms(false)
        }

        binding.layoutThailand.setOnClickListener {
            selectRadio(binding.rbThailand.id)
            selectedLanguage = LanguageType.THAILAND.value
            showTerms(false)
        }

        binding.layoutMalaysia.setOnClickListener {
            selectRadio(binding.rbMalaysia.id)
            selectedLanguage = LanguageType.MALAYSIA.value
            showTerms(false)
        }

        binding.layoutMacau.setOnClickListener {
            selectRadio(binding.rbMacau.id)
            selectedLanguage = LanguageType.MACAU.value
            showTerms(false)
        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        // Confirm follows the checkbox, so unticking it disables the button again.
        binding.cbTerms.setOnCheckedChangeListener { _, isChecked ->
            binding.btnConfirm.isEnabled = isChecked
        }

        // Sends displayLanguage, not selectedLanguage, along with the chosen country.
        binding.btnConfirm.setOnClickListener {
            RegistrationActivity.start(this, email, displayLanguage, selectedCountry)
        }
    }

    /**
     * Reads the email extra, using an empty string when it is absent, and seeds both language
     * fields from the current language. It then derives the language key from the current country
     * so that the key matches the branches in showTerms.
     */
    private fun initializeState() {
        email = intent.getStringExtra(EXTRA_EMAIL) ?: ""
        currentLanguage = languageUtils.getCurrentLanguage().value
        displayLanguage = languageUtils.getCurrentLanguage().value
        selectedCountry = countryUtils.getCurrentCountry()
        // Hong Kong, Thailand, Taiwan, Malaysia and Macau each map to their own key; any other
        // country value, Singapore and Guam included, falls to ENGLISH. Example: a current country
        // of MACAU gives the MACAU key here.
        selectedLanguage = when {
            countryUtils.getCurrentCountry() == MembershipCountryType.HONGKONG.value -> {
                LanguageType.CHINESE.value
            }
            countryUtils.getCurrentCountry() == MembershipCountryType.THAILAND.value -> {
                LanguageType.THAILAND.value
            }
            countryUtils.getCurrentCountry() == MembershipCountryType.TAIWAN.value -> {
                LanguageType.TAIWAN.value
            }
            countryUtils.getCurrentCountry() == MembershipCountryType.MALAYSIA.value -> {
                LanguageType.MALAYSIA.value
            }
            countryUtils.getCurrentCountry() == MembershipCountryType.MACAU.value -> {
                LanguageType.MACAU.value
            }
            else -> {
                LanguageType.ENGLISH.value
            }
        }
        // Applies labels in displayLanguage; the terms text itself is built only by showTerms.
        bindTexts()
    }

    /**
     * Maps the key in selectedLanguage to selectedCountry, resets displayLanguage to
     * currentLanguage, and formats the terms template with that country's localized name. The
     * template's %@ placeholders become %s so String.format can fill them. If the key matches no
     * branch, selectedCountry and the terms text stay as they were, but the terms views are still
     * made visible.
     */
    private fun showTerms(isEnglishSelected: Boolean) {
        if (selectedLanguage == LanguageType.ENGLISH.value) {
            if (isEnglishSelected) {
                selectedCountry = MembershipCountryType.GUAM.value
                displayLanguage = currentLanguage
                // Example: a template such as "Join in %@" becomes "Join in %s" and, with a Guam
                // name of "Guam", formats to "Join in Guam"; highlightCountry then bolds that
                // name.
                val text = String.format(
                    languageUtils.getLanguage(displayLanguage).setUpMembershipTerms.replace("%@", "%s"),
                    languageUtils.getLanguage(displayLanguage).guam
                )
                highlightCountry(text, true)
            } else {
                selectedCountry = MembershipCountryType.SINGAPORE.value
                displayLanguage = currentLanguage
                val text = String.format(
                    languageUtils.getLanguage(displayLanguage).setUpMembershipTerms.replace("%@", "%s"),
                    languageUtils.getLanguage(displayLanguage).singapore
                )
                highlightCountry(text, false)
            }
        } else if (selectedLanguage == LanguageType.CHINESE.value) {
            // The CHINESE key always means Hong Kong in this method.
            selectedCountry = MembershipCountryType.HONGKONG.value
            displayLanguage = currentLanguage
            val text = String.format(
                languageUtils.getLanguage(displayLanguage).setUpMembershipTerms.replace("%@", "%s"),
                languageUtils.getLanguage(displayLanguage).hongkong
            )
            highlightCountry(text, false)
        } else if (selectedLanguage == LanguageType.THAILAND.value) {
            selectedCountry = MembershipCountryType.THAILAND.value
            displayLanguage = currentLanguage
            val text = String.format(
                languageUtils.getLanguage(displayLanguage).setUpMembershipTerms.replace("%@", "%s"),
                languageUtils.getLanguage(displayLanguage).thailand
            )
            highlightCountry(text, false)
        } else if (selectedLanguage == LanguageType.TAIWAN.value) {
            selectedCountry = MembershipCountryType.TAIWAN.value
            displayLanguage = currentLanguage
            val text = String.format(
                languageUtils.getLanguage(displayLanguage).setUpMembershipTerms.replace("%@", "%s"),
                languageUtils.getLanguage(displayLanguage).taiwan
            )
            highlightCountry(text, false)
        } else if (selectedLanguage == LanguageType.MALAYSIA.value) {
            selectedCountry = MembershipCountryType.MALAYSIA.value
            displayLanguage = currentLanguage
            val text = String.format(
                languageUtils.getLanguage(displayLanguage).setUpMembershipTerms.replace("%@", "%s"),
                languageUtils.getLanguage(displayLanguage).malaysia
            )
            highlightCountry(text, false)
        } else if (selectedLanguage == LanguageType.MACAU.value) {
            selectedCountry = MembershipCountryType.MACAU.value
            displayLanguage = currentLanguage
            val text = String.format(
                languageUtils.getLanguage(displayLanguage).setUpMembershipTerms.replace("%@", "%s"),
                languageUtils.getLanguage(displayLanguage).macau
            )
            highlightCountry(text, false)
        }
        // Made visible on every call, whichever branch ran.
        binding.tvTerms.visibility = View.VISIBLE
        binding.cbTerms.visibility = View.VISIBLE
        // Rebinds all labels because displayLanguage was just reset.
        bindTexts()
    }

    /**
     * Bolds the first occurrence of the chosen country's localized name in text and puts the
     * result on tvTerms. The span runs from indexOf(name) to that index plus the name's length,
     * exclusive at both ends, so text inserted at its edges is not bolded. The language key is
     * tested first, and isGuam is read only when no key branch matches. Example: in "Join in
     * Singapore" the name starts at 8 and the span covers 8 to 17.
     */
    private fun highlightCountry(text: String, isGuam: Boolean) {
        val spanText = SpannableStringBuilder(text)
        val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
        if (selectedLanguage == LanguageType.THAILAND.value) {
            spanText.setSpan(
                boldSpan,
                text.indexOf(languageUtils.getLanguage(displayLanguage).thailand),
                text.indexOf(languageUtils.getLanguage(displayLanguage).thailand) + languageUtils.getLanguage(displayLanguage).thailand.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (selectedLanguage == LanguageType.CHINESE.value) {
            spanText.setSpan(
                boldSpan,
                text.indexOf(languageUtils.getLanguage(displayLanguage).hongkong),
                text.indexOf(languageUtils.getLanguage(displayLanguage).hongkong) + languageUtils.getLanguage(displayLanguage).hongkong.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (selectedLanguage == LanguageType.TAIWAN.value) {
            spanText.setSpan(
                boldSpan,
                text.indexOf(languageUtils.getLanguage(displayLanguage).taiwan),
                text.indexOf(languageUtils.getLanguage(displayLanguage).taiwan) + languageUtils.getLanguage(displayLanguage).taiwan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (selectedLanguage == LanguageType.MALAYSIA.value) {
            spanText.setSpan(
                boldSpan,
                text.indexOf(languageUtils.getLanguage(displayLanguage).malaysia),
                text.indexOf(languageUtils.getLanguage(displayLanguage).malaysia) + languageUtils.getLanguage(displayLanguage).malaysia.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (selectedLanguage == LanguageType.MACAU.value) {
            spanText.setSpan(
                boldSpan,
                text.indexOf(languageUtils.getLanguage(displayLanguage).macau),
                text.indexOf(languageUtils.getLanguage(displayLanguage).macau) + languageUtils.getLanguage(displayLanguage).macau.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (isGuam) {
            // Reached for the ENGLISH key when the Guam flag is set.
            spanText.setSpan(
                boldSpan,
                text.indexOf(languageUtils.getLanguage(displayLanguage).guam),
                text.indexOf(languageUtils.getLanguage(displayLanguage).guam) + languageUtils.getLanguage(displayLanguage).guam.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // Fallback: the Singapore name for the ENGLISH key without the Guam flag.
            spanText.setSpan(
                boldSpan,
                text.indexOf(languageUtils.getLanguage(displayLanguage).singapore),
                text.indexOf(languageUtils.getLanguage(displayLanguage).singapore) + languageUtils.getLanguage(displayLanguage).singapore.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvTerms.text = spanText
    }

    /**
     * Sets every label and country name from the string set for displayLanguage; called from
     * initializeState and at the end of each showTerms.
     */
    private fun bindTexts() {
        binding.tvTitle.text = languageUtils.getLanguage(displayLanguage).getStartedTitleV2
        binding.tvDescription.text = languageUtils.getLanguage(displayLanguage).setUpMembershipDescription
        binding.tvNotes.text = languageUtils.getLanguage(displayLanguage).setUpMembershipNotes
        binding.btnConfirm.text = languageUtils.getLanguage(displayLanguage).setUpMembershipOkAction
        binding.tvSingapore.text = languageUtils.getLanguage(displayLanguage).singapore
        binding.tvHongkong.text = languageUtils.getLanguage(displayLanguage).hongkong
        binding.tvThailand.text = languageUtils.getLanguage(displayLanguage).thailand
        binding.tvMalaysia.text = languageUtils.getLanguage(displayLanguage).malaysia
        binding.tvMacau.text = languageUtils.getLanguage(displayLanguage).macau
        binding.tvTaiwan.text = languageUtils.getLanguage(displayLanguage).taiwan
        binding.tvGuam.text = languageUtils.getLanguage(displayLanguage).guam
    }

    /**
     * Clears all seven buttons and then checks only the one whose view id matches, so at most one
     * stays checked; an id matching none leaves all unchecked.
     */
    private fun selectRadio(id: Int) {
        binding.rbGuam.isChecked = false
        binding.rbHongkong.isChecked = false
        binding.rbMacau.isChecked = false
        binding.rbMalaysia.isChecked = false
        binding.rbSingapore.isChecked = false
        binding.rbTaiwan.isChecked = false
        binding.rbThailand.isChecked = false
        when {
            id == binding.rbGuam.id -> {
                binding.rbGuam.isChecked = true
            }
            id == binding.rbHongkong.id -> {
                binding.rbHongkong.isChecked = true
            }
            id == binding.rbMacau.id -> {
                binding.rbMacau.isChecked = true
            }
            id == binding.rbMalaysia.id -> {
                binding.rbMalaysia.isChecked = true
            }
            id == binding.rbSingapore.id -> {
                binding.rbSingapore.isChecked = true
            }
            id == binding.rbTaiwan.id -> {
                binding.rbTaiwan.isChecked = true
            }
            id == binding.rbThailand.id -> {
                binding.rbThailand.isChecked = true
            }
        }
    }

    companion object {

        /**
         * Intent extra key shared by start and initializeState.
         */
        private const val EXTRA_EMAIL = "email"

        /**
         * Entry point for other screens; the email is the only input, while language and country
         * come from the injected utils.
         */
        fun start(context: Context, email: String) {
            val intent = Intent(context, ChooseCountryActivity::class.java)
            intent.putExtra(EXTRA_EMAIL, email)
            context.startActivity(intent)
        }
    }
}
