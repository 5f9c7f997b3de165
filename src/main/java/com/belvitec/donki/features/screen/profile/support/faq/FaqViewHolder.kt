/*
 * Fills one FAQ row with the question as plain text and the answer parsed from HTML.
 * LinkMovementMethod makes links inside the answer respond to taps.
 */
package com.belvitec.donki.features.screen.profile.support.faq

import android.text.Html
import android.text.method.LinkMovementMethod
import com.belvitec.domain.model.profile.faq.FAQ
import app.databinding.ItemFaqBinding
import viewholder.BaseItemViewHolder

class FaqViewHolder(private val binding: ItemFaqBinding) : BaseItemViewHolder(binding.root) {
    fun bind(item : FAQ){
        binding.questionText.text = item.question
        binding.answerText.text = Html.fromHtml(item.answer)
        binding.answerText.movementMethod = LinkMovementMethod.getInstance()
        binding.answerText.isClickable = true
    }
}
