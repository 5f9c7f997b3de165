/*
 * Shows a paged list of rewards won that ends in one default-built placeholder row. That row
 * renders as a divider footer, or as a spacer after showLoadMore. setRewardsWon resets the list,
 * replaceRewardsWon appends a page between removing and re-adding the placeholder, and clear
 * empties it. Every change triggers a full notifyDataSetChanged.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wallet.holders.RewardWonViewHolder
import com.belvitec.domain.model.galbevex.RewardWon
import com.belvitec.donki.features.screen.delights.DividerViewHolder
import com.belvitec.donki.features.screen.delights.SpacerViewHolder

class RewardWonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val footerType = 0
    private val itemType = 1
    private val loadingType = 2
    /**
     * No method sets this back to false, so after one showLoadMore the trailing row is always a
     * spacer.
     */
    private var loadMoreVisible = false
    private val items = ArrayList<RewardWon>()

    fun showLoadMore() {
        this@RewardWonAdapter.loadMoreVisible = true
        notifyDataSetChanged()
    }

    fun setRewardsWon(list: List<RewardWon>) {
        items.clear()
        items.addAll(list)
        items.add(RewardWon())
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
            is RewardWonViewHolder -> holder.bind(items[position])
            is SpacerViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            footerType -> DividerViewHolder.Factory.create(parent, viewType)
            // The value 2 (loadingType) matches no branch and falls to else, which creates a
            // SpacerViewHolder.
            itemType -> RewardWonViewHolder.FACTORY.create(parent, viewType)
            else -> SpacerViewHolder.Factory.create(parent, viewType)
        }
    }

    fun replaceRewardsWon(list: List<RewardWon>) {
        // Drops the first element equal to a new default RewardWon, relying on equals to match the
        // trailing placeholder.
        items.remove(RewardWon())
        items.addAll(list)
        items.add(RewardWon())
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}
