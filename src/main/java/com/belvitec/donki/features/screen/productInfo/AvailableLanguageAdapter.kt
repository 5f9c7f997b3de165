package com.belvitec.donki.features.screen.productInfo

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.product.AvailableLanguage

/**
 * The callback receives the tapped AvailableLanguage typed as Any?. Selection styling comes only
 * from each item's isSelected flag when bound.
 */
class AvailableLanguageAdapter(private val onItemClicked: (Any?) -> Unit) :
    RecyclerView.Adapter<AvailableLanguageViewHolder>() {

    private val items = ArrayList<AvailableLanguage>()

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
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): AvailableLanguageViewHolder {
        return AvailableLanguageViewHolder.create(parent, viewType)
    }

    /**
     * Method to bind a specific type of view holder and then apply the data from the pool
     * of items
     * */
    override fun onBindViewHolder(holder: AvailableLanguageViewHolder, position: Int) {
        with(items[position]) {
            holder.bind(this)
            // The captured position is safe only because the list changes solely through setItems,
            // whose notifyDataSetChanged rebinds all rows.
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
    fun setItems(list: List<AvailableLanguage>) {
        // Copies the given elements after clearing, so each call fully replaces the list. An empty
        // list shows nothing.
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }
}
