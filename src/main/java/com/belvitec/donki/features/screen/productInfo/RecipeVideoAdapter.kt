package com.belvitec.donki.features.screen.productInfo

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.product.RecipePhotoVideo

/**
 * The callback receives the tapped RecipePhotoVideo typed as Any?, so callers must cast it back.
 */
class RecipeVideoAdapter(private val onItemClicked: (Any?) -> Unit) :
    RecyclerView.Adapter<RecipeVideoViewHolder>() {

    private val items = ArrayList<RecipePhotoVideo>()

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
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeVideoViewHolder {
        return RecipeVideoViewHolder.create(parent, viewType)
    }

    /**
     * Method to bind a specific type of view holder and then apply the data from the pool
     * of items
     * */
    override fun onBindViewHolder(holder: RecipeVideoViewHolder, position: Int) {
        with(items[position]) {
            holder.bind(this)
            // The position is captured at bind time. It stays correct because items change only
            // through setItems, whose notifyDataSetChanged rebinds every row.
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
    fun setItems(list: List<RecipePhotoVideo>) {
        // addAll copies the elements, so later edits to the passed list don't reach the adapter.
        // An empty list shows no rows.
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }
}
