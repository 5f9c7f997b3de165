/*
 * Lists wallet stamps and keeps one blank Stamp as the last row after each setItems or
 * appendItems. The row type comes from stampCardId. A stamp with an id uses the stamp holder. Any
 * row with a null or empty id becomes the footer type once showFooter has run, and the empty type
 * before that. Every change triggers a full notifyDataSetChanged.
 */
package com.belvitec.donki.features.screen.wallet.stamps

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.wallet.Stamp
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.wallet.WalletEmptyViewHolder
import com.belvitec.donki.features.screen.wallet.WalletItemViewHolder

class StampsAdapter(private val languageUtils: LanguageUtils) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<Stamp>()

    private val stampViewType: Int = 1

    private val footerViewType: Int = 2

    private var hasFooter: Boolean = false

    private val emptyViewType: Int = 0

    fun setItems(list: List<Stamp>) {
        this.items.clear()
        this.items.addAll(list)

        // blank stamp at the end, shown as the empty or footer row
        this.items.add(Stamp())

        notifyDataSetChanged()
    }

    fun appendItems(list: List<Stamp>) {
        // Drops the first element equal to a fresh Stamp(), which relies on Stamp equality
        // matching the blank row. The blank row is then re-added after the new page, so it stays
        // last.
        this.items.remove(Stamp())

        this.items.addAll(list)

        this.items.add(Stamp())

        notifyDataSetChanged()
    }

    /**
     * Leaves no rows at all, not even the blank one. It also resets the footer flag, so the next
     * blank row shows as the empty type again.
     */
    fun clearItems() {
        this.items.clear()
        hasFooter = false
        notifyDataSetChanged()
    }

    fun showFooter() {
        hasFooter = true
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].stampCardId.isNullOrEmpty()) {
            if (hasFooter) {
                footerViewType
            } else {
                emptyViewType
            }
        } else {
            stampViewType
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WalletItemViewHolder -> holder.bind()
            is StampViewHolder -> holder.bind(items[position])
            is WalletEmptyViewHolder -> holder.bind()
        }
    }

    /**
     * The empty type (0) builds a WalletItemViewHolder. The footer type (2) falls through to the
     * else branch and builds a WalletEmptyViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            emptyViewType -> WalletItemViewHolder.FACTORY.create(parent, viewType)
            stampViewType -> StampViewHolder.create(parent, viewType, languageUtils)
            else -> WalletEmptyViewHolder.FACTORY.create(parent, viewType)
        }
    }
}
