/*
 * Holds the outlet store rows shown in a vertical list. setItems replaces the whole list, and rows
 * are built and bound through OutletStoreViewHolder's FACTORY and bind.
 */
package com.belvitec.donki.features.screen.stores.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.stores.OutletStore

class OutletStoreAdapter : RecyclerView.Adapter<OutletStoreViewHolder>() {

    private val items: ArrayList<OutletStore> = arrayListOf()

    /**
     * Copies the list in place of the old rows, so an empty list clears them. Every visible row is
     * then rebound.
     */
    fun setItems(list: List<OutletStore>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = this.items.size

    override fun onBindViewHolder(holder: OutletStoreViewHolder, position: Int) =
        holder.bind(this.items[position])

    /**
     * ViewHolder
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutletStoreViewHolder =
        OutletStoreViewHolder.FACTORY.create(parent)
}
