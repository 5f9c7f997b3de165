/*
 * Binds one promotion summary row. It fills the row's image, title, price and struck-through
 * original price, and opens the details screen for that row's promotion id when the row is tapped.
 */
package com.belvitec.donki.features.screen.discover.promotion

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import viewholder.BaseItemViewHolder
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemSummaryBinding
import com.bumptech.glide.Glide
import com.belvitec.domain.model.discover.EventPrmotion
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.discover.promotion.details.PromotionDetailsActivity

class PromotionViewHolder(
    private val binding: ItemSummaryBinding
) : BaseItemViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, viewType: Int): PromotionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflates with attachToRoot false, since the list attaches the row view itself.
            val binding = ItemSummaryBinding.inflate(inflater, parent, false)
            val holder = PromotionViewHolder(binding)
            return holder
        }
    }

    fun bind(item: EventPrmotion) {
        // Center-crops the thumbnail, fades it in over 400 ms, and shows the splash drawable until
        // the image has loaded.
        Glide.with(itemView).load(item.promotionImage.imageThumbnailUrl)
            .centerCrop().transition(DrawableTransitionOptions.withCrossFade(400))
            .placeholder(R.drawable.splash_ic).into(binding.firstIcon)
        binding.fourthLabel.text = item.promotionTittle
        binding.thirdLabel.text = item.promotionPrice
        binding.firstLabel.text = item.promotionOriginalPrice
        // OR keeps the label's other paint flags and only adds strike-through, so binding a
        // recycled row again changes nothing.
        binding.firstLabel.paintFlags =
            binding.firstLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        itemView.setOnClickListener {
          PromotionDetailsActivity.start(itemView.context,item.promotionId)
        }
    }
}
