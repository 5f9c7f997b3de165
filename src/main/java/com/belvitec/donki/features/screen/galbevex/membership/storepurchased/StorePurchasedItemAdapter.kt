/*
 * Holds the sales items of one purchase and binds each row through StorePurchasedViewHolder, which
 * gets the item, the shared country id, the rating flag and the language content. The setters do
 * not notify the list, so their values apply only at the next bind, which is why callers set them
 * before replaceItems.
 */
package com.belvitec.donki.features.screen.galbevex.membership.storepurchased

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.galbevex.MemberSalesItem
import com.belvitec.domain.model.profile.editprofile.LanguageContent

class StorePurchasedItemAdapter(private val content: LanguageContent) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: ArrayList<MemberSalesItem> = arrayListOf()
    /**
     * Stays -1 until setCountryId is called.
     */
    private var countryId: Int = -1
    private var canRate: Boolean = false

    fun replaceItems(items: List<MemberSalesItem>) {
        this.items.clear()
        this.items.addAll(items)
        // Redraws every row, since the whole list is replaced.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is StorePurchasedViewHolder -> {
                val item = items[position]
                holder.bind(item, countryId, canRate, content)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StorePurchasedViewHolder.create(parent, viewType)
    }

    fun setCountryId(countryId: Int) {
        this.countryId = countryId
    }

    fun setCanRate(canRate: Boolean) {
        this.canRate = canRate
    }

}
