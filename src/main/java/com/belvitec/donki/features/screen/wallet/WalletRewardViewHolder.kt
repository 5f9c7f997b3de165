/*
 * Fills one wallet card from a `Wallet`: a Glide thumbnail, a status label chosen by
 * `rewardStatusValue`, the name, a localized expiry line and a click that opens
 * `WalletDetailsActivity`. `create` inflates the card and passes in the shared `LanguageUtils`,
 * which supplies every text. `bind` runs for each item shown. It sets the visibility of the image
 * and the label on every path, so a recycled holder keeps nothing from the item it showed before.
 */
package com.belvitec.donki.features.screen.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import base.BaseItemViewHolder
import com.bumptech.glide.Glide
import com.belvitec.domain.model.wallet.Wallet
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.wallet.details.WalletDetailsActivity
import com.belvitec.donki.util.UrlResolver
import app.databinding.WalletRewardBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class WalletRewardViewHolder(
    private val binding: WalletRewardBinding,
    private val languageUtils: LanguageUtils
) : BaseItemViewHolder(binding.root) {

    companion object FACTORY {
        fun create(parent: ViewGroup, viewType: Int, languageUtils: LanguageUtils): WalletRewardViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return WalletRewardViewHolder(WalletRewardBinding.inflate(inflater, parent, false), languageUtils)
        }
    }

    /**
     * A special wallet opens its details by `rewardId` and any other wallet by `memberRewardId`.
     * The flag itself is passed along with the id.
     */
    private fun onRewardClicked(isSpecialWallet: Boolean, wallet: Wallet) {
        if (isSpecialWallet) {
            WalletDetailsActivity.start(itemView.context, wallet.rewardId, isSpecialWallet)
        } else {
            WalletDetailsActivity.start(itemView.context, wallet.memberRewardId, isSpecialWallet)
        }
    }
    fun bind(item: Wallet) {
        // This makes the card's outline clip its children, so the loaded image follows the card's
        // shape.
        binding.rewardCard.clipToOutline = true
        // Reward types 3 and 4 open their details by reward id instead of member reward id
        val isSpecialWallet = (item.rewardTypeValue == 3 || item.rewardTypeValue == 4)
        if (isSpecialWallet) {
            binding.placeholderImage.visibility = View.GONE
            binding.rewardImage.visibility = View.VISIBLE
            // `rewardImage` may be null, so the resolver can receive a null URL. The placeholder
            // drawable shows until the centre-cropped thumbnail fades in over 400 ms.
            Glide.with(itemView)
                .load(UrlResolver.resolveUrl(item.rewardImage?.imageThumbnailUrl))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(400))
                .placeholder(R.drawable.image_place_holder)
                .into(binding.rewardImage)
        } else {
            binding.placeholderImage.visibility = View.GONE
            binding.rewardImage.visibility = View.VISIBLE
            Glide.with(itemView)
                .load(UrlResolver.resolveUrl(item.rewardImage?.imageThumbnailUrl))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(400))
                .placeholder(R.drawable.image_place_holder)
                .into(binding.rewardImage)
        }

        // Status 5, 6 or 7 shows the expiring-soon text, 12 fully redeemed, 13 fully exchanged, 8
        // to 11 expired and 4 redeemed, all on the same background. The value sets are disjoint,
        // so the order of the branches does not matter. For example, status 9 shows the expired
        // text, while status 1 falls through and hides the label.
        if (item.rewardStatusValue == 6 || item.rewardStatusValue == 7 || item.rewardStatusValue == 5) {
            binding.statusLabel.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.wallet_reward_item_expired_bg
                )
            binding.statusLabel.text = languageUtils.getCurrentLanguageContent().rewardStatusExpiringSoon
            binding.statusLabel.visibility = View.VISIBLE
        } else if (item.rewardStatusValue == 12) {
            binding.statusLabel.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.wallet_reward_item_expired_bg)
            binding.statusLabel.text = languageUtils.getCurrentLanguageContent().rewardStatusFullyRedeemed
            binding.statusLabel.visibility = View.VISIBLE
        } else if (item.rewardStatusValue == 13) {
            binding.statusLabel.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.wallet_reward_item_expired_bg)
            binding.statusLabel.text = languageUtils.getCurrentLanguageContent().rewardStatusFullyExchanged
            binding.statusLabel.visibility = View.VISIBLE
        } else if (item.rewardStatusValue == 8 || item.rewardStatusValue == 9 || item.rewardStatusValue == 10 || item.rewardStatusValue == 11) {
            binding.statusLabel.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.wallet_reward_item_expired_bg)
            binding.statusLabel.text = languageUtils.getCurrentLanguageContent().rewardStatusExpired
            binding.statusLabel.visibility = View.VISIBLE
        } else if (item.rewardStatusValue == 4) {
            binding.statusLabel.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.wallet_reward_item_expired_bg)
            binding.statusLabel.text = languageUtils.getCurrentLanguageContent().rewardStatusRedeemed
            binding.statusLabel.visibility = View.VISIBLE
        } else {
            // The label is hidden explicitly so that a reused holder does not keep the previous
            // item's label.
            binding.statusLabel.visibility = View.GONE
        }

        binding.nameText.text = item.rewardName
        // The language template uses `%@` placeholders, which are rewritten to `%s` for
        // `String.format`. For example, a template "Valid until %@" with expiry value X gives
        // "Valid until X". A template without a placeholder drops the value.
        binding.expiryText.text = String.format(languageUtils.getCurrentLanguageContent().expiringDate.replace("%@", "%s"), item.rewardExpiredOn)

        // The listener is replaced on every bind and captures this item and its flag, so a
        // recycled row opens the details of the item it now shows.
        itemView.setOnClickListener {
            onRewardClicked(isSpecialWallet, item)
        }
    }
}
