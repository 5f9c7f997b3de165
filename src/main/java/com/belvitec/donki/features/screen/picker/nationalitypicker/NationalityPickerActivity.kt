/*
 * Runs a searchable nationality picker that is started for a result and hands back the chosen name
 * and id. The full list arrives through the view model's states in renderState and is kept in
 * nationalities. Each keystroke copies the matching entries into filteredNationalities. Both paths
 * pass a list to the adapter together with the current selection. A row click arrives as a
 * NationalityClickEvent, records the name and id, and leaves through onBackPressed, which is the
 * only place the result is set.
 */
package com.belvitec.donki.features.screen.picker.nationalitypicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityNationalityPickerBinding
import app.profile.viewstate.FeedbackState
import com.belvitec.domain.model.auth.Nationality
import com.belvitec.domain.model.event.NationalityClickEvent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.DimensionUtils
import dialog.ErrorDialog
import dialog.LoadingDialog
import com.belvitec.donki.util.SpacingItemDecoration2
import com.hwangjr.rxbus.annotation.Subscribe
import org.koin.android.ext.android.inject

class NationalityPickerActivity : MviActivity<NationalityPickerViewModel, Any>() {
    companion object {
        /**
         * The EXTRA_CURRENT_ keys carry the caller's current choice in, and the other two keys
         * carry the result back out.
         */
        const val EXTRA_CURRENT_COUNTRY = "selectedNationality"
        const val EXTRA_CURRENT_COUNTRY_ID = "selectedNationalityId"
        const val EXTRA_COUNTRY = "Nationality"
        const val EXTRA_COUNTRY_ID = "NationalityId"

        /**
         * The caller receives the answer in onActivityResult under the same requestCode, with the
         * name under EXTRA_COUNTRY and the id under EXTRA_COUNTRY_ID.
         */
        fun start(activity: Activity, requestCode: Int, selectedNationality: String, selectedNationalityId: Int) {
            val intent = Intent(activity, NationalityPickerActivity::class.java)
            intent.putExtra(EXTRA_CURRENT_COUNTRY, selectedNationality)
            intent.putExtra(EXTRA_CURRENT_COUNTRY_ID, selectedNationalityId)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var binding: ActivityNationalityPickerBinding

    private val loadingDialog: LoadingDialog by inject()
    private val errorDialog: ErrorDialog by inject()
    private val languageUtils: LanguageUtils by inject()

    private var adapter :NationalityAdapter?=null
    private val nationalities = mutableListOf<Nationality>()
    private val filteredNationalities = mutableListOf<Nationality>()
    /**
     * These start from the caller's values. Leaving without a click returns them unchanged, and an
     * empty name turns the result into a cancel.
     */
    private var selectedNationality = ""
    private var nationalityId = 0


    /**
     * binding is a lateinit, so initViews must already have inflated it before setupRecyclerView
     * runs, or the access throws.
     */
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        selectedNationality = intent.getStringExtra(EXTRA_CURRENT_COUNTRY)?:""
        nationalityId = intent.getIntExtra(EXTRA_CURRENT_COUNTRY_ID, 0)
        setupRecyclerView()
        setupSearch()
    }

    private fun setupSearch() {
        binding.btnBack.setOnClickListener(::onBackClicked)
        binding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The match is a case-insensitive substring test, so "an" keeps "German" and
            // "Italian", and an empty query keeps every entry.
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                filteredNationalities.clear()
                nationalities.indices.forEach {
                    if (nationalities[it].nationality.contains(s.toString(),true)) {
                        filteredNationalities.add(nationalities[it])
                    }
                }
                // The current selection is passed along, so the check mark survives filtering.
                adapter?.updateList(filteredNationalities,selectedNationality)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }
    private fun onBackClicked(view: View) {
        onBackPressed()

    }

    private fun goBack() {
        onBackPressed()

    }

    private fun bindTexts() {
        binding.tvTitle.text = languageUtils.getCurrentLanguageContent().titleSelectNationality
        binding.etSearch.hint = languageUtils.getCurrentLanguageContent().hintSearchNationalityPicker
    }

    private fun setupRecyclerView() {
        binding.rvNationality.addItemDecoration(
            SpacingItemDecoration2(
                1,
                DimensionUtils.dpToPx(8, this),
                false
            )
        )
        // Fixed size lets the RecyclerView skip relayout of itself when the adapter's contents
        // change.
        binding.rvNationality.setHasFixedSize(true)
        binding.rvNationality.isNestedScrollingEnabled = false
        binding.rvNationality.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = NationalityAdapter()
        binding.rvNationality.adapter = adapter
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        binding = ActivityNationalityPickerBinding.inflate(layoutInflater)
    }

    /**
     * Any state that is not a FeedbackState makes this cast throw.
     */
    override fun render(viewState: Any) {
        renderState(viewState as FeedbackState)
    }

    override fun createViewModel(): NationalityPickerViewModel =
        ViewModelProvider(this).get(NationalityPickerViewModel::class.java)

    private fun showError(message: String) = errorDialog.show(this, message)

    fun renderState(viewState: FeedbackState) {
        if (viewState.isLoading) {
            loadingDialog.show(this)
        } else {
            loadingDialog.dismiss()
        }
        viewState.error?.let {
            it.printStackTrace()
            showError(it.message.toString())
        }

        // A new list replaces the whole cached list and is shown unfiltered, whatever text is in
        // the search box.
        viewState.metaData?.nationality?.let {
            nationalities.clear()
            nationalities.addAll(it)
            adapter?.updateList(nationalities,selectedNationality)
        }
    }


    /**
     * The result must be set before super.onBackPressed finishes the activity. For example, a
     * click on "French" with id 5 returns RESULT_OK with those two extras, while starting with an
     * empty name and never clicking returns RESULT_CANCELED.
     */
    override fun onBackPressed() {
        val data = Intent()
        if (selectedNationality.isEmpty()) {
            setResult(RESULT_CANCELED, data)
        } else {
            data.putExtra(EXTRA_COUNTRY, selectedNationality)
            data.putExtra(EXTRA_COUNTRY_ID, nationalityId)
            setResult(RESULT_OK, data)
        }
        super.onBackPressed()
        finish()
    }

    /**
     * Texts are rebound and the data reloaded each time the screen becomes visible, not just on
     * creation.
     */
    override fun onStart() {
        super.onStart()
        bindTexts()
        viewModel.reload()
    }


    /**
     * Handles the event that NationalityViewHolder posts when a row is tapped. It stores both name
     * and id so that onBackPressed can return them together.
     */
    @Subscribe
    fun onNationalityClick(nationalityClickEvent: NationalityClickEvent) {
        nationalityId = nationalityClickEvent.nationality.nationalityId
        selectedNationality = nationalityClickEvent.nationality.nationality
        adapter?.selectCountry(selectedNationality)
        // Leave the picker shortly after the selection is shown
        Handler().postDelayed({goBack()},750)
    }
}
