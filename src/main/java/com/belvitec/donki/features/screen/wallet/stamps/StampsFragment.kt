/*
 * Shows the user's stamps as a paged list driven by StampsViewModel state. onViewCreated builds
 * the RecyclerView, its adapter and a scroll listener that requests further pages. onStart then
 * clears the list and, when the device is online, requests the first page. render turns each state
 * into the loading dialog, the empty group's visibility, and adapter calls that replace rows,
 * append a page or mark the end. These steps share the adapter and scrollListener fields, so
 * setupRecyclerView has to run before onStart uses them.
 */
package com.belvitec.donki.features.screen.wallet.stamps

import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.wallet.GetStampIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.mvi.MviFragment
import com.belvitec.donki.util.DeviceUtils
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.EndlessScrollListener
import com.belvitec.donki.util.SpacingItemDecoration2
import app.databinding.FragmentStampsBinding
import dialog.ErrorDialog
import dialog.LoadingDialog
import logging.AppLogger
import org.koin.android.ext.android.inject
import app.wallet.state.MyStampsViewState

class StampsFragment : MviFragment<FragmentStampsBinding, StampsViewModel, MyStampsViewState>() {

    private val loadingDialog: LoadingDialog by inject()
    private val analytics: AnalyticsTracker by inject()
    private val errorDialog: ErrorDialog by inject()
    private val languageUtils: LanguageUtils by inject()

    /**
     * setupRecyclerView replaces this instance, and the list renders through the adapter created
     * there.
     */
    private var adapter = StampsAdapter(languageUtils)
    private var scrollListener: EndlessScrollListener? = null

    override fun createViewModel(): StampsViewModel {
        return ViewModelProvider(this).get(StampsViewModel::class.java)
    }

    override fun createBinding(container: ViewGroup?): FragmentStampsBinding {
        return FragmentStampsBinding.inflate(layoutInflater, container, false)
    }

    private fun setUpDefaults() {}

    private fun showEmptyText() {
        binding?.textEmpty?.text = languageUtils.getCurrentLanguageContent().emptyHere
    }

    override fun render(viewState: MyStampsViewState) {
        if (viewState.showLoading) {
            loadingDialog.show(activity as Context)
        } else {
            loadingDialog.dismiss()

            if (viewState.showError != null) {
                viewState.showError?.printStackTrace()
            }
            // adapter.items counts the trailing blank row. So the empty group appears only when
            // nothing has loaded since the last clear, not when a later page comes back empty.
            if (viewState.showStamp.isEmpty() && adapter.items.size == 0) {
                binding?.recyclerView?.visibility = View.GONE
                binding?.groupEmpty?.visibility = View.VISIBLE
            } else if (viewState.showStamp.isNotEmpty()) {
                AppLogger.log(viewState.showStamp.toString())
                binding?.groupEmpty?.visibility = View.GONE
                adapter.setItems(viewState.showStamp)
                binding?.recyclerView?.visibility = View.VISIBLE
            }

            // This runs after the first-page branch, so a state carrying both lists first replaces
            // the rows and then appends the next page.
            if (viewState.moreStamp.isNotEmpty()) {
                adapter.appendItems(viewState.moreStamp)
            }

            if (viewState.noMoreData) {
                adapter.showFooter()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.setCurrentScreen(requireActivity(), "stampsDwallet", null)
    }

    override fun onStart() {
        super.onStart()
        showEmptyText()

        // The listener and the adapter are reset before the request, so each start begins again
        // from the first page of 10 stamps at offset 1.
        if (DeviceUtils.isOnline(activity as Context)) {
            scrollListener?.reset()
            adapter.clearItems()
            viewModel.requestStamps(GetStampIntent(1, 1, 10))
        } else {
            errorDialog.show(requireActivity(), languageUtils.getCurrentLanguageContent().errorOffline)
            // When offline, nothing is requested, and the empty text is hidden so it does not show
            // under the offline error.
            binding?.groupEmpty?.visibility = View.GONE
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setUpDefaults()
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.addItemDecoration(
            SpacingItemDecoration2(
                1, DimensionUtils.toPx(22, activity as Context), false
            )
        )

        val layoutManager = LinearLayoutManager(
            activity as Context, LinearLayoutManager.VERTICAL, false
        )
        adapter = StampsAdapter(languageUtils)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = layoutManager
        scrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // pages hold 10 items, the offset is 1-based
                viewModel.requestNextPage(GetStampIntent(1, page * 10 - 9, 10))
            }
        }
        binding?.recyclerView?.addOnScrollListener(scrollListener as EndlessScrollListener)
    }

    companion object {
        fun create(): StampsFragment {
            return StampsFragment()
        }
    }
}
