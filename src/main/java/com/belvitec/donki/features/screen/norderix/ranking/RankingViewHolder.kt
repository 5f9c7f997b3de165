/*
 * Binds one ranking entry into a list row: the rank number, member name, points and a localized
 * points label, then styles and animates the row. The rank value picks the badge color, the row's
 * place in the list decides the divider, and whether the entry is the current user picks the text
 * color and the entrance animation. The FACTORY companion inflates the row layout and pairs it
 * with the LanguageUtils that supplies the label.
 */
package com.belvitec.donki.features.screen.norderix.ranking

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.RankingItemBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.belvitec.domain.model.norderix.Ranking
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import base.BaseItemViewHolder

class RankingViewHolder(
    private val binding: RankingItemBinding,
    private val languageUtils: LanguageUtils
) :
    BaseItemViewHolder(binding.root) {

    /**
     * position and totalItemCount only decide the divider. Each choice below sets its properties
     * in every branch, so a holder bound again for another item keeps none of the earlier item's
     * colors or visibility.
     */
    fun bind(item: Ranking, position: Int, totalItemCount: Int) {
        binding.rankNo.text = item.rankingNo.toString()
        binding.memberName.text = item.memberName
        binding.points.text = item.convertedPoints
        // The label is null when no language content is loaded, which leaves the text empty.
        binding.pointsLabel.text = languageUtils.currentLanguageContent?.lblPts

        // Ranks 1 to 3 each get their own badge color and background. Any other value, including 0
        // or a negative number, falls to the lime default.
        when (item.rankingNo) {
            1 -> {
                binding.rankNo.setTextColor(ContextCompat.getColor(itemView.context, R.color.brightYellow))
                binding.rankNo.setBackgroundResource(R.drawable.button_background_yellow)
            }
            2 -> {
                binding.rankNo.setTextColor(ContextCompat.getColor(itemView.context, R.color.warmGrey))
                binding.rankNo.setBackgroundResource(R.drawable.button_background_white)
            }
            3 -> {
                binding.rankNo.setTextColor(ContextCompat.getColor(itemView.context, R.color.goldenYellow))
                binding.rankNo.setBackgroundResource(R.drawable.button_background_light_orange)
            }
            else -> {
                binding.rankNo.setTextColor(ContextCompat.getColor(itemView.context, R.color.brownish_grey))
                binding.rankNo.setBackgroundResource(R.drawable.button_background_lime)
            }
        }

        // For example, with totalItemCount 5 only position 4 hides its divider, so the last row
        // has no line under it.
        if (position == totalItemCount - 1) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }

        if (item.isCurrentUser) {
            binding.memberName.setTextColor(ContextCompat.getColor(itemView.context, R.color.deep_orange))
            binding.points.setTextColor(ContextCompat.getColor(itemView.context, R.color.deep_orange))
            binding.pointsLabel.setTextColor(ContextCompat.getColor(itemView.context, R.color.deep_orange))

            // The scale goes from 1.0 to 1.10 over 500 ms, then the single REVERSE repeat brings
            // it back to 1.0. The result is a 1000 ms pulse that leaves the views at normal size.
            val anim = ValueAnimator.ofFloat(1F, 1.10F)
            anim.duration = 500
            anim.addUpdateListener { animation ->
                binding.memberName.scaleX = animation.animatedValue as Float
                binding.memberName.scaleY = animation.animatedValue as Float

                binding.points.scaleX = animation.animatedValue as Float
                binding.points.scaleY = animation.animatedValue as Float

                binding.pointsLabel.scaleX = animation.animatedValue as Float
                binding.pointsLabel.scaleY = animation.animatedValue as Float
            }
            anim.repeatCount = 1
            anim.repeatMode = ValueAnimator.REVERSE
            anim.start()
        } else {
            binding.memberName.setTextColor(ContextCompat.getColor(itemView.context, R.color.charcoal_grey))
            binding.points.setTextColor(ContextCompat.getColor(itemView.context, R.color.charcoal_grey))
            binding.pointsLabel.setTextColor(ContextCompat.getColor(itemView.context, R.color.charcoal_grey))

            // Other rows fade in their four views together instead of pulsing.
            YoYo.with(Techniques.FadeIn).duration(500).playOn(binding.rankNo)
            YoYo.with(Techniques.FadeIn).duration(500).playOn(binding.memberName)
            YoYo.with(Techniques.FadeIn).duration(500).playOn(binding.points)
            YoYo.with(Techniques.FadeIn).duration(500).playOn(binding.pointsLabel)
        }
    }

    companion object FACTORY {

        /**
         * Passing false leaves attaching the row to the caller, while parent still supplies the
         * layout params.
         */
        fun create(parent: ViewGroup, languageUtils: LanguageUtils): RankingViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = RankingItemBinding.inflate(layoutInflater, parent, false)
            return RankingViewHolder(binding, languageUtils)
        }
    }
}
