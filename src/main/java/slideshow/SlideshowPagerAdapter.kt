/*
 * Supplies ViewPager pages for a list of image URLs, one zoomable TouchImageView per URL, loaded
 * with Glide. Each page's inflated layout is added to the container and returned as its key, which
 * isViewFromObject compares by equality and destroyItem removes again.
 */
package slideshow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.belvitec.donki.R
import com.bumptech.glide.Glide
import com.ortiz.touchview.TouchImageView

class SlideshowPagerAdapter(
    private val context: Context,
    private val images: List<String>
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.slideshow_pager_item, container, false) as ViewGroup

        // A layout without R.id.imageView still becomes a page, only without an image.
        layout.findViewById<TouchImageView>(R.id.imageView)?.let { imageView ->
            Glide.with(context).load(images[position]).into(imageView)
        }

        container.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
