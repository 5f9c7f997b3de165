/*
 * Shows one redeemed store reward with its date and name. A tap opens
 * WalletHistoryDetailsActivity, and the id passed to it depends on which ids the item carries.
 */
package app.wallet.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseItemViewHolder
import app.databinding.RedeemedStoreItemBinding
import com.belvitec.domain.model.galbevex.RedeemedStore
import com.belvitec.donki.features.screen.wallet.details.WalletHistoryDetailsActivity

class RedeemedStoreViewHolder(private val binding: RedeemedStoreItemBinding): BaseItemViewHolder(binding.root) {
  companion object FACTORY {
    fun create(parent: ViewGroup, viewType: Int): RedeemedStoreViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      return RedeemedStoreViewHolder(
        RedeemedStoreItemBinding.inflate(layoutInflater, parent, false)
      )
    }

    /**
     * Prefers memberRewardId and passes the flag false. When that id is null or empty, it passes
     * rewardId with the flag true instead. For example, memberRewardId "" with rewardId "R7" opens
     * the screen with "R7" and true.
     */
    private fun openRedeemedStoreDetails(redeemed: RedeemedStore, holder: RedeemedStoreViewHolder, it: View) {
      if(!redeemed.memberRewardId.isNullOrEmpty()){
        WalletHistoryDetailsActivity.start(holder.itemView.context, redeemed.memberRewardId, false)
      }else{
        WalletHistoryDetailsActivity.start(holder.itemView.context, redeemed.rewardId, true)
      }
    }
  }

  fun bind(item: RedeemedStore) {
    binding.redeemedDateText.text = item.redeemedDate
    binding.rewardNameText.text = item.rewardName

    // Rebinding replaces the listener, so a recycled row opens the item it currently shows.
    itemView.setOnClickListener { openRedeemedStoreDetails(item, this, it) }
  }
}
