/*
 * Shows one page per wallet image in a ViewPager, with the inflated page view itself serving as
 * the page key. Each page loads its image URL through Glide with a placeholder, centre crop and a
 * 400 ms cross-fade. Tapping any page opens a slideshow dialog holding every image URL in list
 * order.
 */
package com.belvitec.donki.features.screen.wallet.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.belvitec.domain.model.wallet.WalletImage
import com.belvitec.donki.R
import slideshow.SlideshowFragment

class ImagePagerAdapter(
    private val mContext: Context,
    private val fragmentManager: FragmentManager,
    private val imageList: ArrayList<WalletImage>) : PagerAdapter() {

    /**
     * Only views added by instantiateItem arrive here, so the cast to View holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return imageList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_slideshow_item, container, false) as ViewGroup
        val iv_slideshow = view.findViewById<ImageView>(R.id.iv_slideshow)!!
        Glide.with(mContext).load(imageList[position].imageUrl).placeholder(R.drawable.ic_image_placeholder).centerCrop().transition(DrawableTransitionOptions.withCrossFade(400)).into(iv_slideshow)
        container.addView(view)
        view.setOnClickListener {
            // The dialog always gets the whole URL list rather than only the tapped image.
            SlideshowFragment.newInstance("Image Slide", getImageUrls())
                .show(fragmentManager, "wallet image pager")
        }

        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // View does not override equals, so this is an identity check against the view that
        // instantiateItem returned.
        return view == `object`
    }

    fun getImageUrls(): List<String> {
        return imageList.map { it.imageUrl }
    }
}
