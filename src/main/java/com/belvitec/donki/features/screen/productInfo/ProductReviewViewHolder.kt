/*
 * Binds one ProductReview into a list row: the review text, its date rendered with toString, and
 * the review image loaded by Glide from its URL. create inflates the generated binding without
 * attaching it, so the RecyclerView decides where the row goes.
 */
package com.belvitec.donki.features.screen.productInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemProductReviewBinding
import com.bumptech.glide.Glide
import com.belvitec.domain.model.product.ProductReview
import com.belvitec.donki.base.BaseItemViewHolder

class ProductReviewViewHolder(
    private val binding: ItemProductReviewBinding
) : BaseItemViewHolder(
    binding.root
) {
    fun bind(item: ProductReview) = with(binding) {
        this.textViewReview.text = item.review
        this.textViewReviewDate.text = item.reviewDate.toString()

        // Loading into the same ImageView replaces any request still pending from the row's
        // previous item, so an old image cannot land on a reused row.
        Glide.with(itemView.context).load(item.reviewImageURL).into(this.imageViewReview)
    }

    companion object {
        fun create(parent: ViewGroup, viewType: Int): ProductReviewViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            val binding = ItemProductReviewBinding.inflate(
                inflater, parent, false
            )

            return ProductReviewViewHolder(
                binding
            )
        }
    }
}
