/*
 * Inflates the discover banner layout into a holder view; bind takes no data and sets nothing on
 * the view.
 */
package com.belvitec.donki.features.screen.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvitec.donki.R
import common.BaseItemViewHolder

class DiscoverBannerViewHolder(
    itemView: View,
) : BaseItemViewHolder(itemView) {

    fun bind() {
    }

    companion object {
        fun create(
            parent: ViewGroup,
            viewType: Int,
        ): DiscoverBannerViewHolder {
            // Passing false gives the view the parent's layout params without attaching it to the
            // parent; viewType is not read.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_discover_banner,
                parent,
                false,
            )
            return DiscoverBannerViewHolder(view)
        }
    }
}
