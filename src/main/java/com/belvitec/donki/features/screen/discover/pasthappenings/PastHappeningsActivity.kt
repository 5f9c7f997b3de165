/*
 * Lists past happenings page by page. onCreate reads the guest flag and sets up the RecyclerView,
 * adapter and endless scroll listener. Each onStart resets the listener and asks the view model
 * for the first page. Scrolling then requests more pages. The view model's states arrive in
 * render, which shows the loader, an error toast, the empty view or the first page, then any
 * appended page and the end marker. createContentView and the setup in onCreate read binding, so
 * initViews must run first or the lateinit access throws.
 */
package com.belvitec.donki.features.screen.discover.pasthappenings

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.discover.GetHappeningIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.SpacingItemDecoration2
import app.databinding.ActivityPastHappeningsBinding
import loading.LoadingDialog
import logging.AppLogger
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import app.presentation.state.PastHappeningsViewState

class PastHappeningsActivity : MviActivity<PastHappeningsViewModel, Any>() {

    companion object Launcher {

        /**
         * The "isGuest" extra is read back in onCreate.
         */
        fun launch(context: Context, isGuest: Boolean) {
            val intent = Intent(context, PastHappeningsActivity::class.java)
            intent.putExtra("isGuest", isGuest)

            context.startActivity(intent)
        }

        /**
         * Casts the base class's viewModel property to this screen's type.
         */
        private fun getViewModel(activity: PastHappeningsActivity): PastHappeningsViewModel {
            return (activity.viewModel as PastHappeningsViewModel)
        }

        /**
         * The view is unused; the activity just finishes.
         */
        private fun onBackClicked(activity: PastHappeningsActivity, view: View) {
            activity.finish()
        }
    }

    /**
     * Fetched from Koin on first use, not at construction.
     */
    private val loader: LoadingDialog by lazy { getKoin().get() }
    private val analytics: AnalyticsTracker by lazy { getKoin().get() }
    private val languageUtils: LanguageUtils by inject()

    /**
     * Stays true when the launching intent lacks the extra.
     */
    private var isGuest: Boolean = true

    /**
     * Null until setupRecyclerView runs, so the render calls use safe calls.
     */
    private var happeningsAdapter: HappeningsAdapter? = null
    private var scrollListener: EndlessScrollListener? = null

    private lateinit var binding: ActivityPastHappeningsBinding

    override fun createViewModel(): PastHappeningsViewModel {
        return ViewModelProvider(this).get(PastHappeningsViewModel::class.java)
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        binding = ActivityPastHappeningsBinding.inflate(layoutInflater)
    }

    /**
     * Throws ClassCastException if a state of any other type arrives.
     */
    override fun render(state: Any) {
        renderViewState(state as PastHappeningsViewState)
    }

    fun renderViewState(viewState: PastHappeningsViewState) {
        // Returns early, so nothing else in a loading state is applied.
        if (viewState.showLoading) {
            loader.show(this)
            return
        }

        loader.dismiss()

        // The error is shown, but the rest of the state is still applied.
        if (viewState.showError != null) {
            viewState.showError?.printStackTrace()
            showToast("${viewState.showError!!.message}")
        }

        //If empty list and empty adapter then show emptyView
        if (viewState.showPastHappenings.isEmpty() && happeningsAdapter != null && happeningsAdapter!!.happenings.size == 0) {
            // Reached only when the adapter holds no rows at all. Because setHappenings always
            // adds the marker, this means no list was ever set.
            binding.pastHappeningsRv.visibility = View.GONE
            binding.pastHappeningsEmptyView.visibility = View.VISIBLE

        } else if (viewState.showPastHappenings.isNotEmpty()) {
            AppLogger.log(viewState.showPastHappenings.toString())

            binding.pastHappeningsEmptyView.visibility = View.GONE
            // Replaces the whole list and clears the end flag.
            happeningsAdapter?.setHappenings(viewState.showPastHappenings)
            binding.pastHappeningsRv.visibility = View.VISIBLE
        }

        // Runs after the replacement, so a state carrying both lists ends up with the first page
        // followed by the extra one.
        if (viewState.morePastHappenings.isNotEmpty()) {
            happeningsAdapter?.appendHappenings(viewState.morePastHappenings)
        }

        if (viewState.noMoreData) {
            happeningsAdapter?.setEndReached()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isGuest = intent.getBooleanExtra("isGuest", isGuest)

        setupRecyclerView()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        analytics.setCurrentScreen(this, "discoverPastEventsListing", this::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        // Resetting before reloading page 1 keeps the listener's page count in step with the
        // adapter each time the screen returns.
        scrollListener?.resetState()
        setLabels()
        // Uses the same numbering as onLoadMore: start 1, page size 10.
        getViewModel(this).loadHappenings(GetHappeningIntent(1, 10))
    }

    private fun setupClickListeners() {
        binding.pastHappeningsBackButton.setOnClickListener {
            onBackClicked(this, it)
        }
    }

    private fun setLabels() {
        binding.pastHappeningsEmptyTitle.text = languageUtils.getCurrentLanguageContent().emptyHere
        binding.pastHappeningsTitle.text = languageUtils.getCurrentLanguageContent().pastHappeningTitle
    }

    private fun setupRecyclerView() {
        // Analytics mode is chosen once per onCreate from the guest flag.
        if (isGuest) {
            analytics.setGuestMode()
        } else {
            analytics.setUserMode()
        }

        binding.pastHappeningsRv.addItemDecoration(
            SpacingItemDecoration2(
                spanCount = 1,
                spacing = DimensionUtils.toPx(8, this),
                includeEdge = false
            )
        )
        binding.pastHappeningsRv.setHasFixedSize(true)
        // With nested scrolling disabled, the list's scroll events stay with the RecyclerView
        // itself.
        binding.pastHappeningsRv.isNestedScrollingEnabled = false

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false).apply {
            binding.pastHappeningsRv.layoutManager = this
        }

        happeningsAdapter = HappeningsAdapter(languageUtils).also {
            binding.pastHappeningsRv.adapter = it
        }

        scrollListener = EndlessScrollListener(layoutManager, this).also {
            binding.pastHappeningsRv.addOnScrollListener(it)
        }
    }

    /**
     * Keeps a reference to the activity so page loads reach its view model.
     */
    private class EndlessScrollListener(
        layoutManager: LinearLayoutManager,
        private val activity: PastHappeningsActivity
    ) : com.belvitec.donki.util.EndlessScrollListener(layoutManager) {

        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            // Maps a page to a start position with ten items per page, so page 2 gives 11 and page
            // 3 gives 21.
            val happeningIntent = GetHappeningIntent(((page * 10) - 9), 10)

            getViewModel(activity).loadMoreHappenings(happeningIntent)
        }
    }
}
