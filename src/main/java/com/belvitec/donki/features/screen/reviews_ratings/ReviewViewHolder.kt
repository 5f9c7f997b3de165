/*
 * Draws one ProductReview row. create inflates the item layout against the parent without
 * attaching it, and bind fills in the review text, the date and the image.
 */
package com.belvitec.donki.features.screen.reviews_ratings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.belvitec.domain.model.product.ProductReview
import base.BaseItemViewHolder
import app.databinding.ItemProductReviewBinding

class ReviewViewHolder(
    private val binding: ItemProductReviewBinding
) :
    BaseItemViewHolder(binding.root) {

    companion object {

        fun create(
            parent: ViewGroup,
            viewType: Int
        ): ReviewViewHolder {
            return ReviewViewHolder(
                ItemProductReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    fun bind(item: ProductReview) {
        binding.textViewReview.text = item.review
        binding.textViewReviewDate.text = item.reviewDate.toString()
        // Glide loads the image asynchronously into the view, and a new load into a recycled view
        // replaces the earlier request for it.
        Glide.with(this.itemView.context)
            .load(item.reviewImageURL)
            .into(binding.imageViewReview)

    }

}
