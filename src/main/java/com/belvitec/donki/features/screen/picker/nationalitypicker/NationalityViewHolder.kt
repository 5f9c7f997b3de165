/*
 * Shows one nationality row: its name, a check mark enabled only for the selected entry, and a
 * hidden icon. A tap is reported through the EventBus instead of a callback, carrying the row
 * position and the item.
 */
package com.belvitec.donki.features.screen.picker.nationalitypicker

import android.view.View
import app.databinding.ItemNationalityBinding
import com.belvitec.domain.model.auth.Nationality
import com.belvitec.domain.model.event.NationalityClickEvent
import base.BaseItemViewHolder
import com.belvitec.donki.util.EventBus

class NationalityViewHolder(private val binding: ItemNationalityBinding) : BaseItemViewHolder(binding.root) {

    fun bind(item: Nationality) {
        binding.tvNationality.text = item.nationality
        binding.ivCheck.isEnabled = item.isSelected
        binding.ivIcon.visibility = View.INVISIBLE
        // The listener is replaced on every bind, so a recycled view reports the item it currently
        // shows.
        itemView.setOnClickListener {
            onItemClick(it,item)
        }
    }

    private fun onItemClick(view: View, nationality: Nationality) {
        EventBus.get().post(NationalityClickEvent(adapterPosition, nationality))
    }
}
