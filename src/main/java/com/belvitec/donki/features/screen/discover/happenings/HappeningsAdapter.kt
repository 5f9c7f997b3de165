/*
 * Feeds a RecyclerView with happenings followed by one trailing marker row. setHappenings replaces
 * the list and appendHappenings adds each further page. The marker row is drawn as a banner
 * placeholder until showFooter switches it to a card footer. Every change calls
 * notifyDataSetChanged, so all rows rebind.
 */
package com.belvitec.donki.features.screen.discover.happenings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.discover.Happening
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.discover.DiscoverBannerViewHolder
import com.belvitec.donki.features.screen.discover.DiscoverCardViewHolder

class HappeningsAdapter(
    private val languageUtils: LanguageUtils
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val  happenings = arrayListOf<Happening>()
    private var placeholderViewType: Int = 0
    private val happeningViewType: Int = 1
    private val footerViewType = 2
    private var footerVisible = false

    /**
     * Clears the footer flag, so a fresh list ends in the placeholder again. For three items the
     * size becomes four, with position 3 as the marker.
     */
    fun setHappenings(data: List<Happening>) {
        footerVisible = false
        happenings.clear()
        happenings.addAll(data)
        // An empty Happening marks the trailing placeholder/footer row
        happenings.add(Happening())
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, marker included.
     */
    fun getHappenings(): ArrayList<Happening> {
        return happenings
    }

    /**
     * Removes the first element equal to Happening(), then adds one back after the new page so the
     * marker stays last.
     */
    fun appendHappenings(data: List<Happening>) {
        happenings.remove(Happening())
        happenings.addAll(data)
        happenings.add(Happening())
        notifyDataSetChanged()
    }

    fun showFooter() {
        footerVisible = true
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            placeholderViewType -> DiscoverBannerViewHolder.create(parent, viewType)
            happeningViewType -> HappeningViewHolder.create(parent, viewType, languageUtils)
            else -> DiscoverCardViewHolder.create(parent, viewType)
        }

    override fun getItemCount(): Int = happenings.size

    /**
     * An empty eventId selects a marker type. That is footerViewType (2, built by the else branch
     * as DiscoverCardViewHolder) once showFooter has run, otherwise placeholderViewType (0, a
     * DiscoverBannerViewHolder).
     */
    override fun getItemViewType(position: Int): Int =
        if (happenings[position].eventId == "") {
            if (footerVisible) {
                footerViewType
            }
            else {
                placeholderViewType
            }
        }
        else {
            happeningViewType
        }

    /**
     * Only happening rows take data. Banner and card holders bind with no arguments.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is DiscoverBannerViewHolder -> holder.bind()
            is HappeningViewHolder -> holder.bind(happenings[position])
            is DiscoverCardViewHolder -> holder.bind()
        }
    }
}
