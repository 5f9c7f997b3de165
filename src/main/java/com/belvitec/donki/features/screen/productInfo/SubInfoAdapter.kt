package com.belvitec.donki.features.screen.productInfo

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.product.NutritionalValue

/**
 * Passes the tapped NutritionalValue as Any?. NutritionalValueViewHolder relies on this when it
 * casts the value back.
 */
class SubInfoAdapter(private val onItemClicked: (Any?) -> Unit) :
    RecyclerView.Adapter<SubInfoViewHolder>() {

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
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubInfoViewHolder {
        return SubInfoViewHolder.create(parent, viewType)
    }

    /**
     * Method to bind a specific type of view holder and then apply the data from the pool
     * of items
     * */
    override fun onBindViewHolder(holder: SubInfoViewHolder, position: Int) {
        with(items[position]) {
            holder.bind(this)
            // The captured position stays correct because the list changes only through setItems,
            // which rebinds every row.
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
        // Replaces rather than appends, copying the elements. An empty list leaves no rows.
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }
}
