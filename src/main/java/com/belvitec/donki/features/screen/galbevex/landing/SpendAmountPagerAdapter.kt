/*
 * Feeds a ViewPager one page per string in amountList, each page inflated from row_amount_used
 * with its string shown in tvAmount. The inflated layout itself is the page key, which
 * isViewFromObject compares by equality and destroyItem removes from the container.
 */
package com.belvitec.donki.features.screen.galbevex.landing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.belvitec.donki.R

data class SpendAmountPagerAdapter(
    private val mContext: Context,
    private val amountList: ArrayList<String>
) :
    PagerAdapter() {
    override fun getCount(): Int {
        return amountList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        // attachToRoot is false because the page is added to the container by hand a few lines
        // below.
        val layout = inflater.inflate(R.layout.row_amount_used, container, false) as ViewGroup

        val amount: TextView = layout.findViewById(R.id.tvAmount)!!

        amount.text = amountList.get(position)
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

}
