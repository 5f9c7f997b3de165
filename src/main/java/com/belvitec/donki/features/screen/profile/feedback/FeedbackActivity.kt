/*
 * Android screen for sending feedback: four text fields and three spinners (country, outlet,
 * subject) each push their current value into FeedbackViewModel as the user edits or picks. render
 * hands every FeedbackState to applyViewState, which toggles the loading dialog, toasts errors,
 * fills the spinners from metadata once, enables submit, and on success shows a confirmation
 * dialog and clears the form. Choosing a real country rebuilds the outlet spinner with only that
 * country's outlets and unlocks it. The binding is a lateinit set in initViews, so it must run
 * before onCreate's listener setup or the later label, prefill and render code.
 */
package com.belvitec.donki.features.screen.profile.feedback

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import com.belvitec.domain.model.auth.Country
import com.belvitec.domain.model.auth.FeedBackSubject
import com.belvitec.domain.model.auth.Outlet
import com.belvitec.domain.model.profile.FeedbackIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.mvi.MviActivity
import app.databinding.ActivityFeedbackBinding
import dialog.LoadingDialog
import java.util.Locale
import org.koin.android.ext.android.inject
import app.session.UserStatusStore
import app.profile.viewstate.FeedbackState

/**
 * Holds no form data of its own beyond the selected spinner items; the view model owns the draft
 * and the submit result.
 */
class FeedbackActivity : MviActivity<FeedbackViewModel, FeedbackState>() {
    private lateinit var binding: ActivityFeedbackBinding

    /**
     * Adapters stay null until the first state carrying metadata arrives, which is why their
     * counts are read with a 0 fallback.
     */
    private var countryAdapter: CountryAdapter? = null
    private var outletAdapter: OutletAdapter? = null
    private var subjectAdapter: FeedbackSubjectAdapter? = null

    /**
     * Set only by the spinner callbacks; the submit handler falls back to 0 or "" while they are
     * still null.
     */
    private var selectedCountry: Country? = null
    private var selectedOutlet: Outlet? = null
    private var selectedSubject: FeedBackSubject? = null

    private val languageUtils: LanguageUtils by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val loadingDialog: LoadingDialog by inject()
    private val session: UserStatusStore by inject()

    /**
     * Full metadata lists plus their trailing placeholder; outlets keeps every country's outlets
     * so filterOutlets can re-filter on each country change.
     */
    private val countries: MutableList<Country> = mutableListOf()
    private val outlets: MutableList<Outlet> = mutableListOf()
    private val subjects: MutableList<FeedBackSubject> = mutableListOf()

    override fun createContentView(): View = binding.root

    override fun initViews() {
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun render(state: FeedbackState) {
        this.applyViewState(state)
    }

    /**
     * Listeners and prefill need the binding, so they follow super.onCreate rather than preceding
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListeners()
        prefillUserInfo()
    }

    /**
     * Reports the screen to analytics on every resume, so returning from another activity counts
     * again.
     */
    override fun onResume() {
        super.onResume()
        analyticsTracker.setCurrentScreen(
            this,
            "profileFeedback",
            FeedbackActivity::class.java.simpleName
        )
    }

    /**
     * Labels are rebound and viewModel.submit() is called on every start, not just the first.
     */
    override fun onStart() {
        super.onStart()
        bindLabels()

        viewModel.submit()
    }

    /**
     * ViewModelProvider scoped to this activity keeps the same view model across configuration
     * changes.
     */
    override fun createViewModel(): FeedbackViewModel {
        return ViewModelProvider(this).get(FeedbackViewModel::class.java)
    }

    /**
     * Runs for every emitted state, so an error or isSuccess that stays set in later states
     * repeats its toast or dialog.
     */
    fun applyViewState(viewState: FeedbackState) {
        when (viewState.isLoading) {
            true -> loadingDialog.show(this)
            else -> loadingDialog.dismiss()
        }

        viewState.error?.let {
            it.printStackTrace()
            this.showToast(it.message.toString())
        }

        // The countries.isEmpty() check makes metadata apply once per activity instance; later
        // states with metaData leave the spinners untouched.
        viewState.metaData?.let {
            if (countries.isEmpty()) {
                // Each list ends with a placeholder entry that is preselected as the hint.
                countries.addAll(it.country)
                countries.add(Country(countryName = languageUtils.getCurrentLanguageContent().countryOfOutlet))
                countryAdapter = CountryAdapter(this, R.layout.adapter_common_two_item, countries)
                binding.countrySpinner.adapter = countryAdapter
                binding.countrySpinner.setSelection(countryAdapter?.count ?: 0)

                outlets.addAll(it.outletAll)
                outlets.add(Outlet(outletName = languageUtils.getCurrentLanguageContent().outlet))
                // The adapter gets a copy, so filterOutlets can replace it without altering the
                // full outlets list.
                outletAdapter = OutletAdapter(this, R.layout.adapter_common_two_item, outlets.toMutableList())
                // The outlet spinner stays locked until a real country is chosen and filterOutlets
                // unlocks it.
                binding.outletSpinner.isEnabled = false
                binding.outletSpinner.isClickable = false
                binding.outletSpinner.adapter = outletAdapter
                binding.outletSpinner.setSelection(outletAdapter?.count ?: 0)

                subjects.addAll(it.feedBackSubject)
                subjects.add(FeedBackSubject(feedsubjectName = languageUtils.getCurrentLanguageContent().regarding))
                subjectAdapter = FeedbackSubjectAdapter(this, R.layout.adapter_common_two_item, subjects.toMutableList())
                binding.subjectSpinner.adapter = subjectAdapter
                binding.subjectSpinner.setSelection(subjectAdapter?.count ?: 0)
            }
        }

        binding.submitButton.isEnabled = viewState.isSubmitEnabled

        // The form is cleared after showing the dialog; the selected spinner items are left as
        // they were.
        if (viewState.isSuccess) {
            FeedbackSuccessFragment.newInstance().show(supportFragmentManager, null)
            clearForm()
        }
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }

        // Each watcher forwards the full current text on every keystroke; a null sequence is sent
        // as an empty string.
        binding.emailInput.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setEmail(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.firstNameInput.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setFirstName(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.lastNameInput.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setLastName(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.commentsInput.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setComment(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The value passed to setRating is the country id, as written.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedCountry = countryAdapter?.getItem(position)
                viewModel.setRating(selectedCountry!!.countryId)
                // The placeholder's name equals the countryOfOutlet label, so picking it skips
                // filtering and the outlet spinner keeps its current list.
                if (languageUtils.getCurrentLanguageContent().countryOfOutlet != selectedCountry?.countryName) {
                    filterOutlets(selectedCountry?.countryId ?: 0)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.outletSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedOutlet = outletAdapter?.getItem(position)
                viewModel.setOutletId(selectedOutlet!!.outletId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.subjectSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedSubject = subjectAdapter?.getItem(position)
                viewModel.setFeedbackSubjectId(selectedSubject!!.feedsubjectId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Reads the fields directly instead of the values already sent to the view model, so both
        // paths carry the same text at click time.
        binding.submitButton.setOnClickListener {
            viewModel.setFeedbackIntent(FeedbackIntent(
                binding.emailInput.getText(),
                binding.firstNameInput.getText(),
                binding.lastNameInput.getText(),
                binding.commentsInput.getText(),
                if (selectedCountry != null) selectedCountry!!.countryId else 0,
                if (selectedOutlet != null) selectedOutlet!!.outletId else "",
                if (selectedSubject != null) selectedSubject!!.feedsubjectId else ""
            ))
        }
    }

    private fun clearForm() {
        binding.emailInput.setText("")
        binding.firstNameInput.setText("")
        binding.lastNameInput.setText("")
        binding.commentsInput.setText("")
    }

    /**
     * Example: outlets for countries 1, 1 and 2 with countryId 2 give one matching outlet plus a
     * fresh placeholder, and the placeholder is preselected again.
     */
    private fun filterOutlets(countryId: Int) {
        val filteredOutlets: MutableList<Outlet> = mutableListOf()
        // Filters the full list, not the current adapter, so switching countries never loses
        // outlets from an earlier filter.
        filteredOutlets.addAll(outlets.filter { it.countryId == countryId })
        filteredOutlets.add(Outlet(outletName = languageUtils.getCurrentLanguageContent().outlet))
        outletAdapter = OutletAdapter(this, R.layout.adapter_common_two_item, filteredOutlets.toMutableList())
        binding.outletSpinner.isEnabled = true
        binding.outletSpinner.isClickable = true
        binding.outletSpinner.adapter = outletAdapter
        binding.outletSpinner.setSelection(outletAdapter?.count ?: 0)
    }

    /**
     * Each label comes from the current language content, so running this on each start picks up a
     * language change made elsewhere.
     */
    private fun bindLabels() {
        binding.titleText.text = languageUtils.getCurrentLanguageContent().feedbackFormTitle

        binding.descriptionText.text = languageUtils.getCurrentLanguageContent().feedbackFormDesc

        binding.emailInput.setLabel(languageUtils.getCurrentLanguageContent().emailAddress)
        binding.firstNameInput.setLabel(languageUtils.getCurrentLanguageContent().firstName)
        binding.firstNameInput.setHint(languageUtils.getCurrentLanguageContent().firstNamePlaceholder)
        binding.lastNameInput.setLabel(languageUtils.getCurrentLanguageContent().lastName)
        binding.lastNameInput.setHint(languageUtils.getCurrentLanguageContent().lastNamePlaceholder)
        binding.countryLabel.text = languageUtils.getCurrentLanguageContent().countryOfOutlet
        binding.outletLabel.text = languageUtils.getCurrentLanguageContent().outlet
        binding.regardingLabel.text = languageUtils.getCurrentLanguageContent().regarding
        binding.commentsInput.setLabel(languageUtils.getCurrentLanguageContent().comments)

        binding.submitButton.text = languageUtils.getCurrentLanguageContent().feedbackFormSubmitAction
    }

    /**
     * Spinner backgrounds are removed and the email filter is installed before any prefill text is
     * set.
     */
    private fun prefillUserInfo() {
        binding.countrySpinner.background = null
        binding.outletSpinner.background = null
        binding.subjectSpinner.background = null
        binding.emailInput.editText.filters = arrayOf(LowerCaseFilter())

        // Only a logged-in user's stored email and names are copied in; missing values become
        // empty strings.
        if (session.getStatus().user != null) {
            val user = session.getStatus().user
            binding.emailInput.setText(user?.memberEmail ?: "")
            binding.firstNameInput.setText(user?.memberFirstName ?: "")
            binding.lastNameInput.setText(user?.memberLastName ?: "")
        }
    }

    /**
     * Subclasses AllCaps but replaces filter, so the inserted text is lowercased instead, e.g.
     * typing "AbC" inserts "abc".
     */
    private class LowerCaseFilter : InputFilter.AllCaps() {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): String {
            // Lowercases the whole source, ignoring start and end; Locale.ROOT keeps the result
            // the same on every device locale, e.g. "I" stays "i" under Turkish.
            return source.toString().lowercase(Locale.ROOT)
        }
    }

    companion object {
        /**
         * Launches a fresh feedback screen from the given context with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }
}
