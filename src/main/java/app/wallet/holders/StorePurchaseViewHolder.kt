/*
 * Fills a full in-store purchase row and opens its details on tap. bind shows a rating label when
 * the purchase can be rated. It shows the date, total, outlet and description. It builds a mile
 * line with a "(x…)" prefix and a plus sign on positive miles. A multiplier that is not equal to 0
 * switches the miles and total to green and the icon to the app icon; otherwise they are dark blue
 * with the store purchase icon. The icon is shown, and a tap opens StorePurchasedDetailsActivity,
 * only when memberSalesId is present.
 */
package app.wallet.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belvitec.donki.R
import app.base.BaseItemViewHolder
import app.databinding.StorePurchaseItemBinding
import com.belvitec.domain.model.galbevex.InStorePurchase
import com.belvitec.donki.features.screen.galbevex.membership.storepurchased.StorePurchasedDetailsActivity
import java.text.NumberFormat
import java.util.Locale

class StorePurchaseViewHolder(private val binding: StorePurchaseItemBinding) : BaseItemViewHolder(binding.root) {
  companion object FACTORY {
    fun create(parent: ViewGroup, viewType: Int): StorePurchaseViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      return StorePurchaseViewHolder(
        StorePurchaseItemBinding.inflate(layoutInflater, parent, false)
      )
    }

    /**
     * With a null or empty memberSalesId the tap does nothing, which matches the icon being hidden
     * for such rows.
     */
    private fun openPurchaseDetails(item: InStorePurchase, holder: StorePurchaseViewHolder, it: View) {
      if(!item.memberSalesId.isNullOrEmpty()) {
        StorePurchasedDetailsActivity.launch(holder.itemView.context, item.memberSalesId)
      }
    }
  }

  /**
   * The caller supplies lblRateTransaction, and it is only shown when the item can be rated.
   */
  fun bind(item: InStorePurchase, lblRateTransaction: String) {
    // Both branches set the rating view's visibility, so a recycled row never keeps the previous
    // item's rating label.
    if(item.canRate)
    {
      binding.rateView.visibility = View.VISIBLE
      binding.rateLabel.text = lblRateTransaction
    }
    else
    {
      binding.rateView.visibility = View.GONE
    }

    binding.dateText.text = item.memberSalesTranDate
    // The total is shown through toString, without the US digit grouping that the miles get.
    binding.totalText.text = item.memberSalesTotal.toString()

    // Locale.US groups digits with commas whatever the device locale. Positive miles get a plus
    // sign: multiplier 2 and 1500 miles give "(x2) +1,500 galbeVex", while zero with no multiplier
    // gives "0 galbeVex".
    if(item.memberSalesdMiles > 0) {
      if (item.dMileMultiplier > 0) {
        binding.milesText.text = "(x" + item.dMileMultiplier + ") +" + NumberFormat.getNumberInstance(
          Locale.US
        ).format(item.memberSalesdMiles) + " galbeVex"
      }
      else {
        binding.milesText.text = "+" + NumberFormat.getNumberInstance(
          Locale.US
        ).format(item.memberSalesdMiles) + " galbeVex"
      }
    }
    else {
      // Non-positive miles get no sign, so -200 at multiplier 3 reads "(x3) -200 galbeVex".
      if (item.dMileMultiplier > 0) {
        binding.milesText.text = "(x" + item.dMileMultiplier + ") " + NumberFormat.getNumberInstance(Locale.US).format(item.memberSalesdMiles) + " galbeVex"
      } else {
        binding.milesText.text = NumberFormat.getNumberInstance(Locale.US).format(item.memberSalesdMiles) + " galbeVex"
      }
    }

    // This equals test is separate from the greater-than-0 test that builds the prefix, so the
    // color and the prefix are decided independently. This branch also picks the icon, which the
    // later visibility step may hide.
    if(!item.dMileMultiplier.equals(0)) {
      binding.milesText.setTextColor(
        ContextCompat.getColor(
          itemView.context,
          R.color.colorGreen
        )
      )
      binding.totalText.setTextColor(
        ContextCompat.getColor(
          itemView.context,
          R.color.colorGreen
        )
      )
      // The icon image is replaced here, but whether it shows is decided below from memberSalesId.
      binding.iconImage.setImageDrawable(
        ContextCompat.getDrawable(
          itemView.context,
          R.drawable.ic_wallet_app
        )
      )
    }
    else {
      binding.milesText.setTextColor(
        ContextCompat.getColor(
          itemView.context,
          R.color.colorDarkBlue
        )
      )
      binding.totalText.setTextColor(
        ContextCompat.getColor(
          itemView.context,
          R.color.colorDarkBlue
        )
      )
      binding.iconImage.setImageDrawable(
        ContextCompat.getDrawable(
          itemView.context,
          R.drawable.ic_wallet_store_purchase
        )
      )
    }

    binding.outletText.text = item.memberSalesOutletName

    binding.descriptionText.text = item.memberStorePurchaseDescription
    // INVISIBLE rather than GONE keeps the icon's space, so rows without a sales id line up with
    // those that have one. This is the same test that openPurchaseDetails uses, so only rows that
    // can open details show the icon.
    if (!item.memberSalesId.isNullOrEmpty())
      binding.iconImage.visibility = View.VISIBLE
    else
      binding.iconImage.visibility = View.INVISIBLE

    // Replaced on each bind, so the tap uses the item the recycled row currently shows.
    itemView.setOnClickListener { openPurchaseDetails(item, this, it) }
  }
}
