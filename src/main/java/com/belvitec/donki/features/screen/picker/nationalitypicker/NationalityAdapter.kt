/*
 * Keeps its own list of nationalities for a RecyclerView and flags the entries whose name matches
 * the selected string. updateList replaces the contents and then reapplies the selection, while
 * selectCountry only re-flags the current entries. Both redraw every row.
 */
package com.belvitec.donki.features.screen.picker.nationalitypicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNationalityBinding
import com.belvitec.domain.model.auth.Nationality

class NationalityAdapter : RecyclerView.Adapter<NationalityViewHolder>() {
    private val items = mutableListOf<Nationality>()
    private var selectedCountryCode=""

    /**
     * The list is copied into items, but the Nationality objects inside it are shared, so the
     * isSelected flags set next also change the caller's objects.
     */
    fun updateList(list: List<Nationality>, selectedCodeCountry:String){
        selectedCountryCode = selectedCodeCountry
        items.clear()
        items.addAll(list)
        selectCountry(selectedCodeCountry)
    }
    /**
     * Compares against each entry's nationality name, ignoring case, so "french" flags an entry
     * named "French" and clears the flag on every other entry.
     */
    fun selectCountry(selectedCodeCountry:String) {
        selectedCountryCode = selectedCodeCountry
        items.forEach {
            it.isSelected = it.nationality.equals(selectedCodeCountry, true)
        }
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: NationalityViewHolder, position: Int) {
        val item =items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NationalityViewHolder {
        return NationalityViewHolder(
            ItemNationalityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent ,
                false
            )
        )
    }
}
