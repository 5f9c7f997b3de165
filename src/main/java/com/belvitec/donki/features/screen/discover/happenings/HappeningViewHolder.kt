/*
 * Renders one happening row. bind clips both image views to their outlines, loads the event
 * thumbnail through Glide and sets the title text. A click on the row starts the details screen
 * with that event's id. The companion create builds the holder from an ItemHappeningBinding, so
 * the adapter calls create from onCreateViewHolder and bind from onBindViewHolder.
 */
package com.belvitec.donki.features.screen.discover.happenings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseItemViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.belvitec.domain.model.discover.Happening
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.discover.happenings.details.HappeningDetailsActivity
import com.belvitec.donki.util.UrlResolver
import app.databinding.ItemHappeningBinding

class HappeningViewHolder (
    private val binding: ItemHappeningBinding,
    private val languageUtils: LanguageUtils
) : BaseItemViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, viewType: Int, languageUtils: LanguageUtils): HappeningViewHolder {
            LayoutInflater.from(parent.context).inflate(R.layout.item_happening, parent, false)
            return HappeningViewHolder(ItemHappeningBinding.inflate(LayoutInflater.from(parent.context), parent, false), languageUtils)
        }
    }

    fun bind(item: Happening) {
        binding.imageHappening.clipToOutline = true
        binding.imagePlaceholder.clipToOutline = true

        // The thumbnail URL goes through UrlResolver before loading. The load-failed drawable
        // shows while the request is pending, and the image fades in over 400 ms.
        Glide.with(itemView)
            .load(UrlResolver.resolveUrl(item.eventImage.imageThumbnailUrl))
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(400))
            .placeholder(R.drawable.ic_load_failed)
            .into(binding.imageHappening)

        binding.textHappeningName.text = item.eventTitle

        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows.
        itemView.setOnClickListener { openDetails(item, it) }
    }

    private fun openDetails(happening: Happening, it: View) {
        HappeningDetailsActivity.start(itemView.context, happening.eventId)
    }
}
