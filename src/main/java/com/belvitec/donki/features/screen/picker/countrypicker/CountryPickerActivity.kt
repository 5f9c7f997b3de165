/*
 * Lets the user pick a calling code and returns it to the launching activity. start passes the
 * current code in, and onCreate reads it, registers with the EventBus and builds the list, search
 * and close button. A row tap arrives through onCountryCodeClick, which stores the code, refreshes
 * the selection and, after a delay, closes through onBackPressed, which sets the result. The
 * registration made in onCreate is undone in onDestroy.
 */
package com.belvitec.donki.features.screen.picker.countrypicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityCountryPickerBinding
import app.utils.CountryCodeLoader
import com.belvitec.data.delegate.model.CountryCode
import com.belvitec.domain.model.event.CountryCodeClickEvent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.EventBus
import com.belvitec.donki.util.SpacingItemDecoration2
import com.hwangjr.rxbus.annotation.Subscribe
import org.koin.android.ext.android.inject

class CountryPickerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCountryPickerBinding
    private val languageUtils: LanguageUtils by inject()

    private val countryCodes = ArrayList<CountryCode>()
    private val filteredCountryCodes = ArrayList<CountryCode>()

    private var adapter: CountryCodeAdapter? = null
    /**
     * Empty means nothing is selected yet, and onBackPressed then reports RESULT_CANCELED instead
     * of a code.
     */
    private var selectedCountryCode = ""

    companion object LAUNCHER {
        /**
         * The extra key must match the one read in onCreate. The caller gets the outcome in
         * onActivityResult under requestCode, with the code in the "result" extra.
         */
        fun start(activity: Activity, requestCode: Int, selectedCountryCode: String) {
            val intent = Intent(activity, CountryPickerActivity::class.java)
            intent.putExtra("selectedCountryCode", selectedCountryCode)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.instance.register(this)
        binding = ActivityCountryPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read before setupCountryList, because both the reordering and the initial selection
        // depend on it.
        selectedCountryCode = intent.getStringExtra("selectedCountryCode") ?: ""

        bindTexts()
        setupCountryList()
        setupSearch()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.instance.unregister(this)
    }

    private fun bindTexts() {
        binding.title.text = languageUtils.getCurrentLanguageContent().titleSelectCountry
        binding.search.hint = languageUtils.getCurrentLanguageContent().hintSearchCountryPicker
    }

    private fun setupCountryList() {

        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration2(
                1,
                DimensionUtils.dpToPx(8, this),
                false
            )
        )

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = CountryCodeAdapter()
        binding.recyclerView.adapter = adapter

        countryCodes.addAll(CountryCodeLoader.loadCountryCodes(this))

        // Move the Hong Kong, Macau and mainland China entries to the top, depending on the selected calling code
        var mainLandCountry: CountryCode? = null
        // For "+852", that entry is inserted at index 0 and "+853" at index 1, while "+86" is only
        // remembered. For "+853", each of the three codes is inserted at index 0 in the order
        // loaded, so whichever comes last in the loaded list ends up first.
        CountryCodeLoader.loadCountryCodes(this).forEach {
            if (selectedCountryCode == "+852") {
                if (it.callingCodes == "+852") {
                    countryCodes.remove(it)
                    countryCodes.add(0, it)
                } else if (it.callingCodes == "+853") {
                    countryCodes.remove(it)
                    countryCodes.add(1, it)
                } else if (it.callingCodes == "+86") {
                    mainLandCountry = it
                }
            } else if (selectedCountryCode == "+853") {
                if (it.callingCodes == "+853" || it.callingCodes == "+852" || it.callingCodes == "+86") {
                    countryCodes.remove(it)
                    countryCodes.add(0, it)
                }
            }
        }

        // Done after the loop so that "+86" lands at index 1 and pushes "+853" to index 2, giving
        // "+852", "+86", "+853" at the top.
        mainLandCountry?.run {
            if (selectedCountryCode == "+852") {
                countryCodes.remove(this)
                countryCodes.add(1, this)
            }
        }

        adapter?.updateList(countryCodes, selectedCountryCode)
    }

    private fun setupSearch() {
        binding.close.setOnClickListener { onCloseButtonClick(it) }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int) {
                // Rebuilt from the full countryCodes list on every keystroke, so deleting
                // characters widens the results again. The match is a case-insensitive substring
                // of the name.
                filteredCountryCodes.clear()

                for (i in 0 until countryCodes.size) {
                    if (countryCodes[i].name.contains(s.toString(), true)) {
                        filteredCountryCodes.add(countryCodes[i])
                    }
                }

                // Passing selectedCountryCode keeps the chosen row marked while the list is
                // filtered.
                adapter?.updateList(filteredCountryCodes, selectedCountryCode)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun onCloseButtonClick(view: View) {
        onBackPressed()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        val launchIntent = Intent()
        // Cancels only when no code was given at launch and none was tapped.
        if (selectedCountryCode.isEmpty()) {
            setResult(Activity.RESULT_CANCELED, launchIntent)
        } else {
            launchIntent.putExtra("result", selectedCountryCode)
            setResult(Activity.RESULT_OK, launchIntent)
        }

        // The result has to be set before the default back handling finishes the activity
        super.onBackPressed()

        finish()
    }

    @Subscribe
    fun onCountryCodeClick(countryCodeClickEvent: CountryCodeClickEvent) {
        // Stored in the field so that onBackPressed returns this code.
        val selectedCountryCode = countryCodeClickEvent.countryCode
        this.selectedCountryCode = selectedCountryCode
        adapter?.updateSelection(selectedCountryCode)

        // The 750 ms delay leaves the newly enabled selector on screen before the activity closes.
        Handler().postDelayed({
            finishAfterDelay()
        }, 750)
    }

    private fun finishAfterDelay() {
        onBackPressed()
    }
}
