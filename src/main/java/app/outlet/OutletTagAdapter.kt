/*
 * Shows a list of OutletTag items in a RecyclerView, with each row built and filled by
 * OutletTagViewHolder; submitList replaces the whole list and redraws every row.
 */
package app.outlet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.stores.OutletTag

class OutletTagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<OutletTag>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutletTagViewHolder {
        return OutletTagViewHolder.create(parent, viewType)
    }

    /**
     * The cast holds because onCreateViewHolder only creates OutletTagViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OutletTagViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun submitList(list: List<OutletTag>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
