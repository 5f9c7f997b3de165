/*
 * Shows one outlet operation as a row whose date and time text fields are filled from an
 * OutletOperation; the FACTORY companion inflates the row binding and wraps it in a holder.
 */
package com.belvitec.donki.features.screen.stores.details

import app.databinding.ItemOutletOperationBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.belvitec.domain.model.stores.OutletOperation
import base.BaseViewHolder

class OutletOperationViewHolder(private val binding: ItemOutletOperationBinding)
    : BaseViewHolder(binding.root) {

    companion object FACTORY {
        fun create(parent: ViewGroup): OutletOperationViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false leaves attaching the row to the RecyclerView, which adds it to the
            // parent itself.
            val binding = ItemOutletOperationBinding.inflate(inflater, parent, false)
            return OutletOperationViewHolder(binding)
        }
    }

    fun bind(item: OutletOperation) {
        binding.date.text = item.operationDate
        binding.time.text = item.operationTime
    }
}
