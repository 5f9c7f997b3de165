/*
 * Shows one outlet store as a card with a thumbnail, name, description and a nested vertical list
 * of its operations. The holder builds that inner list once, in init, and keeps one
 * OutletOperationAdapter for its whole life. Each bind call then loads the image, fills the text,
 * and either hands the store's operations to that same adapter or hides the list's container when
 * there are none. The FACTORY companion inflates the card binding before the holder is built.
 */
package com.belvitec.donki.features.screen.stores.details

import app.databinding.ItemOutletStoreBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvitec.domain.model.stores.OutletStore
import com.belvitec.donki.R
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.SpacingItemDecoration
import base.BaseViewHolder

class OutletStoreViewHolder(private val binding: ItemOutletStoreBinding) : BaseViewHolder(binding.root) {

    companion object FACTORY {
        fun create(parent: ViewGroup): OutletStoreViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemOutletStoreBinding.inflate(inflater, parent, false)
            return OutletStoreViewHolder(binding)
        }
    }

    /**
     * One adapter per holder; a recycled holder refills this same adapter on each bind instead of
     * making a new one.
     */
    private val adapter = OutletOperationAdapter()

    /**
     * Runs once, when the holder is built, so the layout manager, decoration and adapter are not
     * set up again when a recycled holder is rebound.
     */
    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val spacingBetweenItem = DimensionUtils.getDimensionPixelSize(0, itemView.context)
        val decoration = SpacingItemDecoration(1, spacingBetweenItem, false)
        with(binding.operationList) {
            addItemDecoration(decoration)
            setHasFixedSize(true)
            // Nested scrolling is off, so the inner list does not scroll by itself and the outer
            // list carries the scrolling.
            isNestedScrollingEnabled = false
            val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            setLayoutManager(layoutManager)
            // The qualified this is needed because inside with() a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@OutletStoreViewHolder.adapter
        }

    }

    fun bind(item: OutletStore) {
        // If the thumbnail fails to load, the place_holder drawable is shown instead.
        Glide.with(itemView)
            .load(item.outletStoreImage.imageThumbnailUrl)
            .centerCrop()
            .override(400)
            .error(R.drawable.place_holder)
            .into(binding.image)
        binding.name.text = item.outletStoreName
        binding.description.text = item.outletStoreDescription
        if (item.outletStoreOperation.isNotEmpty()) {
            binding.operationContainer.visibility = View.VISIBLE
            adapter.setItems(item.outletStoreOperation)
        } else {
            // When the list is empty, the adapter is not given new items, so a recycled holder
            // keeps its old rows, but they stay hidden with the container.
            binding.operationContainer.visibility = View.GONE
        }
    }
}
