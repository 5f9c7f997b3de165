/*
 * Fills a compact summary row for an in-store purchase with the transaction date, a formatted mile
 * line and the purchase description. The mile text and its color come from the item's mile count
 * and multiplier. Those two are tested separately, so the "(x…)" prefix and the green color do not
 * follow the same condition. Taps reach an empty handler.
 */
package app.wallet.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belvitec.donki.R
import app.base.BaseItemViewHolder
import app.databinding.ListItemViewBinding
import com.belvitec.domain.model.galbevex.InStorePurchase
import java.text.NumberFormat
import java.util.Locale

class StorePurchaseSummaryViewHolder(private val binding: ListItemViewBinding) : BaseItemViewHolder(binding.root) {
  companion object FACTORY {
    fun create(parent: ViewGroup, viewType: Int): StorePurchaseSummaryViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      return StorePurchaseSummaryViewHolder(
        ListItemViewBinding.inflate(layoutInflater, parent, false)
      )
    }

    // Rows of this summary list are not clickable through to a detail screen
    private fun onRowClick(it: View) {
    }
  }

  fun bind(item: InStorePurchase) {
    // The title line shows the transaction date, not a name.
    binding.titleText.text = item.memberSalesTranDate
    // Same mile text rules as the store purchase row. 1500 miles at multiplier 3 shows "(x3)
    // +1,500 galbeVex", and -200 without a multiplier shows "-200 galbeVex".
    if(item.memberSalesdMiles > 0) {
      binding.subtitleText.text = if (item.dMileMultiplier > 0)
        "(x" + item.dMileMultiplier + ") +" + NumberFormat.getNumberInstance(Locale.US)
          .format(item.memberSalesdMiles) + " galbeVex" else "+" + NumberFormat.getNumberInstance(
        Locale.US
      ).format(item.memberSalesdMiles) + " galbeVex"
    }
    else {
      // Zero or negative miles get no plus sign, and NumberFormat supplies the minus. For example,
      // 0 miles at multiplier 2 gives "(x2) 0 galbeVex".
      binding.subtitleText.text = if (item.dMileMultiplier > 0)
        "(x" + item.dMileMultiplier + ") " + NumberFormat.getNumberInstance(Locale.US)
          .format(item.memberSalesdMiles) + " galbeVex" else NumberFormat.getNumberInstance(Locale.US)
        .format(item.memberSalesdMiles) + " galbeVex"
    }

    // The color tests the multiplier against 0 through equals, while the prefix above needs it to
    // be greater than 0. Green marks a non-matching multiplier, and dark blue is used otherwise.
    if(!item.dMileMultiplier.equals(0)){
      binding.subtitleText.setTextColor(ContextCompat.getColor(itemView.context,
        R.color.colorGreen))
    }else{
      binding.subtitleText.setTextColor(ContextCompat.getColor(itemView.context,
        R.color.colorDarkBlue))
    }
    // The description goes into the view named priceText.
    binding.priceText.text = item.memberStorePurchaseDescription

    // A listener is still set on each bind, so rows keep responding to touch even though the
    // handler does nothing.
    itemView.setOnClickListener { onRowClick(it) }
  }
}
