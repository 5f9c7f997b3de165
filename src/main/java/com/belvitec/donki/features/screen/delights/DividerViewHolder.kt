/*
 * Holds the row inflated from item_divider. RewardsAdapter uses it for the trailing row while no
 * loading footer is shown, and it has no data to bind.
 */
package com.belvitec.donki.features.screen.delights

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import base.BaseItemViewHolder

import com.belvitec.donki.R

class DividerViewHolder(itemView: View) : BaseItemViewHolder(itemView) {

    companion object Factory {
        /**
         * viewType is not used, because this factory only ever builds a divider.
         */
        fun create(parent: ViewGroup, viewType: Int): DividerViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_divider, parent, false)
            return DividerViewHolder(view)
        }
    }

    fun bind() {

    }

}
