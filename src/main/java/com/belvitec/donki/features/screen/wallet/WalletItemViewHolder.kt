/*
 * Holds a list row built from the loading-view layout. `create` inflates it against the parent
 * without attaching it, leaving attachment to the RecyclerView. `bind` sets nothing.
 */
package com.belvitec.donki.features.screen.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseItemViewHolder
import app.databinding.LoadingViewBinding

class WalletItemViewHolder(private val binding: LoadingViewBinding) :
    BaseItemViewHolder(binding.root) {

    companion object FACTORY {
        fun create(parent: ViewGroup, viewType: Int): WalletItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return WalletItemViewHolder(LoadingViewBinding.inflate(inflater, parent, false))
        }
    }

    fun bind() {

    }
}
