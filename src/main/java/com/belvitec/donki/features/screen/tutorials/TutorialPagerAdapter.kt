/*
 * Supplies ViewPager pages for a list of tutorials, each showing an image loaded with Glide, a
 * header and a description. instantiateItem inflates a page, adds it to the container and returns
 * that page view as its key. isViewFromObject matches keys to views by equality, and destroyItem
 * removes the same view, so all three must keep working with the page view itself.
 */
package com.belvitec.donki.features.screen.tutorials

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.belvitec.domain.model.profile.tutorials.Tutorial
import com.belvitec.donki.R

class TutorialPagerAdapter(

    private val context: Context,
    private val tutorialList: ArrayList<Tutorial>,
    private val imagePadding: Int
) : PagerAdapter() {

    override fun isViewFromObject(
        view: View,
        `object`: Any
    ): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {

        // Reads the list passed in at construction, which the activity fills before creating this
        // adapter.
        return tutorialList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view: View? = LayoutInflater.from(context)
            .inflate(R.layout.fragment_tutorial_pager_item, container, false)
        val layout: ViewGroup = view as ViewGroup
        val tutorialImg = layout.findViewById<View>(R.id.imgTutContent) as ImageView
        val tvHeader = layout.findViewById<View>(R.id.tvHeader) as TextView
        val tvContent = layout.findViewById<View>(R.id.tvContent) as TextView

        // This one image gets extra padding around it
        if (tutorialList[position].image == R.drawable.img_tutorial_one) {
            // imagePadding is applied as raw pixels on all four sides; the other pages keep the
            // padding from the layout.
            tutorialImg.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
            Glide.with(context)
                .load(tutorialList[position].image)
                .transition(DrawableTransitionOptions.withCrossFade(400))
                .placeholder(
                    R.drawable.img_placeholder
                )
                .into(tutorialImg)
        } else

            Glide.with(context)
                .load(tutorialList[position].image)
                .transition(DrawableTransitionOptions.withCrossFade(400))
                .placeholder(R.drawable.img_placeholder)
                .into(tutorialImg)

        tvContent.text = tutorialList[position].description
        tvHeader.text = tutorialList[position].header

        container.addView(layout)

        return layout
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        container.removeView(`object` as View)
    }
}
