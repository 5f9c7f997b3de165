/*
 * Holds the picker's rows and tracks which calling code is selected, so that CountryCodeViewHolder
 * can show it. updateList copies the given entries into the adapter's own list. Both update
 * methods then re-mark the selection and redraw every row.
 */
package com.belvitec.donki.features.screen.picker.countrypicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCountryCodeBinding
import com.belvitec.data.delegate.model.CountryCode

class CountryCodeAdapter : RecyclerView.Adapter<CountryCodeViewHolder>() {

    private val countryCodes = ArrayList<CountryCode>()
    private var selectedCode = ""

    fun updateList(list: List<CountryCode>, selectedCode: String) {
        this.selectedCode = selectedCode
        countryCodes.clear()
        countryCodes.addAll(list)
        updateSelection(selectedCode)
    }

    /**
     * Sets isSelected on the CountryCode objects themselves, which are the same instances the
     * caller holds. Every entry whose callingCodes equals selectedCode exactly is marked, so
     * duplicate codes are all marked.
     */
    fun updateSelection(selectedCode: String) {
        this.selectedCode = selectedCode
        countryCodes.forEach {
            it.isSelected = it.callingCodes == selectedCode
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = countryCodes.size
    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) = holder.bind(countryCodes[position])
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder = CountryCodeViewHolder(
        ItemCountryCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
