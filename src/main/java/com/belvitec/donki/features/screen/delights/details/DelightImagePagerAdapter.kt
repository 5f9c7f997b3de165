/*
 * Shows a reward's images in a ViewPager, one page per RewardImage. instantiateItem inflates a
 * page, loads its URL with Glide, adds it to the container and returns the page view, which serves
 * as the page key. destroyItem and isViewFromObject depend on that key being the view. Tapping any
 * page opens a SlideshowFragment dialog on the given FragmentManager holding every image URL, not
 * just the tapped one.
 */
package com.belvitec.donki.features.screen.delights.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.belvitec.domain.model.delights.RewardImage
import com.belvitec.donki.R
import slideshow.SlideshowFragment

class DelightImagePagerAdapter(
    private val mContext: Context,
    private val fragmentManager: FragmentManager,
    private val imageList: ArrayList<RewardImage>
    ) : PagerAdapter() {
    /**
     * The key handed back is the View returned by instantiateItem, so casting it to View and
     * removing it undoes that call.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = imageList.count()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false and then added by hand below, so the pager gets exactly
        // one child per page.
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.item_delights_detail, container, false) as ViewGroup

        val imageView = view.findViewById<ImageView>(R.id.delight_detail_image)
        // The placeholder stays until the URL loads, then fades into the loaded image over 400 ms.
        Glide.with(mContext)
            .load(imageList[position].imageUrl)
            .placeholder(R.drawable.placeholder_checkin)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(400))
            .into(imageView!!)

        container.addView(view)

        // The tapped view is not used, so every page opens the same slideshow.
        view.setOnClickListener { showImageViewer(it) }

        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    private fun showImageViewer(view: View) {
        SlideshowFragment.newInstance(
            "Image Slide",
            getImageUrls()
        ).show(fragmentManager, "delight image pager")
    }

    /**
     * URLs keep the order of imageList, so the slideshow's order matches the pager's.
     */
    fun getImageUrls(): List<String> {
        val imageUrls = arrayListOf<String>()
        imageList.forEach {
            imageUrls.add(it.imageUrl)
        }
        return imageUrls
    }
}
