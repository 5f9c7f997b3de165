/*
 * Shows one exchanged reward row with its date, reward name and optional mile amount. A tap first
 * posts an ExchangedItemClickEvent on the shared bus. It then opens WalletDetailsActivity with the
 * reward's memberRewardId and the flag false.
 */
package app.wallet.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseItemViewHolder
import app.databinding.ExchangedRewardItemBinding
import com.belvitec.domain.model.galbevex.ExchangedReward
import com.belvitec.domain.model.event.ExchangedItemClickEvent
import com.belvitec.donki.features.screen.wallet.details.WalletDetailsActivity
import com.belvitec.donki.util.BusProvider

class ExchangedRewardViewHolder(private val binding: ExchangedRewardItemBinding): BaseItemViewHolder(binding.root) {
  companion object FACTORY {
    fun create(parent: ViewGroup, viewType: Int): ExchangedRewardViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      return ExchangedRewardViewHolder(
        ExchangedRewardItemBinding.inflate(layoutInflater, parent, false)
      )
    }
  }

  fun bind(item: ExchangedReward) {
    binding.dateText.text = item.exchangedRewardOnDate
    // A null or empty mile value hides the text. The else branch turns it visible again because a
    // recycled row may have been hidden.
    if(item.exchangedRewarddMiles.isNullOrEmpty()) binding.milesText.visibility = View.GONE
    else {
      // The mile value is used as given, with no number formatting, so "250" is shown as "250
      // galbeVex".
      binding.milesText.text = "${item.exchangedRewarddMiles} galbeVex"
      binding.milesText.visibility =View.VISIBLE
    }
    binding.nameText.text = item.rewardName

    itemView.setOnClickListener {
      // The event is posted before the details screen starts, so bus listeners see the tap before
      // navigation.
      BusProvider.getInstance().post(ExchangedItemClickEvent(item))
      WalletDetailsActivity.start(itemView.context, item.memberRewardId, false)
    }
  }
}
