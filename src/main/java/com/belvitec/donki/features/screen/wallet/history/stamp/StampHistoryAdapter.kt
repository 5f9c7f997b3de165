/*
 * Shows stamp history rows followed by one trailing placeholder row. That row renders as a loading
 * view, or as the footer once showFooter has been called. setItems and appendItems keep the
 * placeholder last, and clearItems removes every row and hides the footer again.
 */
package com.belvitec.donki.features.screen.wallet.history.stamp

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.wallet.StampHistory
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.wallet.WalletEmptyViewHolder
import com.belvitec.donki.features.screen.wallet.WalletItemViewHolder

class StampHistoryAdapter(private val languageUtils: LanguageUtils) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val items = ArrayList<StampHistory>()
  private var footerVisible = false
  private var loadingViewType = 0
  private val itemViewType = 1
  private val footerViewType = 2

  fun showFooter() {
    footerVisible = true
    notifyDataSetChanged()
  }

  fun clearItems() {
    items.clear()
    footerVisible = false
    notifyDataSetChanged()
  }

  fun setItems(items: List<StampHistory>) {
    this.items.clear()
    this.items.addAll(items)
    // Trailing empty item is shown as the loading row or the footer
    this.items.add(StampHistory())

    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * A row counts as a stamp row only when its stampHistoryId is non-empty. The placeholder has
   * none, so it gets the footer type if footerVisible is set and the loading type otherwise.
   */
  override fun getItemViewType(position: Int): Int {
    val currentItem = items[position]
    return when {
      !currentItem.stampHistoryId.isNullOrEmpty() -> itemViewType
      footerVisible -> footerViewType
      else -> loadingViewType
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is WalletItemViewHolder -> holder.bind()
      is StampHistoryViewHolder -> {
        val data = items[position]
        holder.bind(data)
      }
      is WalletEmptyViewHolder -> holder.bind()
    }
  }

  /**
   * The loading type gets WalletItemViewHolder and stamp rows get StampHistoryViewHolder. Every
   * other type, which here is only the footer, gets WalletEmptyViewHolder.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      loadingViewType -> WalletItemViewHolder.FACTORY.create(parent, viewType)
      itemViewType -> StampHistoryViewHolder.create(parent, viewType, languageUtils)
      else -> WalletEmptyViewHolder.FACTORY.create(parent, viewType)
    }
  }

  fun appendItems(items: List<StampHistory>) {
    // Removes the first item equal to a default StampHistory, which relies on StampHistory's
    // equality to match the old placeholder. A new placeholder is then added after the page so it
    // stays last.
    this.items.remove(StampHistory())
    this.items.addAll(items)
    this.items.add(StampHistory())
    notifyDataSetChanged()
  }

  /**
   * Returns the adapter's own backing list, placeholder included, rather than a copy.
   */
  val allItems: ArrayList<StampHistory>
    get() = items
}
