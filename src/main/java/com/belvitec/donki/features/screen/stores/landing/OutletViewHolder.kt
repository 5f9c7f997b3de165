/*
 * Binds one store outlet to a list row: the name, address and postal code fill three text views,
 * the outlet's tags go to a nested list laid out by a flexbox manager, and tapping the row opens
 * store details for the outlet's id. The nested list is set up once for each holder, so bind only
 * swaps data.
 */
package com.belvitec.donki.features.screen.stores.landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.BaseItemViewHolder
import app.databinding.RecyclerHeaderBinding
import app.outlet.OutletTagAdapter
import com.belvitec.domain.model.stores.Outlet
import com.belvitec.donki.features.screen.stores.details.StoreDetailsActivity
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.SpacingItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager

class OutletViewHolder(private val binding: RecyclerHeaderBinding) :
        BaseItemViewHolder(binding.root) {

    private val adapter = OutletTagAdapter()

    companion object Factory {
        fun create(parent: ViewGroup, layout: Int): OutletViewHolder {
            // The row is inflated without attaching to parent because the RecyclerView attaches
            // holder views itself.
            val binding = RecyclerHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OutletViewHolder(binding)
        }
    }

    /**
     * Runs after the adapter property above is initialised, since Kotlin runs property
     * initialisers and init blocks in declaration order; moving this block above that field would
     * read the adapter before it is set.
     */
    init {
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        binding.recyclerList.addItemDecoration(SpacingItemDecoration(DimensionUtils.dpToPx(0, itemView.context)))
        binding.recyclerList.setHasFixedSize(true)
        // Turned off so the tag list does not scroll on its own inside the outer list.
        binding.recyclerList.isNestedScrollingEnabled = false

        val layoutManager = FlexboxLayoutManager(itemView.context)
        binding.recyclerList.layoutManager = layoutManager
        layoutManager.setFlexDirection(0)
        layoutManager.setJustifyContent(0)
        layoutManager.setAlignItems(2)

        binding.recyclerList.adapter = adapter
    }

    fun bind(outlet: Outlet) {

        binding.footerText.text = outlet.outletName
        binding.titleText.text = outlet.outletAddress
        binding.subtitleText.text = outlet.outletPostalcode

        adapter.submitList(outlet.outletTag)

        // Each bind replaces the previous listener, so a recycled row opens the outlet it was last
        // bound to.
        binding.root.setOnClickListener {
            openStoreDetails(this, outlet, it)
        }

    }

    private fun openStoreDetails(it: OutletViewHolder, outlet: Outlet, view: View) {
        StoreDetailsActivity.start(it.itemView.context, outlet.outletId)
    }
}
