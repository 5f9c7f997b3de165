/*
 * Adapter for the ranking RecyclerView. It keeps its own list of Ranking items, and setItems
 * replaces that list and redraws every row. Each row comes from RankingViewHolder.FACTORY with the
 * shared LanguageUtils and is bound with its item, its index and the total item count.
 */
package com.belvitec.donki.features.screen.norderix.ranking

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.norderix.Ranking
import com.belvitec.domain.utils.LanguageUtils

class RankingAdapter(private val languageUtils: LanguageUtils) :
    RecyclerView.Adapter<RankingViewHolder>() {
    /**
     * Holds a copy of the caller's list, so later changes to that list do not show until setItems
     * is called again.
     */
    private val items = ArrayList<Ranking>()

    fun setItems(items: List<Ranking>) {
        this.items.clear()
        this.items.addAll(items)
        // Every visible row is rebound because no diff is computed. An empty list clears the view.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: RankingViewHolder, i: Int) {
        holder.bind(items[i], i, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        // There is only one row type: viewType is ignored and every holder gets the same
        // languageUtils.
        return RankingViewHolder.FACTORY.create(parent, languageUtils)
    }
}
