/*
 * Fills one stamp history row. The name, date, type and detail text go into text views, and the
 * stamp count is shown with a sign and a colour that depend on whether it is positive. The create
 * factory inflates the row layout without attaching it, so the RecyclerView can attach it later.
 */
package com.belvitec.donki.features.screen.wallet.history.stamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belvitec.domain.model.wallet.StampHistory
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import app.databinding.TextStackBinding
import viewholder.BaseItemViewHolder

class StampHistoryViewHolder(
    private val binding: TextStackBinding, private val languageUtils: LanguageUtils
) : BaseItemViewHolder(binding.root) {

    fun bind(item: StampHistory) {
        binding.container.clipToOutline = true
        binding.textFive.text = item.stampName
        binding.textOne.text = item.stampHistoryDate
        binding.textTwo.text = item.stampHistoryType

        // the detail text may hold an iOS-style "%@" placeholder for the spent amount
        if (item.stampHistoryTypeDetail.contains("%@", true)) {
            // Every "%@" becomes "%s" before formatting, so a detail of "Spent %@" with
            // spentAmount 50 reads "Spent 50".
            binding.textFour.text = String.format(item.stampHistoryTypeDetail.replace("%@", "%s"), item.spentAmount)
        } else {
            binding.textFour.text = item.stampHistoryTypeDetail
        }

        binding.textThree.text = item.stampCount.toString()

        // A positive count gets a plus sign and the red colour, so 3 shows as "+3". Zero or a
        // negative count keeps the plain number set above, such as "-2", in the birch colour.
        if (item.stampCount > 0) {
            binding.textThree.text = "+${item.stampCount}"

            binding.textThree.setTextColor(
                ContextCompat.getColor(
                    binding.root.context, R.color.downy_red
                )
            )
        } else {
            binding.textThree.setTextColor(ContextCompat.getColor(itemView.context, R.color.birch))
        }
    }

    companion object {
        fun create(parent: ViewGroup, viewType: Int, languageUtils: LanguageUtils): StampHistoryViewHolder {
            val binding = TextStackBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return StampHistoryViewHolder(binding, languageUtils)
        }
    }
}
