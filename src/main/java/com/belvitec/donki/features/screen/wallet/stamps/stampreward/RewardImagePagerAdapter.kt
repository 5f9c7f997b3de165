/*
 * Shows reward images as pager slides, loading each image URL with Glide, and opens a
 * SlideshowFragment of every image URL when a slide is tapped. Each slide view lives directly in
 * the container: instantiateItem returns the inflated view as the page key, isViewFromObject
 * compares it with the view, and destroyItem removes it.
 */
package com.belvitec.donki.features.screen.wallet.stamps.stampreward

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.belvitec.domain.model.delights.RewardImage
import com.belvitec.donki.R
import slideshow.SlideshowFragment

class RewardImagePagerAdapter(
    private val mContext: Context,
    private val fragmentManager: FragmentManager,
    private val imageList: ArrayList<RewardImage>): PagerAdapter() {

  override fun getCount(): Int = imageList.size

  override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    // attachToRoot is false so that inflate returns the item itself, which addView attaches below;
    // with true, inflate would return the container.
    val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_reward_image_slider, container, false) as ViewGroup
    // The !! throws if the layout has no vpItemImage view.
    val image: ImageView = itemView.findViewById(R.id.vpItemImage)!!
    Glide.with(mContext)
        .load(imageList[position].imageUrl)
        .placeholder(R.drawable.img_image_default)
        .centerCrop()
        .transition(DrawableTransitionOptions.withCrossFade(400))
        .into(image)
    container.addView(itemView)
    //listening to image click
    itemView.setOnClickListener { view ->
      showImageSlide(view)
    }
    return itemView
  }

  private fun showImageSlide(view: View) {
      SlideshowFragment.newInstance("Image Slide", getImageUrls())
          .show(fragmentManager, "wallet image pager")
  }

  /**
   * URLs keep the order of imageList, so each index matches its pager position.
   */
  fun getImageUrls(): List<String> {
    return imageList.map { it.imageUrl }
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as View)
  }
}
