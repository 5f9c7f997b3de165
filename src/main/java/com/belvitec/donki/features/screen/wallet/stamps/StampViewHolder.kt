/*
 * Binds one Stamp to a reused card layout in a wallet list, showing a Glide-loaded image, the
 * stamp name, a localized expiry line, an awarded/total counter and a localized stamps label.
 * Tapping the card opens StampDetailsActivity with the stamp's card id and member stamp id, which
 * that screen uses to fetch full details.
 */
package com.belvitec.donki.features.screen.wallet.stamps

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import base.BaseItemViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.LottieHeaderBinding
import com.bumptech.glide.Glide
import com.belvitec.domain.model.wallet.Stamp
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.wallet.stamps.details.StampDetailsActivity

class StampViewHolder(private val binding: LottieHeaderBinding, private val languageUtils: LanguageUtils): BaseItemViewHolder(binding.root) {

    companion object Factory{

        /**
         * Inflates with attachToRoot false because the parent adds the row view itself. Each
         * holder receives the language helper so bind can read localized text.
         */
        fun create(parent: ViewGroup, viewType: Int, languageUtils: LanguageUtils): StampViewHolder {

            val binding = LottieHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return StampViewHolder(binding, languageUtils)
        }
    }

    fun bind(item: Stamp) {
        binding.headerLayout.clipToOutline = true



        Glide.with(itemView)
            .load(item?.stampImage)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(400))
            .placeholder(R.drawable.default_placeholder_4_3)
            .into(binding.image)



        binding.footerText.text = item?.stampName
        // The localized template's "%@" markers are turned into "%s" so String.format can fill in
        // stampAvaliableEnd.
        binding.titleText.text = String.format(languageUtils.currentLanguageContent?.expiringOn!!.replace("%@", "%s"), item!!.stampAvaliableEnd)!!
        // Shows progress as awarded over total, so 3 of 10 stamps reads "3/10".
        binding.detailText.text = "${item!!.stampAwarded}/${item!!.stampTotal}"

        binding.subtitleText.text = languageUtils.currentLanguageContent?.stamps?.toString();

        itemView.setOnClickListener { openStampDetails(item, it) }

    }

    private fun openStampDetails(detail: Stamp, view: View) {
        val context = itemView.context
        StampDetailsActivity.start(context, detail.stampCardId, detail.memberStampId);

    }
}
