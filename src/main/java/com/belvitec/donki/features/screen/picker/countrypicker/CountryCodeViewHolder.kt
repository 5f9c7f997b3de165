/*
 * Renders one country row and reports taps on it. bind fills in the name, shows selection through
 * the selector's enabled state and loads the flag as a PictureDrawable. A tap posts a
 * CountryCodeClickEvent on the shared EventBus, where CountryPickerActivity receives it.
 */
package com.belvitec.donki.features.screen.picker.countrypicker

import android.graphics.drawable.PictureDrawable
import app.databinding.ItemCountryCodeBinding
import com.bumptech.glide.Glide
import com.belvitec.data.delegate.model.CountryCode
import com.belvitec.domain.model.event.CountryCodeClickEvent
import com.belvitec.donki.util.EventBus
import app.base.BaseItemViewHolder
import app.transition.TransitionOptionsFactory
import app.image.PictureDrawableRequestListener

class CountryCodeViewHolder(private val binding: ItemCountryCodeBinding) : BaseItemViewHolder(binding.root) {


    fun bind(item: CountryCode) {
        binding.name.text = item.name
        binding.selector.isEnabled = item.isSelected

        Glide
            .with(itemView.context)
            .`as`(PictureDrawable::class.java)
            .transition(TransitionOptionsFactory.defaultOptions())
            .listener(PictureDrawableRequestListener())
            .load(item.flag)
            .into(binding.flag)


        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows, together with its adapter position and calling code.
        itemView.setOnClickListener {
            EventBus.instance.post(CountryCodeClickEvent(
                adapterPosition,
                item.callingCodes
            ))
        }
    }
}
