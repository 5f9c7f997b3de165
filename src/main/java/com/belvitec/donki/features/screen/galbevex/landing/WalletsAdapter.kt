/*
 * Shows a list of wallets in a RecyclerView, creating each row through WalletViewHolder.create
 * with the shared LanguageUtils and binding it to the wallet at that position.
 */
package com.belvitec.donki.features.screen.galbevex.landing

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.wallet.Wallet
import com.belvitec.domain.utils.LanguageUtils

class WalletsAdapter(private val languageUtils: LanguageUtils) :
    RecyclerView.Adapter<WalletViewHolder>() {

    private val wallets: ArrayList<Wallet> = arrayListOf()

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * don't show until setItems is called again; notifyDataSetChanged then redraws every row.
     */
    fun setItems(list: List<Wallet>) {
        wallets.clear()
        wallets.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = wallets.size

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        holder.bind(wallets[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        return WalletViewHolder.create(parent, viewType, languageUtils)
    }
}
