/*
 * Supplies Country rows to an adapter view such as a spinner, and draws the closed view and the
 * dropdown view with the same grey item layout. getCount hides the last list element.
 * getCustomView paints the row at the list's last index grey and every other row black.
 */
package com.belvitec.donki.features.screen.profile.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvitec.domain.model.auth.Country
import com.belvitec.donki.R

class CountryAdapter(
    context: Context,
    resource: Int,
    private var items: List<Country>
) : ArrayAdapter<Country>(context, resource, items) {

    /**
     * Reports one fewer than the list size, so the last country is not offered as a row: with 5
     * countries, only positions 0 to 3 are shown. An empty list stays at 0 instead of becoming -1.
     */
    override fun getCount(): Int {
        val count = super.getCount()
        return if (count > 0) count - 1 else count
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return getCustomView(position, convertView, parent)
    }

    @SuppressLint("SetTextI18n")
    private fun getCustomView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Each call inflates a new row, because convertView is never reused.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_dropdown_grey, parent, false)
        val itemText = view.findViewById<View>(R.id.itemText) as TextView
        itemText.text = items[position].countryName
        if (position == items.size - 1) {
            itemText.setTextColor(ContextCompat.getColor(context, R.color.grey_mid_2))
        } else {
            itemText.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        return view
    }
}
