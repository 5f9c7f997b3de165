/*
 * Shows a title and a list of image URLs, both read from the launching intent, as a swipeable
 * pager with a "current/total" counter. While the screen is in the foreground, it advances one
 * page every five seconds. The image list arrives as a JSON string array and is decoded with Gson
 * before the adapter is built. A Timer thread fires every five seconds and posts slideRunnable to
 * handler, so page changes run on the thread that created the handler. onPause stops both the
 * timer and any pending post, and onResume rebuilds them.
 */
package com.belvitec.donki.features.screen.image

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.databinding.ImageSlideShowBinding
import slideshow.SlideshowPagerAdapter
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Timer
import java.util.TimerTask

class ImageSlideShowActivity : AppCompatActivity() {

    private lateinit var binding: ImageSlideShowBinding
    private var handler: android.os.Handler = android.os.Handler()
    /**
     * Replaced on each resume, because a cancelled Timer cannot schedule new tasks.
     */
    private var timer: Timer = Timer()
    private var slideRunnable: Runnable = Runnable { }
    private var currentPage: Int = 0
    private var title: String = ""
    private var imageUrls: List<String> = emptyList()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageSlideShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = intent.getStringExtra("title") ?: ""
        val list = object : TypeToken<List<String>>() {}.type
        imageUrls = Gson().fromJson(intent.getStringExtra("imageUrlList"), list)
        bindViews()
        setupListeners()
    }

    override fun onPause() {
        handler.removeCallbacks(slideRunnable)
        timer.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startAutoSlide()
    }

    private fun bindViews() {
        binding.titleText.setText(title)
        // The counter starts at the first page, and the page-change listener keeps it in step
        // after that.
        binding.pageIndicatorText.setText("1/${imageUrls.size}")
        binding.viewPager.setAdapter(SlideshowPagerAdapter(this, imageUrls))
    }

    // Moves to the next image every five seconds on the main thread
    private fun startAutoSlide() {
        handler = android.os.Handler()
        slideRunnable = Runnable {
            advanceSlide(this)
        }
        // Cancels any timer left from an earlier start so it does not keep posting slides
        // alongside the new one.
        timer.cancel()
        timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post(slideRunnable)
            }
        }, 5000, 5000)
    }

    private fun setupListeners() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Positions are zero-based, so position 2 in a list of 5 images shows as 3/5.
                binding.pageIndicatorText.setText("${position + 1}/${imageUrls.size}")
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.closeButton.setOnClickListener { onCloseClicked(this) }
    }

    companion object {
        private fun onCloseClicked(imageSlideShowActivity: ImageSlideShowActivity) {
            imageSlideShowActivity.finish()
        }

        private fun advanceSlide(imageSlideShowActivity: ImageSlideShowActivity) {
            val adapter = imageSlideShowActivity.binding.viewPager.getAdapter() as SlideshowPagerAdapter
            // Wraps past the last page: with 4 pages and current item 3, (3 + 1) % 4 gives 0, the
            // first image.
            imageSlideShowActivity.currentPage = (imageSlideShowActivity.binding.viewPager.getCurrentItem() + 1) % adapter.count
            imageSlideShowActivity.binding.viewPager.setCurrentItem(imageSlideShowActivity.currentPage)
        }
    }
}
