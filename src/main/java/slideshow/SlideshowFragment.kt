/*
 * Shows a titled pager of images from a list of URLs, with an "n/total" counter and a close
 * button, and turns the page by itself every five seconds. The title and URL list are stored in
 * the arguments; populateViews and setupListeners run on each onStart, then onResume starts the
 * auto slide and onPause stops it. A java.util.Timer fires on its own thread and posts
 * slideRunnable to a Handler, so advanceSlide runs on the thread that created that Handler.
 * currentPosition is shared by swipes and the auto slide, so a manual swipe changes where the next
 * automatic step starts.
 */
package slideshow

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.databinding.FragmentSlideshowBinding
import base.BaseFragment
import java.util.Timer
import java.util.TimerTask

class SlideshowFragment : BaseFragment() {

    private var binding: FragmentSlideshowBinding? = null

    /**
     * Empty list when the argument is missing, which gives an empty pager and a counter of "1/0".
     */
    private val imageUrls: List<String> get() = arguments?.getStringArrayList("image-urls").orEmpty()
    private val title: String get() = arguments?.getString("title").orEmpty()

    private var currentPosition: Int = 0
    private var handler: Handler = Handler()
    private var timer: Timer = Timer()
    /**
     * Starts as a runnable that does nothing, so onPause can remove it even before startAutoSlide
     * has run.
     */
    private var slideRunnable: Runnable = Runnable { ::doNothing.invoke() }

    companion object {
        fun newInstance(title: String, imageUrlList: List<String>): SlideshowFragment = SlideshowFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putStringArrayList("image-urls", ArrayList(imageUrlList))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSlideshowBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onPause() {
        // Removes any slide already posted but not yet run, then cancels the timer so no more are
        // posted while paused.
        handler.removeCallbacks(slideRunnable)
        timer.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startAutoSlide()
    }

    override fun onStart() {
        super.onStart()
        populateViews()
        setupListeners()
    }

    private fun populateViews() {
        binding?.apply {
            this.title.text = this@SlideshowFragment.title
            this.counter.text = "1/${imageUrls.size}"
            this.viewPager.adapter = SlideshowPagerAdapter(requireContext(), imageUrls)
        }
    }

    private fun setupListeners() {
        binding?.apply {
            this.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
                override fun onPageScrollStateChanged(arg0: Int) {}
                override fun onPageSelected(position: Int) {
                    // Counter is 1-based: position 0 of 5 shows "1/5". The auto slide goes on from here.
                    currentPosition = position
                    binding?.counter?.text = "${position + 1}/${imageUrls.size}"
                }
            })
            closeButton.setOnClickListener { handleClick(it) }
        }
    }

    // Moves the pager to the next image every five seconds while the fragment is resumed
    private fun startAutoSlide() {
        // A cancelled Timer cannot schedule again, so each resume builds a new Timer together with
        // a new Handler and runnable.
        handler = Handler()
        slideRunnable = Runnable(::advanceSlide)
        timer = Timer()
        timer.scheduleAtFixedRate(object: TimerTask() {
            override fun run() {
                handler.post(slideRunnable)
            }
        }, 5000, 5000)
    }

    private fun advanceSlide() {
        // Wraps at the end: with 3 images the positions go 0, 1, 2, 0; a count of 0 skips the step
        // and so never takes a modulo by zero.
        val count= (binding?.viewPager?.adapter as SlideshowPagerAdapter).count
        if (count > 0) {
            currentPosition = (currentPosition + 1) % count
            binding?.viewPager?.setCurrentItem(currentPosition)
        }
    }

    private fun handleClick(v: View) {
        close()
    }

    private fun doNothing() {}
}
