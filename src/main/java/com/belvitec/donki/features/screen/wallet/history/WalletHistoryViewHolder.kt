/*
 * Binds one wallet reward row: create inflates the item layout, and bind fills it from a Wallet.
 * bind loads the reward thumbnail through Glide and turns rewardStatusValue into a colored status
 * label. It then sets the name and formatted expiry text, and attaches a click listener that opens
 * WalletHistoryDetailsActivity. The status branch also decides which identifier the click passes
 * on, so the label and the navigation always agree. Each bind call overwrites the views and the
 * listener, because holders are reused for other rows.
 */
package com.belvitec.donki.features.screen.wallet.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.WalletHistoryItemBinding
import com.bumptech.glide.Glide
import com.belvitec.domain.model.wallet.Wallet
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.wallet.details.WalletHistoryDetailsActivity
import com.belvitec.donki.util.UrlResolver
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import base.BaseItemViewHolder

class WalletHistoryViewHolder(private val binding: WalletHistoryItemBinding, private val languageUtils: LanguageUtils) : BaseItemViewHolder(binding.root) {

    companion object {

        /**
         * Inflates without attaching to the parent, so RecyclerView can attach the view itself.
         */
        fun create(parent: ViewGroup, viewType: Int, languageUtils: LanguageUtils): WalletHistoryViewHolder {
            val binding = WalletHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WalletHistoryViewHolder(binding, languageUtils)
        }
    }

    fun bind(item: Wallet) {
        // Clips the card's content to its outline, so the image follows the card's shape.
        binding.cardView.clipToOutline = true

        // Reward type values 3 and 4 take the first branch and any other value takes the second.
        // Both branches hide the placeholder view, show the image view and load the resolved
        // thumbnail URL. The image is center-cropped with a 400 ms cross-fade, and the placeholder
        // drawable shows while it loads.
        val isGiftClass = item.rewardTypeValue == 3 || item.rewardTypeValue == 4
        // Declared without a value; every status branch below assigns it exactly once, and only
        // status 12 sets it to true.
        val isRedeemed: Boolean

        if (isGiftClass) {
            binding.placeholder.visibility = View.GONE
            binding.image.visibility = View.VISIBLE

            Glide.with(itemView)
                .load(UrlResolver.resolveUrl(item.rewardImage?.imageThumbnailUrl))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(400))
                .placeholder(R.drawable.placeholder)
                .into(binding.image)
        } else {
            binding.placeholder.visibility = View.GONE
            binding.image.visibility = View.VISIBLE

            Glide.with(itemView)
                .load(UrlResolver.resolveUrl(item.rewardImage?.imageThumbnailUrl))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(400))
                .placeholder(R.drawable.placeholder)
                .into(binding.image)
        }

        // Statuses 5, 6 and 7 get the orange expiring-soon label. Every branch sets the
        // background, text and visibility, so a reused holder never keeps the previous row's
        // label.
        if (item.rewardStatusValue == 6 || item.rewardStatusValue == 7 || item.rewardStatusValue == 5) {
            binding.statusText.background = ContextCompat.getDrawable(itemView.context, R.drawable.label_orange)
            binding.statusText.text = languageUtils.getCurrentLanguageContent().rewardStatusExpiringSoon
            binding.statusText.visibility = View.VISIBLE
            isRedeemed = false
        } else if (item.rewardStatusValue == 12) {
            binding.statusText.background = ContextCompat.getDrawable(itemView.context, R.drawable.label_text)
            binding.statusText.text = languageUtils.getCurrentLanguageContent().rewardStatusFullyRedeemed
            binding.statusText.visibility = View.VISIBLE
            isRedeemed = true
        } else if (item.rewardStatusValue == 13) {
            binding.statusText.background = ContextCompat.getDrawable(itemView.context, R.drawable.label_text)
            binding.statusText.text = languageUtils.getCurrentLanguageContent().rewardStatusFullyExchanged
            binding.statusText.visibility = View.VISIBLE
            isRedeemed = false
        } else {
            // Statuses 8 through 11 show the red expired label. Status 4 shows the redeemed text
            // and status 3 the exchanged text, both on the plain label background.
            if (item.rewardStatusValue == 8 || item.rewardStatusValue == 9 || item.rewardStatusValue == 10 || item.rewardStatusValue == 11) {
                binding.statusText.background = ContextCompat.getDrawable(itemView.context, R.drawable.label_red)
                binding.statusText.text = languageUtils.getCurrentLanguageContent().rewardStatusExpired
                binding.statusText.visibility = View.VISIBLE
                isRedeemed = false
            } else if (item.rewardStatusValue == 4) {
                binding.statusText.background = ContextCompat.getDrawable(itemView.context, R.drawable.label_text)
                binding.statusText.text = languageUtils.getCurrentLanguageContent().rewardStatusRedeemed
                binding.statusText.visibility = View.VISIBLE
                isRedeemed = false
            } else if (item.rewardStatusValue == 3) {
                binding.statusText.background = ContextCompat.getDrawable(itemView.context, R.drawable.label_text)
                binding.statusText.text = languageUtils.getCurrentLanguageContent().rewardStatusExchanged
                binding.statusText.visibility = View.VISIBLE
                isRedeemed = false
            } else {
                binding.statusText.visibility = View.GONE
                isRedeemed = false
            }
        }

        binding.nameText.text = item.rewardName
        // The language template marks its slot with %@. Replacing it with %s lets String.format
        // insert rewardExpiredOn; for example, "Expires %@" becomes "Expires %s" before the value
        // is filled in.
        binding.expiryText.text = String.format(
            languageUtils.getCurrentLanguageContent().expiringDate.replace("%@", "%s"),
            item.rewardExpiredOn
        )
        // The lambda captures item and isRedeemed from this bind call. A status-12 row opens
        // details with rewardId, every other row with memberRewardId, and the flag is passed along
        // as well.
        itemView.setOnClickListener {
            if (isRedeemed) {
                WalletHistoryDetailsActivity.start(itemView.context, item.rewardId, isRedeemed)
            } else {
                WalletHistoryDetailsActivity.start(itemView.context, item.memberRewardId, isRedeemed)
            }
        }
    }
}
