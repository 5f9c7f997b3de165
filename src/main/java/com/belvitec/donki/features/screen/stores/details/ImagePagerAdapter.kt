package com.belvitec.donki.features.screen.stores.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.belvitec.donki.R
import com.belvitec.domain.model.stores.OutletImage
import slideshow.SlideshowFragment

/**
 * Each page is a plain inflated view. That view is the key returned by instantiateItem and
 * compared in isViewFromObject.
 */
class ImagePagerAdapter(
    private val mContext: Context,
    private val fragmentManager: FragmentManager, // need to pass it here
    private val imageList: ArrayList<OutletImage>
) :
    PagerAdapter() {
    /**
     * Remove a page for the given position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is always the view returned by instantiateItem, so the cast holds.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = this.imageList.size

    /**
     * Create the page for the given position.
     *
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // The view is inflated with attachToRoot false and added to the container by hand below.
        val view = LayoutInflater.from(this.mContext)
            .inflate(R.layout.item_slide_image, container, false) as ViewGroup
        val imageView = view.findViewById<ImageView>(R.id.image)!!
        // Display the image
        Glide.with(this.mContext)
            .load(imageList[position].imageUrl)
            .placeholder(R.drawable.background_image_placeholder)
            .transition(DrawableTransitionOptions.withCrossFade(400))
            .centerCrop()
            .into(imageView)

        container.addView(view)
        // Open the full-screen slideshow of all images
        view.setOnClickListener {
            // Tapping any page opens the slideshow with every image url, not just the tapped one.
            SlideshowFragment.newInstance("Image Slide", getImageUrls())
                .show(fragmentManager, "store image pager")
        }

        return view
    }

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by instantiateItem(ViewGroup, int).
     *
     * This method is required for a PagerAdapter to function properly.
     *
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * URLs come back in the same order as the pages.
     */
    fun getImageUrls(): List<String> {
        return imageList.map { it.imageUrl }
    }
}
