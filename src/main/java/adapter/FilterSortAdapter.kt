package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.data.delegate.model.FilterItem
import com.belvitec.domain.model.event.SortItemClickEvent
import com.belvitec.donki.util.EventBus

/**
 * Sort rows of the filter sheets. It works on the caller's own list: a tap toggles that row's
 * isSelected and posts SortItemClickEvent(position, id), and the sheet answers with
 * updateSelected(id), which clears every other row.
 */
class FilterSortAdapter : RecyclerView.Adapter<FilterSortAdapter.SortViewHolder>() {

    private var items: MutableList<FilterItem> = ArrayList()

    fun setItems(items: MutableList<FilterItem>, selectedId: String?) {
        this.items = items
        updateSelected(selectedId)
    }

    fun updateItems(items: MutableList<FilterItem>, selectedId: String?) = setItems(items, selectedId)

    /**
     * A null id leaves the rows as they are.
     */
    fun updateSelected(selectedId: String?) {
        if (selectedId != null) items.forEach { if (it.id != selectedId) it.isSelected = false }
        notifyDataSetChanged()
    }

    fun setSelectedId(selectedId: String?) = updateSelected(selectedId)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
        return SortViewHolder(view)
    }

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val item = items[position]
        holder.row.text = item.name
        holder.row.isChecked = item.isSelected
        holder.row.setOnClickListener {
            item.isSelected = !item.isSelected
            EventBus.get().post(SortItemClickEvent(holder.adapterPosition, item.id))
        }
    }

    class SortViewHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)
}
