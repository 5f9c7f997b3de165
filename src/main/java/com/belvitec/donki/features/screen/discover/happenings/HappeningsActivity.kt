/*
 * Shows a paged list of happenings in an activity, loading ten rows at a time through
 * HappeningsViewModel and drawing each HappeningsViewState it receives. onCreate reads the guest
 * flag and wires up the list. onStart resets paging and asks for the first page, and render passes
 * each state to showState. As the list nears its end, HappeningsPagingListener asks the view model
 * for the next page. showState then replaces the adapter rows, appends to them, shows the empty
 * view or shows the footer.
 */
package com.belvitec.donki.features.screen.discover.happenings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.databinding.ActivityHappeningsBinding
import app.presentation.state.HappeningsViewState
import logging.AppLogger
import com.belvitec.domain.model.discover.GetHappeningIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.discover.pasthappenings.PastHappeningsActivity
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.EndlessScrollListener
import com.belvitec.donki.util.SpacingItemDecoration2
import dialog.LoadingDialog
import org.koin.android.ext.android.inject

class HappeningsActivity : MviActivity<HappeningsViewModel, HappeningsViewState>() {
    private lateinit var binding: ActivityHappeningsBinding

    private val loadingHelper: LoadingDialog by inject()
    private val analytics: AnalyticsTracker by inject()
    private val languageUtils: LanguageUtils by inject()
    private var adapter: HappeningsAdapter? = null
    private var scrollListener: EndlessScrollListener? = null
    /**
     * Defaults to true. It is read from the "isGuest" extra in onCreate, then used for the
     * analytics mode and passed on to PastHappeningsActivity.
     */
    private var guestMode = true

    override fun createViewModel(): HappeningsViewModel {
        return ViewModelProvider(this)[HappeningsViewModel::class.java]
    }

    override fun initViews() {
        binding = ActivityHappeningsBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setupRecyclerView, which picks the analytics guest or user mode from
        // this flag. A missing extra counts as guest.
        guestMode = intent.getBooleanExtra("isGuest", true)
        setupRecyclerView()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        analytics.setCurrentScreen(
                this@HappeningsActivity,
                "discoverEventsListing",
                javaClass.simpleName
        )
    }

    override fun onStart() {
        super.onStart()
        // The listener is reset before the first page is requested again, which happens each time
        // the screen starts, including on return from PastHappeningsActivity.
        scrollListener?.reset();
        bindTexts()
        // Index 1 with size 10 is the same window HappeningsPagingListener computes for page 1 (1
        // * 10 - 9 = 1).
        viewModel.submitLoad(GetHappeningIntent(1, 10))
    }

    override fun render(viewState: HappeningsViewState) {
        showState(viewState)
    }

    private fun bindListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.pastHappeningsButton.setOnClickListener {
            PastHappeningsActivity.launch(this, guestMode)
        }
    }

    private fun bindTexts() {
        binding.titleText.text = languageUtils.getCurrentLanguageContent().happeningsTitle
        binding.emptyHereText.text = languageUtils.getCurrentLanguageContent().emptyHere
    }

    private fun setupRecyclerView() {
        if (guestMode) analytics.setGuestMode()
        else analytics.setUserMode()

        // The 8 dp gap is converted to pixels for this screen's density through DimensionUtils.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration2(1, DimensionUtils.dpToPx(8, this), false))
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        this.binding.recyclerView.layoutManager = layoutManager
        adapter = HappeningsAdapter(languageUtils)
        this.binding.recyclerView.adapter = adapter
        // The listener keeps the activity so it can reach viewModel. The !! below cannot fail
        // because the field is assigned on this line.
        scrollListener = HappeningsPagingListener(layoutManager, this)
        binding.recyclerView.addOnScrollListener(scrollListener!!)
    }

    private fun showState(viewState: HappeningsViewState) {
        // While loading, only the dialog changes, and the list and empty view keep their last
        // visibility.
        if (viewState.showLoading) {
            loadingHelper.show(this)
        } else {
            loadingHelper.hide()
            if (viewState.showError != null) viewState.showError?.printStackTrace()

            // The empty view shows only when this state has no rows and the adapter already holds
            // a non-null list of zero rows. If getHappenings returns null, neither branch runs and
            // both views keep their visibility.
            if (viewState.showHappening.isEmpty() && adapter != null && adapter!!.getHappenings() != null && adapter!!.getHappenings()!!.size == 0) {
                binding.recyclerView.visibility = View.GONE
                binding.emptyState.visibility = View.VISIBLE
            } else if (viewState.showHappening.isNotEmpty()) {
                AppLogger.log(viewState.showHappening.toString())
                binding.emptyState.visibility = View.GONE
                // A non-empty showHappening replaces the adapter's rows, while moreHappening below
                // is appended. One state can do both, replacing first and then appending.
                adapter?.setHappenings(viewState.showHappening)
                binding.recyclerView.visibility = View.VISIBLE
            }

            if (viewState.moreHappening.isNotEmpty()) adapter?.appendHappenings(viewState.moreHappening)
            // Comparing with true means a null noMoreData does not call showFooter.
            if (viewState.noMoreData == true) adapter?.showFooter()
        }
    }

    class HappeningsPagingListener(layoutManager: LinearLayoutManager, private val activity: HappeningsActivity) : EndlessScrollListener(layoutManager) {
        /**
         * Worked example: page 2 gives page_index 11 and page 3 gives 21, each with page_size 10.
         */
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            // Page number is turned into the first row of that page, ten rows per page
            activity.viewModel.submitDetailRequest(GetHappeningIntent(
                    page_index = page * 10 - 9,
                    page_size = 10
            ))
        }
    }

    companion object
}
