/*
 * Holds activity tabs for a RecyclerView and binds each one to an ActivitiesTabViewHolder.
 * submitList loads the data, and selectTab moves the single selected flag to one tab and redraws
 * the list.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wallet.holders.ActivitiesTabViewHolder
import com.belvitec.domain.model.galbevex.ActivitiesTab

class ActivitiesTabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ActivitiesTab>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.let { when(it) {
            is ActivitiesTabViewHolder -> {
                it.bind(items[position])
            }
            else -> {

                    }
        } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ActivitiesTabViewHolder.FACTORY.create(parent, viewType)
    }

    /**
     * This does not notify the view, so old rows stay on screen until a later notify, such as the
     * one selectTab makes.
     */
    fun submitList(list: List<ActivitiesTab>) {
        items.clear()
        items.addAll(list)
    }

    // Marks only the tab at the given position as selected.
    fun selectTab(position: Int) {
        // Negative positions are ignored, but a position at or past the list size throws
        // IndexOutOfBoundsException at items[position].
        if (position < 0) return
        items.forEach {
            it.isSelected = false
        }
        items[position].isSelected = true
        notifyDataSetChanged()
    }

}
