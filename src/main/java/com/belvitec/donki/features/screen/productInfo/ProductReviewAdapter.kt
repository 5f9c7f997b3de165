package com.belvitec.donki.features.screen.productInfo

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.product.ProductReview

/**
 * The callback receives the tapped ProductReview typed as Any?, so callers must cast it back.
 */
class ProductReviewAdapter(private val onItemClicked: (Any?) -> Unit) :
    RecyclerView.Adapter<ProductReviewViewHolder>() {

    private val items = ArrayList<ProductReview>()

    /**
     * Utility method to notify the parent the on item click with the selected item as param
     * */
    private fun notifyItemClicked(position: Int, view: View) {
        items[position].let { onItemClicked(it) }
    }

    /**
     * Method the get called whenever a new view holder is initially created. Return here the created
     * view holder
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductReviewViewHolder {
        return ProductReviewViewHolder.create(parent, viewType)
    }

    /**
     * Method to bind a specific type of view holder and then apply the data from the pool
     * of items
     * */
    override fun onBindViewHolder(holder: ProductReviewViewHolder, position: Int) {
        with(items[position]) {
            holder.bind(this)
            // The captured position stays valid because items are replaced only in setItems, and
            // notifyDataSetChanged then rebinds every visible row.
            holder.itemView.setOnClickListener { notifyItemClicked(position, it) }
        }
    }

    /**
     * Method to specify how many items will be shown inside the list
     * */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Method to set the new received items from the parent
     * */
    fun setItems(list: List<ProductReview>) {
        // The list is cleared before copying, so each call replaces rather than appends. An empty
        // list leaves zero rows.
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }
}
