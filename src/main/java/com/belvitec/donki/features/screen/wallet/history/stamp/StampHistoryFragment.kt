/*
 * Lists stamp history with endless scrolling. onViewCreated builds the RecyclerView, adapter and
 * scroll listener. onStart resets them and asks StampHistoryViewModel for the first page, and the
 * listener asks for further pages as the user scrolls. Each MyStampsHistoryViewState reaches
 * render, which toggles the loading dialog, the empty group and the list, and passes first-page
 * rows, next-page rows and the end-of-data flag to StampHistoryAdapter.
 */
package com.belvitec.donki.features.screen.wallet.history.stamp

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
import com.belvitec.donki.util.EndlessScrollListener
import com.belvitec.donki.util.SpacingItemDecoration2
import com.belvitec.donki.util.dpToPx
import app.databinding.StampHistoryBinding
import dialog.ErrorDialog
import dialog.LoadingDialog
import logging.AppLogger
import org.koin.android.ext.android.inject
import app.wallet.state.MyStampsHistoryViewState

class StampHistoryFragment : MviFragment<StampHistoryBinding, StampHistoryViewModel, MyStampsHistoryViewState>() {

  private val loadingDialogLazy = inject<LoadingDialog>()
  private val analyticsLazy = inject<AnalyticsTracker>()
  private val errorDialogLazy = inject<ErrorDialog>()
  private val languageUtilsLazy = inject<LanguageUtils>()

  private val loadingDialog by loadingDialogLazy
  private val analytics by analyticsLazy
  private val errorDialog by errorDialogLazy
  private val languageUtils by languageUtilsLazy

  /**
   * setupRecyclerView replaces this instance, so the adapter bound to the list is the one created
   * there.
   */
  private var stampAdapter = StampHistoryAdapter(languageUtils)
  private var scrollListener: EndlessScrollListener? = null

  companion object {
    fun newInstance() = StampHistoryFragment()
  }

  override fun createViewModel(): StampHistoryViewModel = ViewModelProvider(this).get(StampHistoryViewModel::class.java)

  override fun createBinding(parent: ViewGroup?): StampHistoryBinding {
    return StampHistoryBinding.inflate(layoutInflater, parent, false)
  }

  private fun setupPlaceholder() {

  }

  private fun setupRecyclerView() {
    binding?.recyclerView?.addItemDecoration(SpacingItemDecoration2(1, dpToPx(22, activity as Context), false))
    val linearLayoutManager = LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)
    // A fresh adapter for each new view means a recreated view does not start with the previous
    // view's rows.
    stampAdapter = StampHistoryAdapter(languageUtils)

    binding?.recyclerView?.adapter = stampAdapter
    binding?.recyclerView?.layoutManager = linearLayoutManager
    scrollListener = object: EndlessScrollListener(linearLayoutManager) {
      override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        // EndlessScrollListener supplies the page number. The middle argument is page * 10 - 9, so
        // page 2 gives 11 and page 3 gives 21, following on from the 1 used for the first page in
        // onStart.
        viewModel.loadNextPage(GetStampIntent(1, (page * 10) - 9, 10))
      }
    }
    binding?.recyclerView?.addOnScrollListener(scrollListener!!)
  }

  override fun render(viewState: MyStampsHistoryViewState) {
    // Returns early while loading, so none of the state's other fields are applied until a state
    // without showLoading arrives.
    if (viewState.showLoading) {
      loadingDialog.show(activity as Context)
      return
    }

    loadingDialog.dismiss()

    // An error is only printed to the log and no dialog is shown for it.
    viewState.showError?.printStackTrace()

    // The empty view appears only when this state brings no first-page rows and the adapter holds
    // nothing, not even the placeholder. A state carrying only moreStamp or noMoreData leaves
    // visibility unchanged.
    if (viewState.showStamp.isEmpty() && stampAdapter.allItems.size == 0) {
      binding?.recyclerView?.visibility = View.GONE
      binding?.emptyGroup?.visibility = View.VISIBLE
    } else if (viewState.showStamp.isNotEmpty()) {
      AppLogger.log(viewState.showStamp.toString())
      binding?.emptyGroup?.visibility = View.GONE
      stampAdapter.setItems(viewState.showStamp)
      binding?.recyclerView?.visibility = View.VISIBLE
    }

    if (viewState.moreStamp.isNotEmpty()) {
      stampAdapter.appendItems(viewState.moreStamp)
    }

    if (viewState.noMoreData) {
      // Turns the adapter's trailing placeholder into the footer until onStart calls clearItems
      // again.
      stampAdapter.showFooter()
    }
  }

  override fun onResume() {
    super.onResume()
    analytics.setCurrentScreen(requireActivity(), "stampsDwalletHistory", null)
  }

  override fun onStart() {
    super.onStart()
    binding?.emptyText?.text = languageUtils.getCurrentLanguageContent().emptyHere
    // onStart runs after onViewCreated, so the listener and adapter already exist here. Resetting
    // the listener and clearing the list before the first request makes paging restart from page
    // one on every start.
    if (DeviceUtils.isNetworkAvailable(activity as Context)) {
      scrollListener?.reset()
      stampAdapter.clearItems()
      viewModel.loadFirstPage(GetStampIntent(1, 1, 10))
    } else {
      errorDialog.show(requireActivity(), languageUtils.getCurrentLanguageContent().errorOffline)
      // With no network, no request is made, the list keeps its current rows and the empty view is
      // hidden.
      binding?.emptyGroup?.visibility = View.GONE
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()
    setupPlaceholder()
  }
}
