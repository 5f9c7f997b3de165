/*
 * Shows a paged wallet history list. onViewCreated sets up the RecyclerView with a
 * WalletHistoryAdapter and an endless scroll listener. onStart resets paging and calls
 * loadFirstPage, and scrolling calls loadNextPage. renderState takes each WalletHistoryViewState
 * and either shows the loading dialog, or hides it and applies the first page, any appended page,
 * the empty group and the no-more-data flag to the adapter. The adapter and scroll listener live
 * in nullable fields that setup writes and rendering reads.
 */
package com.belvitec.donki.features.screen.wallet.history

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.databinding.LottieListBinding
import logging.AppLogger
import loading.LoadingDialog
import app.wallet.state.WalletHistoryViewState
import com.belvitec.domain.model.wallet.GetWalletIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.mvi.MviFragment
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.EndlessScrollListener
import com.belvitec.donki.util.SpacingItemDecoration2
import org.koin.android.ext.android.getKoin

class WalletHistoryFragment : MviFragment<LottieListBinding, WalletHistoryViewModel, WalletHistoryViewState>() {

    /**
     * Each dependency is resolved from Koin on first use, not when the fragment is constructed.
     */
    private val loadingDialog by lazy { getKoin().get<LoadingDialog>() }
    private val analytics by lazy { getKoin().get<AnalyticsTracker>() }
    private val languageUtils by lazy { getKoin().get<LanguageUtils>() }
    private var adapter: WalletHistoryAdapter? = null
    private var scrollListener: EndlessScrollListener? = null

    companion object {
        fun create() = WalletHistoryFragment()
    }

    override fun createViewModel(): WalletHistoryViewModel = ViewModelProvider(this).get(WalletHistoryViewModel::class.java)

    override fun createBinding(parent: ViewGroup?): LottieListBinding = LottieListBinding.inflate(layoutInflater, parent, false)

    override fun renderState(viewState: WalletHistoryViewState) {
        if (viewState.showLoading) {
            loadingDialog.show(activity as Context)
        } else {
            loadingDialog.dismiss()
            viewState.showError?.printStackTrace()

            // The empty group appears only when the state has no wallet list and the adapter holds
            // no rows. Because setItems always adds a trailing blank row, this branch stops firing
            // once any page has been set. A null adapter also skips it.
            if (viewState.showWallet.isNullOrEmpty() && adapter != null && adapter!!.items.size == 0) {
                binding?.recyclerView?.visibility = View.GONE
                binding?.emptyGroup?.visibility = View.VISIBLE
            } else if (!viewState.showWallet.isNullOrEmpty()) {
                AppLogger.log(viewState.showWallet!!.toString())
                binding?.emptyGroup?.visibility = View.GONE
                adapter?.setItems(viewState.showWallet)
                binding?.recyclerView?.visibility = View.VISIBLE
            }

            // Later pages are appended behind the existing rows, and the adapter keeps its blank
            // row last.
            if (!viewState.moreWallet.isNullOrEmpty()) {
                adapter?.appendItems(viewState.moreWallet)
            }

            // noMoreData calls showLoading, which moves every row without a rewardId to the
            // loading view type.
            if (viewState.noMoreData) {
                adapter?.showLoading()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.setCurrentScreen(requireActivity(), "rewardsDwalletHistory", WalletHistoryActivity::class.java.simpleName)
    }

    /**
     * Runs on every start, not just the first. Returning to the screen resets the scroll listener
     * and requests the first page again with GetWalletIntent(1, 10).
     */
    override fun onStart() {
        super.onStart()
        // The listener is set in onViewCreated, which runs before onStart, so it is normally
        // present here; the safe call covers the case where it is not.
        scrollListener?.reset()
        showEmptyMessage()
        viewModel.loadFirstPage(GetWalletIntent(1, 10))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupPlaceholder()
    }

    private fun setupPlaceholder() {
    }

    /**
     * Reads the text from the current language content each time onStart runs.
     */
    private fun showEmptyMessage() {
        binding?.messageText?.text = languageUtils.currentLanguageContent.emptyHere
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.let {
            // The 8 passed to DimensionUtils.toPx becomes the spacing in pixels for this
            // activity's display.
            val itemDecoration = SpacingItemDecoration2(1, DimensionUtils.toPx(8, activity as Context), false)
            it.addItemDecoration(itemDecoration)
        }
        binding?.recyclerView?.setHasFixedSize(true)

        val mLayoutManager = LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.layoutManager = mLayoutManager
        adapter = WalletHistoryAdapter(languageUtils)
        binding?.recyclerView?.adapter = adapter

        // onLoadMore turns a page number into a first argument of page * 10 - 9, with 10 as the
        // second. Page 2 gives 11 and page 3 gives 21, and page 1 would give the 1 that
        // loadFirstPage uses.
        scrollListener = object : EndlessScrollListener(mLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                viewModel.loadNextPage(GetWalletIntent(page * 10 - 9, 10))
            }
        }

        // The listener is built on the same LinearLayoutManager that was attached to the
        // RecyclerView above.
        binding?.recyclerView?.addOnScrollListener(scrollListener as EndlessScrollListener)
    }
}
