/*
 * Shows a paged list of exchanged rewards. After setRewards or replaceRewards, the list ends with
 * one default-built placeholder. That placeholder is drawn as a divider footer, or as a spacer
 * once showLoadMore has been called. setRewards starts a fresh list, replaceRewards appends a page
 * in place of the old placeholder, and clear empties everything. Each of these calls requests a
 * full redraw.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wallet.holders.ExchangedRewardViewHolder
import com.belvitec.domain.model.galbevex.ExchangedReward
import com.belvitec.donki.features.screen.delights.DividerViewHolder
import com.belvitec.donki.features.screen.delights.SpacerViewHolder

class ExchangedRewardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val footerType = 0
    private val itemType = 1
    private val loadingType = 2
    /**
     * Only showLoadMore sets this. Neither clear nor setRewards resets it, so from then on the
     * trailing row stays a spacer.
     */
    private var loadMoreVisible = false
    private val items = ArrayList<ExchangedReward>()

    fun showLoadMore() {
        this@ExchangedRewardAdapter.loadMoreVisible = true
        notifyDataSetChanged()
    }

    fun setRewards(list: List<ExchangedReward>) {
        items.clear()
        items.addAll(list)
        items.add(ExchangedReward())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // The empty placeholder item at the end is shown as the footer or loading row.
    override fun getItemViewType(position: Int): Int {
        return if (items[position].rewardName == "") {
            if (loadMoreVisible)
                loadingType
            else
                footerType
        }else
            itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is DividerViewHolder -> holder.bind()
            is ExchangedRewardViewHolder -> holder.bind(items[position])
            is SpacerViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            footerType -> DividerViewHolder.Factory.create(parent, viewType)
            // loadingType (2) has no branch of its own and falls to else, so the loading row is a
            // SpacerViewHolder.
            itemType -> ExchangedRewardViewHolder.FACTORY.create(parent, viewType)
            else -> SpacerViewHolder.Factory.create(parent, viewType)
        }
    }

    fun replaceRewards(list: List<ExchangedReward>) {
        // Removes the first element equal to a new default instance, which relies on
        // ExchangedReward's equals matching the trailing placeholder. If nothing matches, the old
        // placeholder stays mid-list.
        items.remove(ExchangedReward())
        items.addAll(list)
        items.add(ExchangedReward())
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}
