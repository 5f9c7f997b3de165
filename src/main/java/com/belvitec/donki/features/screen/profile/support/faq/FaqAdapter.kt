/*
 * Holds the FAQ entries for the list and binds each one to a FaqViewHolder built from an inflated
 * item layout. replaceItems swaps the whole list and redraws every row.
 */
package com.belvitec.donki.features.screen.profile.support.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.profile.faq.FAQ
import app.databinding.ItemFaqBinding

class FaqAdapter : RecyclerView.Adapter<FaqViewHolder>() {

    /**
     * The adapter keeps its own copy, so later changes to the list passed in do not reach it.
     */
    private val items = ArrayList<FAQ>()

    fun replaceItems(items : List<FAQ>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemFaqBinding.inflate(
                LayoutInflater.from(
                        parent.context
                ),
                parent, false
        )
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
