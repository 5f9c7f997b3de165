/*
 * Holds the outlet operation rows shown in a vertical list. setItems replaces the whole list, and
 * each row is built and bound through OutletOperationViewHolder's FACTORY and bind.
 */
package com.belvitec.donki.features.screen.stores.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.stores.OutletOperation

class OutletOperationAdapter : RecyclerView.Adapter<OutletOperationViewHolder>() {

    private val items: ArrayList<OutletOperation> = arrayListOf()

    /**
     * Copies the given list into items, so later changes to the caller's list have no effect. An
     * empty list clears the rows, and notifyDataSetChanged rebinds every visible row.
     */
    fun setItems(list: List<OutletOperation>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = this.items.size

    override fun onBindViewHolder(holder: OutletOperationViewHolder, position: Int) =
        holder.bind(this.items[position])

    /**
     * ViewHolder
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutletOperationViewHolder =
        OutletOperationViewHolder.FACTORY.create(parent)
}
