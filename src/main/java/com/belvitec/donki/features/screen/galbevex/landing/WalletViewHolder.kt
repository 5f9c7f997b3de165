/*
 * Binds one Wallet to an item_wallet row: it loads the reward thumbnail, shows a status badge
 * chosen from the reward status code, fills the name and expiry text from the current language
 * content, and sets a click that opens WalletDetailsActivity. A reward type of 3 or 4 decides both
 * which id goes to the details screen and the flag sent with it. Rows are built through create,
 * which inflates the binding without attaching it to the parent.
 */
package com.belvitec.donki.features.screen.galbevex.landing

import base.BaseItemViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.ItemWalletBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.belvitec.domain.model.wallet.Wallet
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.wallet.details.WalletDetailsActivity
import com.belvitec.donki.util.UrlResolver

class WalletViewHolder(
    private val binding: ItemWalletBinding,
    private val languageUtils: LanguageUtils
) : BaseItemViewHolder(binding.root) {
    fun bind(item: Wallet) {
        // Only types 3 and 4 set this flag; for example type 3 makes a click send rewardId, while
        // type 1 sends memberRewardId, each with the flag passed along.
        val isMainRewardChange = item.rewardTypeValue == 3
                || item.rewardTypeValue == 4

        if (isMainRewardChange) {
            // The progress bar is hidden and the image view shown on every bind, so a recycled row
            // never keeps an earlier visibility.
            binding.progressBar.visibility = View.GONE
            binding.rewardImageView.visibility = View.VISIBLE
            // rewardImage may be null, giving a null URL to UrlResolver; the rounded rectangle
            // shows until the image loads, then it fades in over 400 ms.
            Glide.with(itemView)
                .load(UrlResolver.resolveUrl(item.rewardImage?.imageThumbnailUrl))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(400))
                .placeholder(R.drawable.rectangle_rounded_corner)
                .into(binding.rewardImageView)
        } else {
            binding.progressBar.visibility = View.GONE
            binding.rewardImageView.visibility = View.VISIBLE
            Glide.with(itemView)
                .load(UrlResolver.resolveUrl(item.rewardImage?.imageThumbnailUrl))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(400))
                .placeholder(R.drawable.rectangle_rounded_corner)
                .into(binding.rewardImageView)
        }

        // Each listed code gets the red badge with matching text, for example status 9 shows
        // rewardStatusExpired and 12 shows rewardStatusFullyRedeemed; any unlisted code such as 1
        // hides the badge, which matters because a recycled row would otherwise keep the previous
        // wallet's badge.
        when (item.rewardStatusValue) {
            6, 5, 7-> {
                binding.statusText.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.rectangle_rounded_corner_red
                    )
                binding.statusText.text = languageUtils.currentLanguageContent.rewardStatusExpiringSoon
                binding.statusText.visibility = View.VISIBLE
            }
            12 -> {
                binding.statusText.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.rectangle_rounded_corner_red
                    )
                binding.statusText.text = languageUtils.currentLanguageContent.rewardStatusFullyRedeemed
                binding.statusText.visibility = View.VISIBLE
            }
            13 -> {
                binding.statusText.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.rectangle_rounded_corner_red
                    )
                binding.statusText.text = languageUtils.currentLanguageContent.rewardStatusFullyExchanged
                binding.statusText.visibility = View.VISIBLE
            }
            8,9,10, 11 -> {
                binding.statusText.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.rectangle_rounded_corner_red
                    )
                binding.statusText.text = languageUtils.currentLanguageContent.rewardStatusExpired
                binding.statusText.visibility = View.VISIBLE
            }
            4 -> {
                binding.statusText.background =
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.rectangle_rounded_corner_red
                    )
                binding.statusText.text = languageUtils.currentLanguageContent.rewardStatusRedeemed
                binding.statusText.visibility = View.VISIBLE
            }
            else -> {
                binding.statusText.visibility = View.GONE
            }
        }

        binding.rewardName.text = item.rewardName
        // The language string uses %@ placeholders, swapped for %s so String.format can insert
        // rewardExpiredOn; for example "Expires %@" becomes "Expires %s" and then "Expires "
        // followed by the date.
        val expiringText = String.format(
            languageUtils.currentLanguageContent.expiringDate.replace("%@", "%s"),
            item.rewardExpiredOn
        )
        binding.expiryText.text = expiringText

        // A new listener is set on every bind, replacing the one from the wallet this recycled row
        // showed before, so a click always uses the current item.
        itemView.setOnClickListener {
            if (isMainRewardChange) {
                WalletDetailsActivity.start(
                    itemView.context,
                    item.rewardId,
                    isMainRewardChange
                )
            } else {
                WalletDetailsActivity.start(
                    itemView.context,
                    item.memberRewardId,
                    isMainRewardChange
                )
            }
        }
    }

    companion object {
        /**
         * viewType is passed in but not read; every row uses the same layout.
         */
        fun create(parent: ViewGroup, viewType: Int, languageUtils: LanguageUtils): WalletViewHolder {
            val binding = ItemWalletBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return WalletViewHolder(binding, languageUtils)
        }
    }
}
