/*
 * Binds one past Happening to a list row. It fills in the Glide-loaded thumbnail, title,
 * promotional counter, localized "ended" label, date and time. Clicking the row opens the details
 * activity for that happening's id. The companion factory inflates the row binding without
 * attaching it to the parent, which RecyclerView requires.
 */
package com.belvitec.donki.features.screen.discover.pasthappenings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.belvitec.domain.model.discover.Happening
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.discover.happenings.details.HappeningDetailsActivity
import com.belvitec.donki.util.UrlResolver
import app.databinding.HappeningItemBinding
import viewholder.BaseItemViewHolder

class HappeningViewHolder(
    private val binding: HappeningItemBinding,
    private val languageUtils: LanguageUtils
) : BaseItemViewHolder(binding.root) {

    companion object ViewHolderFactory {

        /**
         * viewType is accepted to match the adapter's call but does not affect the result.
         */
        fun create(parent: ViewGroup, viewType: Int, languageUtils: LanguageUtils): HappeningViewHolder {
            val itemBinding = HappeningItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return HappeningViewHolder(binding = itemBinding, languageUtils = languageUtils)
        }
    }

    fun bind(item: Happening) {
        // The thumbnail URL goes through UrlResolver before loading. Binding Glide to itemView
        // ties the request to that view's lifecycle.
        Glide.with(itemView)
            .load(UrlResolver.resolveUrl(item.eventImage.imageThumbnailUrl))
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(400))
            .placeholder(R.drawable.donki_logo)
            .into(binding.eventImageView)

        binding.titleTextView.text = item.eventTitle
        // The counter text is set even for zero. Only a positive count shows happeningCount, so 3
        // shows "3" and 0 hides it.
        binding.eventDiscoverItemCounter.text = "${item.eventPromotionalItem}"
        if (item.eventPromotionalItem > 0) {
            binding.happeningCount.visibility = View.VISIBLE
        } else {
            binding.happeningCount.visibility = View.GONE
        }
        // Read from the current language on each bind, so a language change appears the next time
        // a row is bound.
        binding.dateEndLabel.text = languageUtils.getCurrentLanguageContent().pastHappeningLabelEnded
        binding.dateTextView.text = item.eventDate
        binding.timeTextView.text = item.eventTime


        // Replaced on every bind, so a recycled row opens the happening it currently shows.
        itemView.setOnClickListener {
            openHappeningDetails(this, item, it)
        }
    }

    /**
     * Only the event id is handed to the details screen.
     */
    private fun openHappeningDetails(holder: HappeningViewHolder, h: Happening, view: View) {
        val context = holder.itemView.context
        HappeningDetailsActivity.start(context, h.eventId)
    }
}
