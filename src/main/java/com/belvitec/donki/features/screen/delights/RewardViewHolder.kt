/*
 * Fills one reward row with a status label chosen by the reward's status value, a Glide thumbnail,
 * the name, the discounted and original amounts, and an icon that depends on the reward type.
 * Tapping the row opens the details screen with the reward's id, its type and the adapter's active
 * flag. Rows are recycled, so each branch sets every view it may have changed for an earlier item.
 */
package com.belvitec.donki.features.screen.delights

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import base.BaseItemViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.belvitec.domain.model.delights.Reward
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.delights.details.DelightDetailsActivity

import app.databinding.ItemRewardBinding

class RewardViewHolder(private val binding: ItemRewardBinding, languageUtils: LanguageUtils) : BaseItemViewHolder(binding.root) {

  private val languageUtils = languageUtils

  /**
   * Keeps the icon the layout was inflated with, so bind can put it back after this row has shown
   * a type 5 reward.
   */
  private val defaultIcon = binding.icon.drawable

  companion object Factory {
    fun create(parent: ViewGroup, viewType: Int, languageUtils: LanguageUtils): RewardViewHolder {
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_reward, parent, false)
      val binding = ItemRewardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
      return RewardViewHolder(binding, languageUtils)
    }
  }

  fun bind(item: Reward, isActive: Boolean) {
      item.apply {
        // Status 1 shows a red label with the new text, and 13 shows an orange one with the
        // fully-exchanged text. Any other value hides the label, so a recycled row does not keep
        // an old one.
        if (rewardStatusValue == 1) {
          binding.statusLabel.background =
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_rounded_red)
          binding.statusLabel.text = languageUtils.getCurrentLanguageContent().rewardStatusNew
          binding.statusLabel.visibility = View.VISIBLE
        } else if (rewardStatusValue == 13) {
          binding.statusLabel.background =
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_rounded_orange)
          binding.statusLabel.text = languageUtils.getCurrentLanguageContent().rewardStatusFullyExchanged
          binding.statusLabel.visibility = View.VISIBLE
        } else {
          binding.statusLabel.visibility = View.GONE
        }
        Glide.with(itemView)
          .load(rewardImage.imageThumbnailUrl)
          .centerCrop()
          .transition(DrawableTransitionOptions.withCrossFade(400))
          .placeholder(R.drawable.ic_galbevex_placeholder)
          .into(binding.rewardImage)
        binding.rewardName.text = rewardName
        binding.card.clipToOutline = true
        binding.discountText.text = rewardGalbeVexDiscount.toString()
        // The original amount shows only when it is positive and differs from the discount. For
        // example, 500 against 400 shows it, while 400 against 400 hides it. INVISIBLE keeps its
        // space in the layout.
        if (rewardGalbeVex > 0 && rewardGalbeVexDiscount != rewardGalbeVex) {
            binding.milesText.visibility = View.VISIBLE
            binding.milesText.text = rewardGalbeVex.toString()
        } else {
            binding.milesText.visibility = View.INVISIBLE
        }
        // Type 5 overwrites the discount text with a dollar amount cut by toInt, so 12.9 becomes
        // "$12", and it shows the miles icon.
        if (rewardType_value == 5) {
          binding.discountText.text = "$".plus(maxExchangableActualAmount.toInt().toString())
          binding.icon.setImageDrawable(
            ResourcesCompat.getDrawable(
              itemView.resources,
              R.drawable.ic_miles,
              null
            )
          )
        } else {
          binding.icon.setImageDrawable(defaultIcon)
        }
        // Setting the listener on each bind replaces the listener left by the row's previous item.
        itemView.setOnClickListener { openDetails(this, isActive, it) }
      }
  }

  private fun openDetails(reward: Reward, isActive: Boolean, view: View) {

    val context = itemView.context

    DelightDetailsActivity.start(
      context,
      reward.rewardId,
      reward.rewardType_value,
      isActive
    )
  }
}
