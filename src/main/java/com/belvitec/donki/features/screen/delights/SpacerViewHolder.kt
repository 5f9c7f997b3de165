/*
 * Holds the row inflated from item_spacer. RewardsAdapter uses it for the trailing row while the
 * loading footer is shown, and bind has nothing to fill.
 */
package com.belvitec.donki.features.screen.delights

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import base.BaseItemViewHolder

import com.belvitec.donki.R

class SpacerViewHolder(itemView: View) : BaseItemViewHolder(itemView) {

    companion object Factory {
        fun create(parent: ViewGroup, viewType: Int): SpacerViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_spacer, parent, false)
            return SpacerViewHolder(view)
        }
    }

    fun bind() {

    }

}
