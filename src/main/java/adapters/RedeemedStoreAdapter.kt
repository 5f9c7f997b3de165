/*
 * Shows a paged list of redeemed stores that ends in a default-built placeholder. That row is a
 * divider footer, or a spacer once showLoadMore has been called. setRedeemedStores replaces the
 * whole list, replaceRedeemedStores appends a page after removing the old placeholder, and clear
 * leaves the list empty with no placeholder. Each of these calls triggers notifyDataSetChanged.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wallet.holders.RedeemedStoreViewHolder
import com.belvitec.domain.model.galbevex.RedeemedStore
import com.belvitec.donki.features.screen.delights.DividerViewHolder
import com.belvitec.donki.features.screen.delights.SpacerViewHolder

class RedeemedStoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val footerType = 0
    private val itemType = 1
    private val loadingType = 2
    /**
     * Once true this stays true, because neither clear nor setRedeemedStores resets it.
     */
    private var loadMoreVisible = false
    private val items = ArrayList<RedeemedStore>()

    fun showLoadMore() {
        this@RedeemedStoreAdapter.loadMoreVisible = true
        notifyDataSetChanged()
    }

    fun setRedeemedStores(list: List<RedeemedStore>) {
        items.clear()
        items.addAll(list)
        items.add(RedeemedStore())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // The empty placeholder item at the end is shown as the footer or loading row.
    override fun getItemViewType(position: Int): Int {
        return if (items[position].rewardName == "") {
            if (loadMoreVisible)
                loadingType
            else
                footerType
        }else
            itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is DividerViewHolder -> holder.bind()
            is RedeemedStoreViewHolder -> holder.bind(items[position])
            is SpacerViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            footerType -> DividerViewHolder.Factory.create(parent, viewType)
            // The loading type (2) reaches the else branch, so it shares SpacerViewHolder with any
            // other unknown type.
            itemType -> RedeemedStoreViewHolder.FACTORY.create(parent, viewType)
            else -> SpacerViewHolder.Factory.create(parent, viewType)
        }
    }

    fun replaceRedeemedStores(list: List<RedeemedStore>) {
        // remove uses equals against a new default RedeemedStore. If that does not match the old
        // placeholder, it stays in place and a second one is added after the page.
        items.remove(RedeemedStore())
        items.addAll(list)
        items.add(RedeemedStore())
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}
