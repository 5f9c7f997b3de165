/*
 * Supplies the rows of a country spinner, both the closed view and the drop-down rows. Each row is
 * freshly inflated from item_login_spinner and labelled by matching the country's name against a
 * fixed set of names. The label text is taken from the current language content, so the shown name
 * follows the chosen language, not the raw countryName.
 */
package com.belvitec.donki.features.screen.stores.landing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.belvitec.domain.model.auth.Country
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R

class CountryAdapter(context: Context, resource: Int, items: List<Country>,
                     private val languageUtils: LanguageUtils) : ArrayAdapter<Country>(context, resource, items) {
    /**
     * Holds the same list that was given to the superclass, and rows are looked up here by
     * position.
     */
    private var countries: List<Country>
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so every call inflates a new row instead of reusing a recycled
        // one.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_login_spinner, parent, false)
        val countryNameText = view.findViewById<View>(R.id.countryName) as TextView
        val name = countries[position].countryName
        // Any country not matched below is shown with the Singapore label
        if (name.equals("HONG KONG", ignoreCase = true)) {
            countryNameText.text = languageUtils.currentLanguageContent.hongkong
        } else if (name.equals("THAILAND", ignoreCase = true)) {
            countryNameText.text = languageUtils.currentLanguageContent.thailand
        } else if (name.equals("TAIWAN", ignoreCase = true)) {
            countryNameText.text = languageUtils.currentLanguageContent.taiwan
        } else if (name.equals("MALAYSIA", ignoreCase = true)) {
            countryNameText.text = languageUtils.currentLanguageContent.malaysia
        } else if (name.equals("MACAU", ignoreCase = true)) {
            countryNameText.text = languageUtils.currentLanguageContent.macau
        } else if (name.equals("GUAM", ignoreCase = true)) {
            countryNameText.text = languageUtils.currentLanguageContent.guam
        } else {
            countryNameText.text = languageUtils.currentLanguageContent.singapore
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getFilter(): Filter {
        return super.getFilter()
    }

    /**
     * The closed spinner and its drop-down use the same layout and label logic.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    /**
     * countries has no initializer, so this block must set it before any row is built.
     */
    init {
        countries = items
    }
}
