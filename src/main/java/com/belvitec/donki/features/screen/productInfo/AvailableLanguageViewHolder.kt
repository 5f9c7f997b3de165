/*
 * Shows one AvailableLanguage as a list row, with its name and an outline that marks whether it is
 * the selected entry. The companion create inflates the generated binding, and bind resets both
 * the text and the background on every call, so a reused row never keeps the previous item's look.
 */
package com.belvitec.donki.features.screen.productInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.databinding.ItemLanguageBinding
import com.belvitec.domain.model.product.AvailableLanguage
import com.belvitec.donki.R
import com.belvitec.donki.base.BaseItemViewHolder

class AvailableLanguageViewHolder(
    private val binding: ItemLanguageBinding
) : BaseItemViewHolder(
    binding.root
) {

    fun bind(item: AvailableLanguage) = with(binding) {
        this.textViewName.text = item.name

        // Both branches assign a background, so a recycled row that was highlighted for a selected
        // language drops the highlight when it is bound to an unselected one.
        if (item.isSelected) this@AvailableLanguageViewHolder.itemView.background =
            ResourcesCompat.getDrawable(itemView.resources, R.drawable.fff_outline_primary_stroke, null)
        else this@AvailableLanguageViewHolder.itemView.background =
            ResourcesCompat.getDrawable(itemView.resources, R.drawable.fff_outline_gray_stroke, null)
    }

    companion object {
        fun create(parent: ViewGroup, viewType: Int): AvailableLanguageViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemLanguageBinding.inflate(inflater, parent, false)

            return AvailableLanguageViewHolder(
                binding
            )
        }
    }
}
