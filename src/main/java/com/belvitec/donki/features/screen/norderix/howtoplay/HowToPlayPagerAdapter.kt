/*
 * Builds one ViewPager page per HowToPlay step by inflating item_how_to_play, filling in its text
 * and image, and adding it to the container. The inflated page view is itself the key object
 * returned to the pager. isViewFromObject therefore compares the view with that object, and
 * destroyItem removes that same view.
 */
package com.belvitec.donki.features.screen.norderix.howtoplay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.belvitec.domain.model.norderix.HowToPlay
import com.belvitec.donki.R

class HowToPlayPagerAdapter(private val context: Context, private val steps: List<HowToPlay>) : PagerAdapter() {
    override fun getCount(): Int = steps.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(context).inflate(
            R.layout.item_how_to_play, container, false
        ) as ViewGroup

        // If the layout has no such view, findViewById gives null and the step's text is skipped.
        layout.findViewById<TextView>(R.id.tv_step)?.apply {
            text = steps[position].content
        }
        layout.findViewById<ImageView>(R.id.img)?.apply {
            // imgUrl is used as a drawable resource id, not a URL.
            setImageDrawable(ContextCompat.getDrawable(context, steps[position].imgUrl))
        }

        container.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
