/*
 * Backs a list of wallet history rows from a mutable list of Wallet entries, and each setItems or
 * appendItems call leaves one blank Wallet() as the last row. Rows that have a rewardId are drawn
 * by WalletHistoryViewHolder. Any other row, the blank one included, gets TYPE_EMPTY until
 * showLoading switches it to TYPE_LOADING. Every change calls notifyDataSetChanged, so the whole
 * list is bound again.
 */
package com.belvitec.donki.features.screen.wallet.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.wallet.Wallet
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.wallet.WalletEmptyViewHolder
import com.belvitec.donki.features.screen.wallet.WalletItemViewHolder

class WalletHistoryAdapter(private val languageUtils: LanguageUtils) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public so the fragment can check its size. The count includes the trailing blank row, so
     * after any setItems call it is at least 1.
     */
    val items = ArrayList<Wallet>()

    /**
     * Set only by showLoading and never cleared here, so once it is on it stays on for this
     * adapter's lifetime.
     */
    private var showingLoading = false
    private val TYPE_EMPTY = 0

    private val TYPE_REWARD = 1
    private val TYPE_LOADING = 2

    fun setItems(values: List<Wallet>) {
        items.clear()
        items.addAll(values)
        items.add(Wallet())
        notifyDataSetChanged()
    }

    fun showLoading() {
        showingLoading = true
        notifyDataSetChanged()
    }

    /**
     * Removes an element equal to a new Wallet() before adding the page, then adds one back so the
     * blank row stays last after the appended entries.
     */
    fun appendItems(values: List<Wallet>) {
        items.remove(Wallet())
        items.addAll(values)
        items.add(Wallet())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A non-empty rewardId always wins. Every other row is TYPE_LOADING once showLoading has run,
     * and TYPE_EMPTY before that.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!items[position].rewardId.isNullOrEmpty()) {
            TYPE_REWARD
        } else if (showingLoading) {
            TYPE_LOADING
        } else {
            TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is WalletItemViewHolder -> {
                holder.bind()
            }
            is WalletHistoryViewHolder -> {
                holder.bind(items[position])
            }
            is WalletEmptyViewHolder -> {
                holder.bind()
            }
        }
    }

    /**
     * TYPE_EMPTY creates a WalletItemViewHolder and TYPE_REWARD a WalletHistoryViewHolder; any
     * other type creates a WalletEmptyViewHolder. onBindViewHolder dispatches on the holder class,
     * so only history rows receive their Wallet.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_EMPTY -> {
                WalletItemViewHolder.FACTORY.create(parent, viewType)
            }
            TYPE_REWARD -> {
                WalletHistoryViewHolder.create(parent, viewType, languageUtils)
            }
            else -> {
                WalletEmptyViewHolder.FACTORY.create(parent, viewType)
            }
        }
    }
}
