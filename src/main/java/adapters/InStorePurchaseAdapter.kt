/*
 * Shows a paged list of in-store purchases that ends in a default-built placeholder row. That row
 * is a divider footer until showLoadMore switches it to a spacer. Other rows get one of two
 * layouts depending on transactionType. setPurchases starts a fresh list, replacePurchases swaps
 * the placeholder for a new page plus a new placeholder, and each mutation redraws everything.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wallet.holders.StorePurchaseSummaryViewHolder
import app.wallet.holders.StorePurchaseViewHolder
import com.belvitec.domain.model.galbevex.InStorePurchase
import com.belvitec.donki.features.screen.delights.DividerViewHolder
import com.belvitec.donki.features.screen.delights.SpacerViewHolder

class InStorePurchaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val footerType = 0
    private val itemType = 1
    private val loadingType = 2
    private val ratingType = 3
    /**
     * No method resets this flag, including clear and setPurchases.
     */
    private var loadMoreVisible = false
    private val items = ArrayList<InStorePurchase>()
    /**
     * Only StorePurchaseViewHolder rows receive this label. setRateLabel does not notify, so a new
     * label reaches only rows bound after the change.
     */
    private var rateLabel = ""

    fun showLoadMore() {
        this@InStorePurchaseAdapter.loadMoreVisible = true
        notifyDataSetChanged()
    }

    fun setPurchases(list: List<InStorePurchase>) {
        items.clear()
        items.addAll(list)
        items.add(InStorePurchase())
        notifyDataSetChanged()
    }

    fun setRateLabel(lblRateTransaction: String) {
        rateLabel = lblRateTransaction
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // The empty placeholder item at the end is shown as the footer or loading row.
    override fun getItemViewType(position: Int): Int {
        return when {
            // The placeholder test comes first, so a row with an empty memberId is treated as
            // footer or loading whatever its transactionType is.
            items[position].memberId == "" -> {
                if (loadMoreVisible)
                    loadingType
                else
                    footerType
            }
            // Rows whose transactionType is ProductRating or DMileExpire use the summary holder,
            // which is bound without the rate label.
            items[position].transactionType == "ProductRating" || items[position].transactionType == "DMileExpire" -> {
                ratingType
            }
            else -> {
                itemType
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is DividerViewHolder -> holder.bind()
            is StorePurchaseViewHolder -> holder.bind(items[position],rateLabel)
            is StorePurchaseSummaryViewHolder -> holder.bind(items[position])
            is SpacerViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            footerType -> DividerViewHolder.Factory.create(parent, viewType)
            itemType -> StorePurchaseViewHolder.FACTORY.create(parent, viewType)
            // loadingType (2) matches no branch here and falls to else, producing a
            // SpacerViewHolder.
            ratingType -> StorePurchaseSummaryViewHolder.FACTORY.create(parent, viewType)
            else -> SpacerViewHolder.Factory.create(parent, viewType)
        }
    }

    fun replacePurchases(list: List<InStorePurchase>) {
        // Matches by equals against a new default instance, so only an element equal to the
        // trailing placeholder is dropped before the page is appended.
        items.remove(InStorePurchase())
        items.addAll(list)
        items.add(InStorePurchase())
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}
