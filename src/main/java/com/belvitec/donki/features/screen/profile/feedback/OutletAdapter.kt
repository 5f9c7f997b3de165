/*
 * Adapts a list of outlets to a list widget. The same name row is built for the collapsed view and
 * for the drop-down entries. The reported count leaves out the final outlet, which gets its own
 * colour whenever its position is drawn.
 */
package com.belvitec.donki.features.screen.profile.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvitec.domain.model.auth.Outlet
import com.belvitec.donki.R

class OutletAdapter(context: Context, resource: Int, private val items: List<Outlet>) :
    ArrayAdapter<Outlet>(context, resource, items) {

    /**
     * Inflates an outlet_layout row and fills outlet_name from items at the same position; the
     * non-null assertion throws if the layout has no such view.
     */
    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = inflater.inflate(R.layout.outlet_layout, parent, false)

        val textView = view.findViewById<TextView>(R.id.outlet_name)!!
        textView.text = items[position].outletName

        // The last item is hidden from the count and drawn in a different colour
        if (position == items.size - 1) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack999))
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
        return view
    }

    override fun getCount(): Int {
        val count = super.getCount()
        // With four outlets, super returns 4 and this returns 3, so positions 0 to 2 are listed;
        // an empty list stays at 0 rather than going to -1.
        return if (count > 0) count - 1 else count
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }
}
