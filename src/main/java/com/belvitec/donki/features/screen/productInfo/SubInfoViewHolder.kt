/*
 * Renders one nested NutritionalValue sub-entry inside a nutritional value row: the nutrient name
 * with a bullet in front and its amounts joined by commas. SubInfoAdapter creates these holders
 * through create and binds them with bind.
 */
package com.belvitec.donki.features.screen.productInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemSubInfoBinding
import com.belvitec.domain.model.product.NutritionalValue
import com.belvitec.donki.base.BaseItemViewHolder

class SubInfoViewHolder(
    private val binding: ItemSubInfoBinding
) : BaseItemViewHolder(
    binding.root
) {

    /**
     * mapIndexed is used only for its effect on the builder. ", " follows every element except the
     * last, so ["1 g"] gives "1 g" and an empty list gives an empty string.
     */
    private fun joinWithCommas(list: List<String>): String {
        val stringBuilder = StringBuilder()
        list.mapIndexed { index, value ->
            if (index != list.size - 1) stringBuilder.append(value)
                .append(", ")
            else stringBuilder.append(value)
        }

        return stringBuilder.toString()
    }

    fun bind(item: NutritionalValue) = with(binding) {
        // The escaped bullet character in front of the name marks the row as a sub-entry under its
        // parent nutrient.
        this.textViewNutrition.text = "\u25CF ${item.nutrition}"
        this.textViewAmount.text = joinWithCommas(item.amount)
    }

    companion object {
        fun create(parent: ViewGroup, viewType: Int): SubInfoViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            val binding = ItemSubInfoBinding.inflate(
                inflater, parent, false
            )

            return SubInfoViewHolder(
                binding
            )
        }
    }
}
