/*
 * Supplies one ViewPager page per image URL, loading each URL with Glide into an inflated slider
 * layout. Tapping any page opens a SlideshowFragment with the full list through the given
 * FragmentManager. The page view itself is the key object, so instantiateItem, destroyItem and
 * isViewFromObject all work on that same view.
 */
package com.belvitec.donki.features.screen.productInfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.belvitec.donki.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import slideshow.SlideshowFragment

class ImagePagerAdapter(
    private val mContext: Context,
    private val fragmentManager: FragmentManager,
    private val imageList: ArrayList<String>
) : PagerAdapter() {

    private fun openImageSlider(it: View) {
        // The slideshow receives the whole image list rather than the tapped position, so it
        // cannot tell which page was tapped.
        SlideshowFragment.newInstance("Image Slide", getImages())
            .show(fragmentManager, "delight image pager")
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes exactly the view that instantiateItem returned for this position.
        container.removeView(`object` as View?)
    }

    override fun getCount(): Int {
        return imageList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)

        // attachToRoot is false here because the page is added to the container explicitly further
        // down; attaching in both places would add it twice.
        val viewLayout = inflater.inflate(R.layout.delight_item_slider, container, false) as ViewGroup

        val imageViewPreview: ImageView = viewLayout.findViewById(R.id.imageViewPreview)!!

        Glide.with(mContext)
            .load(imageList[position])
            .placeholder(R.drawable.loading_image_drawable)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(400))
            .into(imageViewPreview)

        // A PagerAdapter must add the page to the container itself; without this call the page
        // stays blank.
        container.addView(viewLayout)

        viewLayout.setOnClickListener {
            openImageSlider(it)
        }

        return viewLayout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Equality with the object returned by instantiateItem is how the pager matches pages to
        // positions.
        return view == `object`
    }

    fun getImages(): List<String> {
        return imageList
    }

}
