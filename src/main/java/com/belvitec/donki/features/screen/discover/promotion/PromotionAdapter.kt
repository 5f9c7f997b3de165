/*
 * Feeds a promotion grid from one list that, once setPromotions or refreshPromotions has run, ends
 * with an extra sentinel row. getItemViewType sorts each row by its promotionId and the
 * footerVisible flag. onCreateViewHolder maps that type to one of three holders, and only
 * promotion rows receive data at bind time. Callers replace the list with setPromotions, add pages
 * with refreshPromotions, and call showFooter to switch how the sentinel row is drawn.
 */
package com.belvitec.donki.features.screen.discover.promotion

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.discover.EventPrmotion
import com.belvitec.donki.features.screen.discover.DiscoverBannerViewHolder
import com.belvitec.donki.features.screen.discover.DiscoverCardViewHolder

class PromotionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private var footerVisible = false
  private val itemType = 1
  private val footerType = 0
  private val loadingType = 2
  val promotions = ArrayList<EventPrmotion>()

  /**
   * Adds no row; it only changes the sentinel's view type, so it has a visible effect only after a
   * sentinel is in the list.
   */
  fun showFooter() {
    footerVisible = true
    notifyDataSetChanged()
  }

  fun setPromotions(promotions: List<EventPrmotion>) {
    footerVisible = false
    this.promotions.clear()
    this.promotions.addAll(promotions)
    // An empty promotion is the footer row at the end of the list
    this.promotions.add(EventPrmotion())
    notifyDataSetChanged()
  }

  fun refreshPromotions(promotions: List<EventPrmotion>) {
    // remove relies on EventPrmotion's equals to find the old sentinel; the new page then goes in
    // and a fresh sentinel is added last, while footerVisible keeps its value.
    this.promotions.remove(EventPrmotion())
    this.promotions.addAll(promotions)
    this.promotions.add(EventPrmotion())
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return promotions.size
  }

  override fun getItemViewType(position: Int): Int {
    return if (promotions[position].promotionId == "") {
      // footerVisible is set back to false only by setPromotions, so after showFooter the sentinel
      // stays loadingType until the list is replaced.
      if (footerVisible) {
        loadingType
      } else {
        footerType
      }
    } else {
      itemType
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Only PromotionViewHolder reads the row at position; the banner and card holders bind without
    // row data.
    when (holder) {
      is DiscoverBannerViewHolder -> {
        holder.bind()
      }
      is PromotionViewHolder -> {
        val promotion = promotions[position]
        holder.bind(promotion)
      }
      is DiscoverCardViewHolder -> {
        holder.bind()
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // footerType gets DiscoverBannerViewHolder and itemType gets PromotionViewHolder; any other
    // type, here loadingType, gets DiscoverCardViewHolder.
    return if (viewType == footerType) {
      DiscoverBannerViewHolder.create(parent, viewType)
    } else if (viewType == itemType) {
      PromotionViewHolder.create(parent, viewType)
    } else {
      DiscoverCardViewHolder.create(parent, viewType)
    }
  }

}
