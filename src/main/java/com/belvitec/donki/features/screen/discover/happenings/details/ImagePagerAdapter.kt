/*
 * Shows each image of a list as one page of a ViewPager and loads it with Glide into an inflated
 * layout. Tapping any page opens a slideshow dialog fragment on the given fragment manager, with
 * the URLs of the whole list. Each page view is added to the container in instantiateItem. The
 * same view object is returned as the page key, which isViewFromObject matches and destroyItem
 * removes.
 */
package com.belvitec.donki.features.screen.discover.happenings.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.belvitec.domain.model.discover.Image
import com.belvitec.donki.R
import slideshow.SlideshowFragment

class ImagePagerAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val imageList: List<Image>
) : PagerAdapter() {

    /**
     * Rebuilt from imageList on every read, so the URL order always matches the page order.
     */
    val imageUrls: List<String>
        get()  {
            return this.imageList.map { it.imageUrl }
        }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false, because the view is added to the container explicitly
        // below.
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.happening_bottom_sheet_image, container, false) as ViewGroup

        val ivHeader = itemView.findViewById<ImageView>(R.id.bsHappeningImage)!!
        // Indexes imageList directly, so position must lie in 0 until getCount(). The logo shows
        // until the image arrives, then a 400 ms crossfade runs.
        Glide.with(context)
            .load(imageList[position].imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade(400))
            .placeholder(R.drawable.donki_logo)
            .centerCrop()
            .into(ivHeader)

        container.addView(itemView)

        // The tapped view is passed along, but the slideshow gets the full URL list whichever page
        // was tapped.
        itemView.setOnClickListener {
            showImageViewer(it)
        }
        return itemView
    }

    /**
     * The page key returned by instantiateItem is the view itself, so equality identifies the
     * page.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return imageList.size
    }

    /**
     * The cast holds because every key this adapter creates is a View.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private fun showImageViewer(view: View) {
        SlideshowFragment.newInstance("Image Slide", this.imageUrls)
            .show(this.fragmentManager, "discover image pager")
    }
}
