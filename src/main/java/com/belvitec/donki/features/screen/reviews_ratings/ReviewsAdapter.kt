/*
 * Keeps reviews in items with a trailing placeholder ProductReview of empty strings that acts as a
 * footer row. getItemViewType draws that footer as loading or end according to endReached. Each
 * mutator calls notifyDataSetChanged.
 */
package com.belvitec.donki.features.screen.reviews_ratings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.product.ProductReview
import com.belvitec.donki.features.screen.discover.DiscoverBannerViewHolder
import com.belvitec.donki.features.screen.discover.DiscoverCardViewHolder

class ReviewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public because the activity reads its size, which includes the footer row.
     */
    val items = arrayListOf<ProductReview>()

    private var endReached = false
    private var loadingViewType = 0
    private val reviewViewType = 1
    private val endViewType = 2

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // An empty review is the footer row: loading while more may come, end marker otherwise.
        return if (items[position].reviewedBy == "" && items[position].reviewDate == "") {
            if (endReached) {
                endViewType
            } else {
                loadingViewType

            }
        } else reviewViewType

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is DiscoverBannerViewHolder -> {
                holder.bind()
            }

            is ReviewViewHolder -> {
                holder.bind(items[position])
            }

            is DiscoverCardViewHolder -> {
                holder.bind()
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            // The loading footer uses DiscoverBannerViewHolder, and the end view type falls to
            // DiscoverCardViewHolder in the else branch.
            loadingViewType -> DiscoverBannerViewHolder.create(parent, viewType)
            reviewViewType -> ReviewViewHolder.create(parent, viewType)
            else -> DiscoverCardViewHolder.create(parent, viewType)
        }

    }

    fun setReviews(list: List<ProductReview>) {
        // A new first page reopens paging before the footer is added back.
        endReached = false
        items.clear()
        items.addAll(list)
        items.add(
            ProductReview("", "", "", "", ""))

        notifyDataSetChanged()

    }

    fun markEndReached() {
        endReached = true
        notifyDataSetChanged()

    }

    fun appendReviews(list: List<ProductReview>) {
        val productNull = ProductReview("", "", "", "", "")
        // ArrayList.remove drops the first element equal to the placeholder. After clearReviews
        // there is none, so a footer is simply added. endReached is left unchanged.
        items.remove(productNull)
        items.addAll(list)
        items.add(productNull)
        notifyDataSetChanged()
    }

    fun clearReviews(){
        items.clear()
        notifyDataSetChanged()

    }

}
