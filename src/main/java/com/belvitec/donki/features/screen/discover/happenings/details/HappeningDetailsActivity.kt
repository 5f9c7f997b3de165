/*
 * Shows the details of one happening: its text, an image carousel or an embedded video page, and a
 * two-column grid of promotions that loads more items as the user scrolls. onCreate reads the id
 * and guest flag from the launch intent and builds the grid. onStart asks the view model for the
 * details together with the first ten promotions. Every emitted view state goes through render
 * into renderState. Further pages come from the scroll listener and are passed to the adapter's
 * refreshPromotions, while the slideshow pairs a background Timer with a main-thread Handler that
 * onPause cancels.
 */
package com.belvitec.donki.features.screen.discover.happenings.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.databinding.HappeningDetailsBinding
import app.presentation.state.HappeningDetailsViewState
import com.belvitec.domain.model.discover.EventPrmotion
import com.belvitec.domain.model.discover.GetHappeningDetailsIntent
import com.belvitec.domain.model.discover.Happening
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.discover.promotion.PromotionAdapter
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.EndlessScrollListener
import com.belvitec.donki.util.SpacingItemDecoration2
import dialog.LoadingDialog
import org.koin.android.ext.android.inject
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class HappeningDetailsActivity : MviActivity<HappeningDetailsViewModel, HappeningDetailsViewState>() {

    /**
     * Set in initViews and read by createContentView, so initViews must run first or the lateinit
     * access throws.
     */
    private lateinit var binding: HappeningDetailsBinding
    private var promotionAdapter: PromotionAdapter? = null
    /**
     * Index the slideshow last moved to, starting at zero and advanced only by the slide runnable.
     */
    private var currentImagePosition = 0

    private val loadingDialog: LoadingDialog by inject()
    private val analytics: AnalyticsTracker by inject()
    private val languageUtils: LanguageUtils by inject()
    private var handler = Handler()
    private var timer = Timer()
    /**
     * Starts as an empty runnable so removeCallbacks in startImageSlideshow and onPause has
     * something to act on before any slideshow exists.
     */
    private var slideRunnable: Runnable = Runnable{ }
    /**
     * Stays empty when the intent carries no id, and onStart then sends no request.
     */
    private var happeningId = ""
    /**
     * Defaults to true, and start() never puts this extra, so activities opened through it are
     * treated as guests.
     */
    private var isGuest = true

    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        binding = HappeningDetailsBinding.inflate(layoutInflater)
    }

    override fun render(viewState: HappeningDetailsViewState) {
        renderState(viewState)
    }

    override fun createViewModel(): HappeningDetailsViewModel =
        ViewModelProvider(this).get(HappeningDetailsViewModel::class.java)

    private fun renderState(viewState: HappeningDetailsViewState) {
        if (viewState.showLoading) {
            loadingDialog.show(this)
        } else {
            loadingDialog.dismiss()
        }

        // Errors are only printed, and nothing is shown on screen for them.
        viewState.showError?.printStackTrace()

        viewState.showHappeningDetails?.let {
            bindHappening(it)
        }

        viewState.showMoreHappeningDetails?.let {
            // Later pages go through refreshPromotions, while the first page reaches the adapter
            // through setPromotions in bindHappening.
            promotionAdapter?.refreshPromotions(it.eventPromotionList as List<EventPrmotion>)
        }

        // The footer appears once the state reports that no further pages exist.
        if(viewState.noMoreData) {
            promotionAdapter?.showFooter()
        }
    }

    private fun bindEventHeader() {
        binding.date.text = languageUtils.currentLanguageContent.date
        binding.time.text = languageUtils.currentLanguageContent.time
        binding.promotionTitle.text = languageUtils.currentLanguageContent.promotionalItemTitle
    }

    private fun setupClickListeners() {
        binding.back.setOnClickListener { onBackPressed() }
    }

    private fun setupPromotionList() {
        binding.promotionRecyclerView.addItemDecoration(
            SpacingItemDecoration2(2, DimensionUtils.dpToPx(12, this), false)
        )
        binding.promotionRecyclerView.setHasFixedSize(true)
        binding.promotionRecyclerView.isNestedScrollingEnabled = false

        val layoutManager = GridLayoutManager(this, 2)
        binding.promotionRecyclerView.layoutManager = layoutManager
        promotionAdapter = PromotionAdapter()
        binding.promotionRecyclerView.adapter = promotionAdapter
        // The listener reaches happeningId and the view model through this activity reference.
        binding.promotionRecyclerView.addOnScrollListener(InfiniteScrollListener(layoutManager, this))
    }

    private fun bindHappening(happening: Happening) {
        if (happening.eventTitle.isNullOrEmpty()) {
            binding.eventName.visibility = View.GONE
        } else {
            binding.eventName.text = happening.eventTitle
            binding.eventName.visibility = View.VISIBLE
        }

        binding.eventDate.text = happening.eventDate
        binding.eventTime.text = happening.eventTime
        // Html.fromHtml renders the description's markup, and LinkMovementMethod lets links inside
        // it be tapped.
        binding.eventDescription.text = Html.fromHtml(happening.eventDescription)
        binding.eventDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.eventDescription.isClickable = true

        val promoList = promotionAdapter?.promotions
        // The header is hidden only when the new list is null or empty and the adapter already
        // exists with no items. If the adapter still holds items, the header stays visible and the
        // new list is passed to setPromotions.
        if ((happening.eventPromotionList.isNullOrEmpty()) && (promoList != null && promoList.size == 0)) {
            binding.promotionHeader.visibility = View.GONE
        } else {
            binding.promotionHeader.visibility = View.VISIBLE
            promotionAdapter?.setPromotions(happening.eventPromotionList as List<EventPrmotion>)
        }

        val imageList = ArrayList(happening.eventImageList)
        if (imageList.isNotEmpty()) {
            binding.exoplayerView.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE

            // Keeps every page loaded off screen, so with 4 images the limit is 4 and no page is
            // rebuilt while the carousel cycles.
            binding.viewPager.offscreenPageLimit = imageList.size
            binding.viewPager.adapter = ImagePagerAdapter(this, supportFragmentManager,imageList)

            // A single image gets no indicator and no slideshow.
            if(imageList.size > 1) {
                binding.pageIndicatorView.visibility = View.VISIBLE
                binding.pageIndicatorView.setViewPager(binding.viewPager)
                startImageSlideshow()
            }

        } else if (!happening.eventVideo.isNullOrEmpty()) {
            // Reached only when there are no images. If both images and video are empty, neither
            // view's visibility is changed here.
            binding.exoplayerView.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
            // JavaScript and the overview and wide-viewport settings are turned on before loadUrl,
            // so the page zooms out to fit the view width.
            binding.exoplayerView.settings.javaScriptEnabled = true
            binding.exoplayerView.settings.loadWithOverviewMode = true
            binding.exoplayerView.settings.useWideViewPort = true
            binding.exoplayerView.loadUrl(happening.eventVideo)

        }
    }

    private fun startImageSlideshow() {
        // Guards the cast inside the runnable, which reads the adapter's page count.
        if (binding.viewPager.adapter == null) return

        // Stops any earlier slideshow first. A cancelled Timer cannot be scheduled again, so a new
        // one is created below.
        handler.removeCallbacks(slideRunnable)
        timer.cancel()
        handler = Handler()
        slideRunnable = Runnable {
            val pageSize : Int = (binding.viewPager.adapter as ImagePagerAdapter).count
            // Wraps back to the first image after the last one: with 3 images, position 2 becomes
            // (2+1)%3 = 0.
            currentImagePosition = (currentImagePosition + 1) % pageSize
            binding.viewPager.currentItem = currentImagePosition
            }
        // Moves to the next image every five seconds on the main thread
        timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the page change is posted to
                // handler instead of being made here.
                handler.post(slideRunnable)
            }
        }, 5000, 5000)
    }

    override fun onBackPressed() {
        // When nothing lies beneath this activity in its task, back opens MainActivity with the
        // guest flag instead of leaving the task empty.
        if (isTaskRoot) {
            MainActivity.start(this, isGuest,3)
            finish()
        } else {
            super.onBackPressed()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        happeningId = intent.getStringExtra("id").orEmpty()
        isGuest = intent.getBooleanExtra("isGuest", true)
        setupPromotionList()
        setupClickListeners()
    }

    override fun onPause() {
        // onResume does not restart the slideshow; only bindHappening does, when a new details
        // state arrives.
        handler.removeCallbacks(slideRunnable);
        timer.cancel();
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analytics.setCurrentScreen(
            this,
            "discoverEventsDetails",
            HappeningDetailsActivity::class.java.simpleName
        )
    }

    override fun onStart() {
        super.onStart()
        // Header labels come from the current language content and are set again on every start.
        bindEventHeader()
        if (happeningId.isNotBlank()) {
            // Runs on every start, so returning to the screen reloads the details and the first
            // page.
            viewModel.requestHappeningDetails(GetHappeningDetailsIntent(eventId = happeningId, page_index = 1, page_size = 10))
        }
    }

    private class InfiniteScrollListener(linearLayoutManager: GridLayoutManager, private val activity: HappeningDetailsActivity) :
        EndlessScrollListener(linearLayoutManager) {
        override fun onLoadMore(nextPage: Int, totalItemsCount: Int, view: RecyclerView) {
            // Requests the next block of ten promotions
            activity.viewModel.requestMoreHappenings(GetHappeningDetailsIntent(eventId = activity.happeningId, page_index = (nextPage*10)-9, page_size = 10))
        }
    }

    companion object {
        /**
         * Puts only the id, so onCreate falls back to true for isGuest.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, HappeningDetailsActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
