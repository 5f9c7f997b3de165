/*
 * Backs the stores list: a RecyclerView adapter holding outlets plus one trailing footer row whose
 * look depends on whether the last page has arrived. Callers replace the list for a first page,
 * append for later pages and then mark the end; the footer shows a loader until markEndReached is
 * called and an end card afterwards.
 */
package com.belvitec.donki.features.screen.stores.landing

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.stores.Outlet
import com.belvitec.donki.features.screen.discover.DiscoverBannerViewHolder
import com.belvitec.donki.features.screen.discover.DiscoverCardViewHolder

class StoresAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public so the fragment can check emptiness; it also holds the footer row, so right after
     * replaceOutlets or appendOutlets it is never empty.
     */
    val outlets = ArrayList<Outlet>()
    private val itemViewType = 1
    private val endViewType = 2
    private val loaderViewType = 0
    private var isEndReached = false


    fun replaceOutlets(
        outlets: List<Outlet>
    ) {
        this.isEndReached = false
        this.outlets.clear()
        this.outlets.addAll(outlets)
        // Empty outlet acts as the footer (loader / end) item
        this.outlets.add(Outlet())
        notifyDataSetChanged()
    }

    fun appendOutlets(
        outlets: List<Outlet>
    ) {

        // Drops the old footer (an element equal to Outlet()) so the new page lands before it; a
        // fresh footer is then added so it stays last.
        this.outlets.remove(Outlet())

        this.outlets.addAll(outlets)
        this.outlets.add(Outlet())
        notifyDataSetChanged()
    }

    fun markEndReached() {
        this.isEndReached = true
        notifyDataSetChanged()
    }

    fun clearOutlets() {
        this.outlets.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return outlets.size
    }

    override fun getItemViewType(position: Int): Int {
        // A row with an empty outletId is the footer: loader type 0 while more pages may come, end
        // type 2 once isEndReached is set.
        return if (outlets[position].outletId == "")
            if (isEndReached)
                endViewType
            else
                loaderViewType
        else
            itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DiscoverBannerViewHolder -> holder.bind()
            is OutletViewHolder -> holder.bind(outlets[position])
            is DiscoverCardViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            loaderViewType -> DiscoverBannerViewHolder.create(parent, viewType)
            itemViewType -> OutletViewHolder.create(parent, viewType)
            else -> DiscoverCardViewHolder.create(parent, viewType)
        }

    }

}
