/*
 * Feeds a RecyclerView with wallets and keeps one extra Wallet() as the last row. A row whose
 * rewardId is non-empty uses the reward holder, which gets its Wallet. Other rows use the plain
 * holder, or the footer holder once showFooterItem has run. Every mutator changes the list and
 * then redraws all rows with notifyDataSetChanged.
 */
package com.belvitec.donki.features.screen.wallet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.wallet.Wallet
import com.belvitec.domain.utils.LanguageUtils

class WalletAdapter(
    private val languageUtils: LanguageUtils
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Once set, it holds until clearItems, and every row without a rewardId, including the
     * trailing one, is drawn as a footer.
     */
    private var showFooter = false

    private var plainViewType = 0
    private val rewardViewType = 1
    private val footerViewType = 2

    private val wallets = arrayListOf<Wallet>()

    fun showFooterItem() {
        showFooter = true
        notifyDataSetChanged()
    }

    fun clearItems() {
        wallets.clear()
        showFooter = false
        notifyDataSetChanged()
    }

    fun setWallets(wallets: List<Wallet>) {
        this.wallets.clear()
        this.wallets.addAll(wallets)
        // getItemCount counts this extra row, so an empty input still gives one row; its view type
        // depends on the rewardId that Wallet() carries by default.
        this.wallets.add(Wallet())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return wallets.size
    }

    override fun getItemViewType(position: Int): Int {
        // A non-empty rewardId wins over the footer flag, so a reward row stays a reward row after
        // showFooterItem.
        return if(!wallets[position].rewardId.isNullOrEmpty()) rewardViewType else (if(showFooter) footerViewType else plainViewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Plain and footer holders bind without data; only the reward holder reads
        // wallets[position].
        if(holder is WalletItemViewHolder) {
            holder.bind()
        }
        else if(holder is WalletRewardViewHolder) {
            val wallet = wallets[position]
            holder.bind(wallet)
            return
        } else if(holder is WalletEmptyViewHolder) {
            holder.bind()
            return
        }
    }

    /**
     * Any view type other than plain or reward, which here means the footer type, gets a
     * WalletEmptyViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == plainViewType) {
            return WalletItemViewHolder.FACTORY.create(parent, viewType)
        } else if(viewType == rewardViewType) {
            return WalletRewardViewHolder.FACTORY.create(parent, viewType, languageUtils)
        } else return WalletEmptyViewHolder.FACTORY.create(parent, viewType)
    }

    fun appendWallets(wallets: List<Wallet>) {
        // ArrayList.remove drops only the first element equal to a new Wallet() under Wallet's
        // equals, before the new items and a fresh trailing Wallet() are added.
        this.wallets.remove(Wallet())
        this.wallets.addAll(wallets)
        this.wallets.add(Wallet())
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list with the trailing row, so edits made through it skip
     * notifyDataSetChanged.
     */
    fun getWallets(): ArrayList<Wallet> {
        return wallets
    }
}
