/*
 * Holds the wallet list's empty-state row. `create` inflates the layout against the parent without
 * attaching it, leaving attachment to the RecyclerView. `bind` has no data to apply.
 */
package com.belvitec.donki.features.screen.wallet

import android.view.ViewGroup
import android.view.LayoutInflater
import base.BaseItemViewHolder
import app.databinding.WalletEmptyBinding

class WalletEmptyViewHolder(private val binding: WalletEmptyBinding) :
    BaseItemViewHolder(binding.root) {

    companion object FACTORY {
        fun create(parent: ViewGroup, viewType: Int): WalletEmptyViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return WalletEmptyViewHolder(WalletEmptyBinding.inflate(inflater, parent, false))
        }
    }

    fun bind() {

    }
}
