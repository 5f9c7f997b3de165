/*
 * Fills one purchased-item row from a MemberSalesItem, setting the description, amount, quantity
 * times unit price, an optional discount label and a rate button. The rate button's visibility,
 * enabled state and styling follow the item's rating status. The Factory builds the holder from a
 * freshly inflated binding, and bind is called once per row. The visibility of both the discount
 * label and the rate button is set on every bind, so a recycled row never keeps another item's
 * visibility.
 */
package com.belvitec.donki.features.screen.galbevex.membership.storepurchased

import base.BaseItemViewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.databinding.StorePurchasedItemBinding

import com.belvitec.domain.model.galbevex.MemberSalesItem
import com.belvitec.domain.model.profile.editprofile.LanguageContent
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.rate.RateProductActivity

class StorePurchasedViewHolder(
    private val binding: StorePurchasedItemBinding
) :
    BaseItemViewHolder(binding.root) {


    companion object Factory {
        fun create(
            parent: ViewGroup,
            viewType: Int
        ): StorePurchasedViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.store_purchased_item, parent, false)

            // Binding view with XML layout
            val binding = StorePurchasedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return StorePurchasedViewHolder(binding)
        }
    }

    fun bind(
        item: MemberSalesItem,
        position: Int,
        buyAgain: Boolean,
        content: LanguageContent
    ) = with(binding) {
        tvTitle.text = item.itemDescription
        tvPoints.text = item.itemAmount.toString()
        tvQuantity.text = "${item.itemQuantity}x ${item.itemUnitPrice}"
        // A null discount counts as "SGD 0.00" and is hidden, as is an exact zero string in any of
        // the five currencies. INVISIBLE keeps the label's space, so rows stay aligned. For
        // example, "THB 0.00" hides the label and "THB 12.00" shows it.
        if ((item.itemDiscount
                ?: "SGD 0.00") == "SGD 0.00" || (item.itemDiscount
                ?: "SGD 0.00") == "HKD 0.00" || (item.itemDiscount
                ?: "SGD 0.00") == "THB 0.00" || (item.itemDiscount
                ?: "SGD 0.00") == "NTD 0.00" || (item.itemDiscount
                ?: "SGD 0.00") == "RM 0.00"
        ) {
            tvDiscount.visibility = View.INVISIBLE
        } else {
            tvDiscount.visibility = View.VISIBLE
            tvDiscount.text = item.itemDiscount.toString()
        }
        // The button is hidden when the status is -1 in either mode, or when it is 0 outside
        // buy-again. For example, buy-again with status 0 shows it, and status 1 shows it in both
        // modes.
        if ((!buyAgain && item.ratingStatus == -1) || (!buyAgain && item.ratingStatus == 0) || (buyAgain && item.ratingStatus == -1)) {
            btnRate.visibility = View.GONE
        } else {
            btnRate.visibility = View.VISIBLE
        }
        // Only status 1 counts as rated, and the button then shows the rated label in grey and is
        // disabled.
        val rated = (item.ratingStatus == 1)
        btnRate.isEnabled = !rated

        if (!rated) {
            binding.btnRate.text = content.purchase_detail_rate_this
            binding.btnRate.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_900B24))
            binding.btnRate.setBackgroundResource(R.drawable.state_rate_product)
        } else {
            binding.btnRate.text = content.purchase_detail_rated
            binding.btnRate.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray_555555))
            binding.btnRate.setBackgroundResource(R.drawable.disable_rate_product)
        }
        // The listener is attached in every case, but a disabled button does not deliver clicks,
        // so only unrated items open the rating screen. The item name is passed as empty when the
        // description is null.
        btnRate.setOnClickListener {
            RateProductActivity.launch(
                itemView.context,
                item.memberSalesTranDetailId,
                item.itemDescription
                    ?: "",
                item.productSKU,
                position
            )
        }
    }


}
