/*
 * Shows one NutritionalValue row: the nutrient label, its amounts joined by commas, and an
 * optional nested vertical list of sub-entries fed through a SubInfoAdapter. bind builds a fresh
 * adapter on each call. It hides the nested list when the item has no sub-entries.
 */
package com.belvitec.donki.features.screen.productInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNutritionalValueBinding
import com.belvitec.domain.model.product.NutritionalValue
import com.belvitec.donki.R
import com.belvitec.donki.base.BaseItemViewHolder

class NutritionalValueViewHolder(
    private val binding: ItemNutritionalValueBinding
) : BaseItemViewHolder(
    binding.root
) {

    private fun ignoreSubInfoClick(data: NutritionalValue) {

    }

    private lateinit var subInfoAdapter: SubInfoAdapter

    /**
     * Appends ", " after every element except the last. For example, ["10 g", "5 g"] gives "10 g,
     * 5 g", and an empty list gives an empty string.
     */
    private fun joinWithCommas(list: List<String>): String {
        val stringBuilder = StringBuilder()
        list.forEachIndexed { index, it ->
            if (index != list.size - 1) stringBuilder.append(it)
                .append(", ")
            else stringBuilder.append(it)
        }

        return stringBuilder.toString()
    }

    fun bind(item: NutritionalValue) = with(binding) {
        this.textViewNutrition.text = item.nutrition
        this.textViewAmount.text = joinWithCommas(item.amount)

        // A new adapter on every bind keeps a recycled row from showing a previous item's
        // sub-entries. The cast in the callback matches SubInfoAdapter, which holds
        // NutritionalValue items.
        subInfoAdapter = SubInfoAdapter { data -> ignoreSubInfoClick(data as NutritionalValue) }

        if (item.subInfo.isNotEmpty()) {

            this.recyclerViewSubInfo.visibility = View.VISIBLE

            recyclerViewSubInfo.apply {
                adapter = subInfoAdapter
                layoutManager = LinearLayoutManager(
                    this@NutritionalValueViewHolder.itemView.context,
                    RecyclerView.VERTICAL,
                    false
                )

                subInfoAdapter.setItems(item.subInfo)
            }
        } else {
            // Hiding the nested list is needed because a recycled row may still show the list it
            // made visible for an earlier item.
            this.recyclerViewSubInfo.visibility = View.GONE
        }
    }

    companion object {
        fun create(parent: ViewGroup, viewType: Int): NutritionalValueViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_nutritional_value, parent, false)

            val binding = ItemNutritionalValueBinding.inflate(
                inflater, parent, false
            )

            return NutritionalValueViewHolder(
                binding
            )
        }
    }
}
