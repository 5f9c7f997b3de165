/*
 * Feeds a paged list of past happenings to a RecyclerView. After the real items it keeps a default
 * Happening() as a trailing marker row. The marker shows a loading banner while more pages may
 * come and a card once setEndReached has been called. Rows with a real eventId are bound by
 * HappeningViewHolder. setHappenings replaces the list, appendHappenings adds a page, and each
 * redraws everything with notifyDataSetChanged.
 */
package com.belvitec.donki.features.screen.discover.pasthappenings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.discover.Happening
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.discover.DiscoverBannerViewHolder
import com.belvitec.donki.features.screen.discover.DiscoverCardViewHolder

class HappeningsAdapter(private val languageUtils: LanguageUtils) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Public and mutable, and the activity reads its size to decide whether to show the empty
     * view. After any set or append it holds at least the marker.
     */
    val happenings = ArrayList<Happening>()

    /**
     * These values must agree between getItemViewType and onCreateViewHolder.
     */
    private val loadingViewType: Int = 0
    private val happeningViewType: Int = 1
    private val endViewType: Int = 2

    /**
     * Cleared only by setHappenings, so appending a page keeps the end state.
     */
    private var endReached = false

    fun setEndReached() {
        this.endReached = true
        notifyDataSetChanged()
    }

    fun setHappenings(happenings: List<Happening>) {
        this.endReached = false
        this.happenings.clear()
        this.happenings.addAll(happenings)
        // Marker row, which getItemViewType recognizes by its empty eventId.
        this.happenings.add(Happening())

        notifyDataSetChanged()
    }

    fun appendHappenings(happenings: List<Happening>) {
        // Removes the first entry equal to a fresh Happening(), so the marker moves to the new
        // end. If nothing matches, nothing is removed.
        this.happenings.remove(Happening())
        this.happenings.addAll(happenings)
        this.happenings.add(Happening())

        notifyDataSetChanged()
    }

    /**
     * Any type other than loading or happening falls through to the card, which is how endViewType
     * is served.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == loadingViewType) {
            DiscoverBannerViewHolder.create(parent, viewType)
        } else if (viewType == happeningViewType) {
            HappeningViewHolder.create(parent, viewType, languageUtils)
        } else {
            DiscoverCardViewHolder.create(parent, viewType)
        }
    }

    /**
     * Chosen by holder class, so a holder of another class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HappeningViewHolder -> holder.bind(this.happenings[position])
            is DiscoverBannerViewHolder -> holder.bind()
            is DiscoverCardViewHolder -> holder.bind()
        }
    }

    /**
     * With [A, B, marker], position 2 gives 0 (loading) until setEndReached, then 2 (end).
     */
    override fun getItemViewType(position: Int): Int {
        return if (this.happenings[position].eventId == "") {
            if (endReached)
                endViewType
            else
                loadingViewType

        } else
            happeningViewType
    }

    /**
     * The count includes the marker row.
     */
    override fun getItemCount() = this.happenings.size
}
