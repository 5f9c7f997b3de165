/*
 * Backs the alerts list with an item list whose last row is a blank Alerts footer. A row with an
 * empty alertId is drawn as a loading card when showLoadMore is set and as a banner otherwise.
 * Every other row is an AlertsViewHolder bound with the current select mode. Every mutator calls
 * notifyDataSetChanged, so the whole list rebinds after each change.
 */
package com.belvitec.donki.features.screen.alerts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.alerts.Alerts
import com.belvitec.donki.features.screen.discover.DiscoverBannerViewHolder
import com.belvitec.donki.features.screen.discover.DiscoverCardViewHolder

class AlertsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public so the activity can read its size, and that size includes the footer row.
     */
    val items = ArrayList<Alerts>()
    private var selectMode = false

    private val typeAlert = 1
    private val typeEmpty = 0
    private val typeLoading = 2
    private var showLoadMore = false

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Any row with an empty alertId takes this branch, not only the last one.
        return if (items[position].alertId == "") {
            return if (showLoadMore) typeLoading else typeEmpty
        } else {
            typeAlert
        }
    }

    fun clearAll() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode

        notifyDataSetChanged()
    }

    fun showLoadMoreItem() {
        showLoadMore = true
        notifyDataSetChanged()
    }

    fun setItems(items: List<Alerts>) {
        // Clears the loading flag, so showLoadMoreItem has to be called after setItems for the
        // loading card to appear.
        showLoadMore = false
        this.items.clear()
        this.items.addAll(items)
        // A blank alert at the end serves as the footer row
        this.items.add(Alerts())
        notifyDataSetChanged()
    }

    fun toggleSelection(position: Int) {
        // The position must be a valid index, or this throws IndexOutOfBoundsException.
        items[position].isSelected = !items[position].isSelected
        notifyDataSetChanged()
    }

    fun appendItems(items: List<Alerts>) {
        // Removes the first element equal to a new Alerts(), then adds the page and a new footer,
        // so the footer stays last.
        this.items.remove(Alerts())
        this.items.addAll(items)
        this.items.add(Alerts())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            typeAlert -> {
                AlertsViewHolder.FACTORY.create(
                    parent,
                    viewType
                )
            }
            typeEmpty -> {
                DiscoverBannerViewHolder.create(
                    parent,
                    viewType
                )
            }
            else -> {
                // Handles typeLoading, and any other unknown type, with a card holder.
                DiscoverCardViewHolder.create(
                    parent,
                    viewType
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AlertsViewHolder -> {
                val alerts = items[position]
                holder.bind(alerts, selectMode)
            }
            is DiscoverBannerViewHolder -> holder.bind()
            is DiscoverCardViewHolder -> holder.bind()
        }
    }

    fun deselectAll() {
        items.indices.forEach { index ->
            items[index].isSelected = false
        }
        notifyDataSetChanged()
    }
}
