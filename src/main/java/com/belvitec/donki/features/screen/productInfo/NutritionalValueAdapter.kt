package com.belvitec.donki.features.screen.productInfo

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.product.NutritionalValue

/**
 * The callback receives the tapped NutritionalValue typed as Any?, so callers must cast it back.
 */
class NutritionalValueAdapter(private val onItemClicked: (Any?) -> Unit) :
    RecyclerView.Adapter<NutritionalValueViewHolder>() {

    private val items = ArrayList<NutritionalValue>()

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
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NutritionalValueViewHolder {
        return NutritionalValueViewHolder.create(parent, viewType)
    }

    /**
     * Method to bind a specific type of view holder and then apply the data from the pool
     * of items
     * */
    override fun onBindViewHolder(holder: NutritionalValueViewHolder, position: Int) {
        with(items[position]) {
            holder.bind(this)
            // The position is fixed when bound. It stays valid because items only change in
            // setItems, which triggers a full rebind.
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
    fun setItems(list: List<NutritionalValue>) {
        // Clear then addAll copies the elements, so each call replaces the list and later changes
        // to the argument aren't seen.
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }
}
