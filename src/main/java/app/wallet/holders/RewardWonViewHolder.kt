/*
 * Shows one won reward with its date and name. A tap posts a RewardWonItemClickEvent on the shared
 * bus and then opens WalletDetailsActivity.
 */
package app.wallet.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseItemViewHolder
import app.databinding.RewardWonItemBinding
import com.belvitec.domain.model.galbevex.RewardWon
import com.belvitec.domain.model.event.RewardWonItemClickEvent
import com.belvitec.donki.features.screen.wallet.details.WalletDetailsActivity
import com.belvitec.donki.util.BusProvider

class RewardWonViewHolder(private val binding: RewardWonItemBinding): BaseItemViewHolder(binding.root) {
  companion object FACTORY {
    fun create(parent: ViewGroup, viewType: Int): RewardWonViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      return RewardWonViewHolder(
        RewardWonItemBinding.inflate(layoutInflater, parent, false)
      )
    }

    /**
     * Unlike the exchanged reward row, this passes rewardId with the flag true rather than
     * memberRewardId with false.
     */
    private fun openRewardWonDetails(won: RewardWon, holder: RewardWonViewHolder, it: View) {
      BusProvider.getInstance().post(RewardWonItemClickEvent(won))
      WalletDetailsActivity.start(holder.itemView.context, won.rewardId, true)
    }
  }

  fun bind(item: RewardWon) {
    // The won date goes into the view named redeemedDateText, which this row shares in name with
    // the redeemed store layout.
    binding.redeemedDateText.text = item.rewardWonDate
    binding.rewardNameText.text = item.rewardName

    itemView.setOnClickListener { openRewardWonDetails(item, this, it) }
  }
}
