/*
 * Holds the rewards followed by one extra Reward() that acts as the last, footer row. A row with
 * an empty rewardId is drawn as a divider, or as a spacer after showLoadingFooter is called. Each
 * change redraws the whole list through notifyDataSetChanged.
 */
package com.belvitec.donki.features.screen.delights

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvitec.domain.model.delights.Reward
import com.belvitec.domain.utils.LanguageUtils

class RewardsAdapter(
    private val languageUtils: LanguageUtils,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rewards = ArrayList<Reward>()
    private var isActive: Boolean = true
    private var showFooter: Boolean = false

    private val footerViewType = 0
    private val rewardViewType = 1
    private val footerLoadingViewType = 2

    /**
     * Replaces all rows, adds a fresh trailing Reward() and clears the loading footer flag.
     */
    fun setRewards(rewards: List<Reward>, isActive: Boolean) {
        this.isActive = isActive
        this.showFooter = false
        this.rewards.clear()
        this.rewards.addAll(rewards)
        this.rewards.add(Reward())
        notifyDataSetChanged()
    }

    override fun getItemCount() = rewards.size

    override fun getItemViewType(position: Int): Int {
        // A spacer is used when showFooter is true, otherwise a divider.
        if (rewards[position].rewardId == "") {
            return if (showFooter)
                footerLoadingViewType
            else footerViewType
        }
        return rewardViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DividerViewHolder -> holder.bind()
            is RewardViewHolder -> {
                val item = rewards[position]
                holder.bind(item, isActive)
            }
            is SpacerViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            footerViewType -> DividerViewHolder.Factory.create(parent, viewType)
            rewardViewType -> RewardViewHolder.Factory.create(parent, viewType, languageUtils)
            else -> SpacerViewHolder.Factory.create(parent, viewType)
        }
    }

    fun appendRewards(rewards: List<Reward>) {
        // remove drops the first element equal to a new Reward(), which depends on Reward's
        // equals. showFooter is not reset here, so a shown loading footer stays a spacer.
        this.rewards.remove(Reward())
        this.rewards.addAll(rewards)
        this.rewards.add(Reward())
        notifyDataSetChanged()
    }


    fun showLoadingFooter() {
        showFooter = true
        notifyDataSetChanged()
    }


}
