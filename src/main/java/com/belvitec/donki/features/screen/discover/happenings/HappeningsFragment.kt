/*
 * Shows the same paged happenings list as HappeningsActivity, but inside a fragment whose
 * EmptyStateBinding may be null. newInstance stores the guest flag. onViewCreated wires the list
 * and picks the analytics mode. onStart resets paging and requests the first ten rows, and render
 * hands each HappeningsViewState to showState. HappeningsFragmentPagingListener requests later
 * pages through the fragment's viewModel.
 */
package com.belvitec.donki.features.screen.discover.happenings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.databinding.EmptyStateBinding
import app.presentation.state.HappeningsViewState
import logging.AppLogger
import com.belvitec.domain.model.discover.GetHappeningIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.mvi.MviFragment
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.EndlessScrollListener
import com.belvitec.donki.util.SpacingItemDecoration2
import dialog.LoadingDialog
import org.koin.android.ext.android.inject

class HappeningsFragment : MviFragment<EmptyStateBinding, HappeningsViewModel, HappeningsViewState>() {

    private val loadingHelper: LoadingDialog by inject()
    private val analytics: AnalyticsTracker by inject()
    private val languageUtils: LanguageUtils by inject()
    private var adapter: HappeningsAdapter? = null
    private var scrollListener: EndlessScrollListener? = null
    /**
     * Defaults to true, and only newInstance changes it. It has to be set before onViewCreated,
     * because setupRecyclerView reads it there.
     */
    private var guestMode = true

    override fun createViewModel(): HappeningsViewModel {
        return ViewModelProvider(this)[HappeningsViewModel::class.java]
    }

    override fun createBinding(container: ViewGroup?): EmptyStateBinding {
        return EmptyStateBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        onInitialize()
    }

    override fun onResume() {
        super.onResume()
        // Reported under HappeningsActivity's simple name with the same screen key, so analytics
        // logs one screen whether the list sits in the activity or in this fragment. Nothing is
        // sent when the fragment has no activity.
        activity?.let {
            analytics.setCurrentScreen(
                it,
                "discoverEventsListing",
                HappeningsActivity::class.java.simpleName
            )
        }
    }

    override fun onStart() {
        super.onStart()
        scrollListener?.reset()
        bindTexts()
        // The first page is index 1 with size 10, matching page 1 in the paging listener (1 * 10 -
        // 9).
        viewModel.submitLoad(GetHappeningIntent(1, 10))
    }

    override fun render(viewState: HappeningsViewState) {
        showState(viewState)
    }

    private fun onInitialize() {
    }

    private fun bindTexts() {
        // Only the empty-state text is set here, and it is skipped when binding or its text view
        // is null.
        binding?.textView?.text = languageUtils.getCurrentLanguageContent().emptyHere
    }

    private fun setupRecyclerView() {
        if (guestMode) analytics.setGuestMode()
        else analytics.setUserMode()

        // Each binding access is null-safe, so with a null binding the view setup does nothing,
        // while the adapter and scroll listener are still created and stored.
        binding?.recyclerView?.addItemDecoration(SpacingItemDecoration2(1, DimensionUtils.dpToPx(8, context), false))
        binding?.recyclerView?.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.layoutManager = layoutManager
        adapter = HappeningsAdapter(languageUtils)
        this.binding?.recyclerView?.adapter = adapter
        scrollListener = HappeningsFragmentPagingListener(layoutManager, this)
        binding?.recyclerView?.addOnScrollListener(scrollListener!!)
    }

    private fun showState(viewState: HappeningsViewState) {
        if (viewState.showLoading) {
            // Showing the dialog needs a context, so it appears only while attached. hide below
            // has no such check.
            context?.let { loadingHelper.show(it) }
        } else {
            loadingHelper.hide()
            if (viewState.showError != null) viewState.showError?.printStackTrace()

            // Follows the same rule as the activity: group becomes visible only when the state has
            // no rows and the adapter holds a non-null list of size zero. A null list leaves
            // visibility unchanged.
            if (viewState.showHappening.isEmpty() && adapter != null && adapter!!.getHappenings() != null
                && adapter!!.getHappenings()!!.size == 0
            ) {
                binding?.recyclerView?.visibility = View.GONE
                binding?.group?.visibility = View.VISIBLE
            } else if (viewState.showHappening.isNotEmpty()) {
                AppLogger.log(viewState.showHappening.toString())
                binding?.group?.visibility = View.GONE
                adapter?.setHappenings(viewState.showHappening)
                binding?.recyclerView?.visibility = View.VISIBLE
            }

            // Appended rows land after any replacement done above. A null or false noMoreData does
            // not call showFooter.
            if (viewState.moreHappening.isNotEmpty()) adapter?.appendHappenings(viewState.moreHappening)
            if (viewState.noMoreData == true) adapter?.showFooter()
        }
    }

    class HappeningsFragmentPagingListener(
        layoutManager: LinearLayoutManager,
        private val fragment: HappeningsFragment
    ) : EndlessScrollListener(layoutManager) {
        /**
         * Worked example: page 2 becomes page_index 11 and page 3 becomes 21, always with
         * page_size 10.
         */
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            // Page number is turned into the first row of that page, ten rows per page
            fragment.viewModel.submitDetailRequest(
                GetHappeningIntent(
                    page_index = page * 10 - 9,
                    page_size = 10
                )
            )
        }
    }

    companion object {
        /**
         * The flag is written straight into the field before the fragment is attached, so an
         * instance made any other way keeps the default of true.
         */
        fun newInstance(isGuest: Boolean): HappeningsFragment {
            val fragment = HappeningsFragment()
            fragment.guestMode = isGuest
            return fragment
        }
    }


}
