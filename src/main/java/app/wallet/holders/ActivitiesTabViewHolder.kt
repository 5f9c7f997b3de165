/*
 * Draws one activity tab in a tab strip and reports taps on it. bind shows the tab's description
 * and gives a selected tab a bold font on an orange background, or a regular font on a gray
 * background otherwise. A tap posts a TabClickEvent with the holder's adapter position and the
 * item to the shared BusProvider bus. create inflates the row without attaching it, so the
 * RecyclerView can attach it itself.
 */
package app.wallet.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belvitec.donki.R
import app.base.BaseItemViewHolder
import app.databinding.ActivitiesTabItemBinding
import com.belvitec.domain.model.galbevex.ActivitiesTab
import com.belvitec.domain.model.event.TabClickEvent
import com.belvitec.donki.util.BusProvider

class ActivitiesTabViewHolder(private val binding: ActivitiesTabItemBinding) : BaseItemViewHolder(binding.root) {
  companion object FACTORY {
    fun create(parent: ViewGroup, viewType: Int): ActivitiesTabViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      return ActivitiesTabViewHolder(
        ActivitiesTabItemBinding.inflate(layoutInflater, parent, false)
      )
    }

    /**
     * Reads adapterPosition when the tap happens rather than when the row is bound, so the event
     * carries the row's current position in the adapter.
     */
    private fun handleTabClick(holder: ActivitiesTabViewHolder, item: ActivitiesTab, it: View) {
      BusProvider.getInstance().post(TabClickEvent(holder.adapterPosition, item))
    }
  }

  fun bind(item: ActivitiesTab) {
    binding.tabText.text = item.activities_description
    // Both branches set the font and the background, so a recycled holder never keeps the previous
    // tab's selected look.
    if (item.isSelected) {
      binding.tabText.typeface = ResourcesCompat.getFont(itemView.context, R.font.source_sans_pro_bold)
      binding.tabText.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_round_orange)
    } else {
      binding.tabText.typeface = ResourcesCompat.getFont(itemView.context, R.font.source_sans_pro_regular)
      binding.tabText.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_round_gray)
    }

    // The listener is replaced on every bind, so it always captures the item this holder currently
    // shows.
    itemView.setOnClickListener { handleTabClick(this, item, it) }
  }
}
