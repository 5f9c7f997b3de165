/*
 * Shows promotions in a two-column grid and keeps it in step with a filter. Page 1 (start 1, size
 * 10) is loaded through the view model on every start and after each filter apply or clear event,
 * and the scroll listener is reset before each of these loads. Later pages are requested through
 * refresh as the user scrolls. render turns each view state into loading, error, empty or list
 * output on the shared PromotionAdapter. The single filterEvent field feeds every request and the
 * filter dialog, and it also decides whether the filter icon is drawn plain or highlighted in the
 * current language's variant.
 */
package com.belvitec.donki.features.screen.discover.promotion

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.databinding.DiscoverPromotionBinding
import app.presentation.state.PromotionsViewState
import com.belvitec.domain.model.discover.GetPromotionsIntent
import com.belvitec.domain.model.event.DiscoverFilterClearEvent
import com.belvitec.domain.model.event.DiscoverFilterEvent
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.filter.discover.DiscoverFilterFragment
import com.belvitec.donki.mvi.MviFragment
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.EndlessScrollListener
import com.belvitec.donki.util.ErrorMessages
import com.belvitec.donki.util.SpacingItemDecoration2
import com.hwangjr.rxbus.annotation.Subscribe
import dialog.LoadingDialog
import org.koin.android.ext.android.inject

class PromotionFragment : MviFragment<DiscoverPromotionBinding, PromotionListViewModel, PromotionsViewState>() {

  /**
   * Created in bindRecyclerView and null until the view exists, which is why every reset goes
   * through a safe call.
   */
  private var scrollListener: EndlessScrollListener? = null
  private val loadingDialog: LoadingDialog by inject()
  private val analytics: AnalyticsTracker by inject()
  private val languageUtils: LanguageUtils by inject()
  private val adapter = PromotionAdapter()
  private var filterEvent = DiscoverFilterEvent()
  /**
   * newInstance sets this from isFromUserHome; a fragment built without newInstance keeps true,
   * and bindRecyclerView then selects guest analytics mode.
   */
  private var analyticsFlag = true
  /**
   * Set only in newInstance and never cleared here, so while it is true every onStart drops
   * filterEvent and loads with the default filter.
   */
  private var filterReset = false

  override fun createViewModel(): PromotionListViewModel {
    return ViewModelProvider(this).get(PromotionListViewModel::class.java)
  }

  override fun createBinding(container: ViewGroup?): DiscoverPromotionBinding {
    return DiscoverPromotionBinding.inflate(layoutInflater, container, false)
  }

  /**
   * While loading, only the dialog changes. Otherwise the dialog is dismissed, any error is shown,
   * and then the empty or list output is chosen from the state flags and the current adapter size.
   */
  override fun render(viewState: PromotionsViewState) {
    if (viewState.showLoading) {
      context?.run {
        loadingDialog.show(this)
      }
    } else {
      loadingDialog.dismiss()
      if (viewState.showError != null) {
        viewState.showError?.printStackTrace()
        context?.run {
          val errorMessage = ErrorMessages.getErrorMessage(this, viewState.showError, languageUtils)
          showWarning(errorMessage ?: "")
        }
      }

      if (viewState.noDataInPromotions) {
        binding?.emptyGroup?.visibility = View.VISIBLE
        binding?.promotionList?.visibility = View.GONE
      } else {
        // adapter.promotions counts the sentinel row, so this empty state is reached only before
        // any page has been set into the adapter.
        if (viewState.showPromotions.isEmpty() && adapter.promotions.size == 0) {
          binding?.promotionList?.visibility = View.GONE
          binding?.emptyGroup?.visibility = View.VISIBLE
          binding?.filterIcon?.visibility = View.GONE // Disable Filter Button
        } else if (viewState.showPromotions.isNotEmpty()) {
          binding?.emptyGroup?.visibility = View.GONE
          binding?.filterIcon?.visibility = View.VISIBLE // Enable Filter Button
          // This clears footerVisible, so showFooter has to follow the call, as it does here.
          adapter.setPromotions(viewState.showPromotions)
          // The page's own promotions, without the sentinel row, tell whether it is the last.
          if (viewState.showPromotions.size < 10) { // End of the list
            // A first page of 7 gives 8 rows, and the sentinel becomes loadingType, drawn by
            // DiscoverCardViewHolder. A full page of 10 gives 11 rows and leaves the sentinel as
            // footerType until noMoreData arrives.
            adapter.showFooter()
          }
          binding?.promotionList?.visibility = View.VISIBLE
        } else if (viewState.noDataInPromotions && adapter.promotions.size != 0) {
          binding?.promotionList?.visibility = View.GONE
          binding?.emptyGroup?.visibility = View.VISIBLE
          binding?.filterIcon?.visibility = View.VISIBLE // Enable Filter Button
        }

        // Runs after the first-page branch in the same render, so a state that carries both lists
        // adds the extra page after the replaced rows.
        if (viewState.morePromotions.isNotEmpty()) {
          adapter.refreshPromotions(viewState.morePromotions)
        }

        if (viewState.noMoreData) { // End of the list
          adapter.showFooter()
        }
      }
    }
  }

  @Subscribe
  fun onFilterApplyClick(discoverFilterEvent: DiscoverFilterEvent) {
    filterEvent = discoverFilterEvent
    if (binding?.filterIcon == null) {
      return
    }
    // Chinese, Taiwan and Macau share the _tc drawable and Thailand uses _th; any other language
    // falls back to the plain highlighted icon.
    if (languageUtils.getCurrentLanguage() == LanguageType.CHINESE) {
      binding?.filterIcon?.setImageResource(R.drawable.ic_filter_highlighted_tc)
    } else
      if (languageUtils.getCurrentLanguage() == LanguageType.TAIWAN) {
        binding?.filterIcon?.setImageResource(R.drawable.ic_filter_highlighted_tc)
      } else
        if (languageUtils.getCurrentLanguage() == LanguageType.THAILAND) {
          binding?.filterIcon?.setImageResource(R.drawable.ic_filter_highlighted_th)
        } else if (languageUtils.getCurrentLanguage() == LanguageType.MACAU) {
          binding?.filterIcon?.setImageResource(R.drawable.ic_filter_highlighted_tc)
        } else {
          binding?.filterIcon?.setImageResource(R.drawable.ic_filter_highlighted)
        }
    // As in onFilterClearClick and onStart, the listener reset comes right before the page-1
    // request (start 1, size 10) built from the new filter.
    scrollListener?.reset()
    viewModel.loadPromotions(
      GetPromotionsIntent(
          discoverFilterEvent.selectedOutletIdList,
          discoverFilterEvent.selectedCategoryIdList,
          discoverFilterEvent.selectedPromotionTypeList,
          discoverFilterEvent.selectedSortType,
          1,
          10
      )
    )
  }

  @Subscribe
  fun onFilterClearClick(discoverFilterClearEvent: DiscoverFilterClearEvent) {

    if (languageUtils.getCurrentLanguage() == LanguageType.CHINESE) {
      binding?.filterIcon?.setImageResource(R.drawable.ic_filter_tc)
    } else
      if (languageUtils.getCurrentLanguage() == LanguageType.TAIWAN) {
        binding?.filterIcon?.setImageResource(R.drawable.ic_filter_tc)
      } else
        if (languageUtils.getCurrentLanguage() == LanguageType.THAILAND) {
          binding?.filterIcon?.setImageResource(R.drawable.ic_filter_th)
        } else if (languageUtils.getCurrentLanguage() == LanguageType.MACAU) {
          binding?.filterIcon?.setImageResource(R.drawable.ic_filter_tc)
        } else {
          binding?.filterIcon?.setImageResource(R.drawable.ic_filter)
        }

    // Same default that onStart builds on reset. onStart treats sort type 1 with three empty lists
    // as unfiltered and draws the plain icon for it.
    filterEvent = DiscoverFilterEvent(1, arrayListOf(), arrayListOf(), arrayListOf())
    scrollListener?.reset()
    viewModel
        .loadPromotions(
            GetPromotionsIntent(
                filterEvent.selectedOutletIdList,
                filterEvent.selectedCategoryIdList,
                filterEvent.selectedPromotionTypeList,
                filterEvent.selectedSortType,
                1,
                10
            )
        )
  }

  override fun onResume() {
    super.onResume()
    activity?.let {
      analytics.setCurrentScreen(it, "promotionsListing", PromotionFragment::class.java.simpleName)
    }
  }

  /**
   * Runs on every start, so coming back to the fragment always fetches page 1 again with the
   * current filterEvent, and bindEmptyText picks up the current language's text.
   */
  override fun onStart() {
    super.onStart()
    bindEmptyText()
    if (filterReset) {
      filterEvent = DiscoverFilterEvent(1, arrayListOf(), arrayListOf(), arrayListOf())

      if (languageUtils.getCurrentLanguage() == LanguageType.CHINESE) {
        binding?.filterIcon?.setImageResource(R.drawable.ic_filter_tc)
      } else
        if (languageUtils.getCurrentLanguage() == LanguageType.TAIWAN || languageUtils.getCurrentLanguage() == LanguageType.MACAU) {
          binding?.filterIcon?.setImageResource(R.drawable.ic_filter_tc)
        } else
          if (languageUtils.getCurrentLanguage() == LanguageType.THAILAND) {
            binding?.filterIcon?.setImageResource(R.drawable.ic_filter_th)
          } else {
            binding?.filterIcon?.setImageResource(R.drawable.ic_filter)
          }
    } else
      if (filterEvent.selectedSortType == 1 && filterEvent.selectedCategoryIdList.isEmpty() && filterEvent.selectedOutletIdList.isEmpty() && filterEvent.selectedPromotionTypeList.isEmpty()) {

        if (languageUtils.getCurrentLanguage() == LanguageType.CHINESE) {
          binding?.filterIcon?.setImageResource(R.drawable.ic_filter_tc)
        } else
          if (languageUtils.getCurrentLanguage() == LanguageType.TAIWAN || languageUtils.getCurrentLanguage() == LanguageType.MACAU) {
            binding?.filterIcon?.setImageResource(R.drawable.ic_filter_tc)
          } else
            if (languageUtils.getCurrentLanguage() == LanguageType.THAILAND) {
              binding?.filterIcon?.setImageResource(R.drawable.ic_filter_th)
            } else {
              binding?.filterIcon?.setImageResource(R.drawable.ic_filter)
            }
      } else {
        if (languageUtils.getCurrentLanguage() == LanguageType.CHINESE) {
          binding?.filterIcon?.setImageResource(R.drawable.ic_filter_highlighted_tc)
        } else
          if (languageUtils.getCurrentLanguage() == LanguageType.TAIWAN || languageUtils.getCurrentLanguage() == LanguageType.MACAU) {
            binding?.filterIcon?.setImageResource(R.drawable.ic_filter_highlighted_tc)
          } else
            if (languageUtils.getCurrentLanguage() == LanguageType.THAILAND) {
              binding?.filterIcon?.setImageResource(R.drawable.ic_filter_highlighted_th)
            } else {
              binding?.filterIcon?.setImageResource(R.drawable.ic_filter_highlighted)
            }
      }
    scrollListener?.reset()
    viewModel
        .loadPromotions(
            GetPromotionsIntent(
                filterEvent.selectedOutletIdList,
                filterEvent.selectedCategoryIdList,
                filterEvent.selectedPromotionTypeList,
                filterEvent.selectedSortType,
                1,
                10
            )
        )
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Runs before onStart in the fragment lifecycle, so scrollListener exists by the time onStart
    // resets it and loads page 1.
    bindRecyclerView()
    bindFilterClick()
  }

  private fun bindFilterClick() {
    binding?.filterIcon?.setOnClickListener { view ->
      openFilterDialog(view)
    }
  }

  private fun openFilterDialog(view: View) {
    // Hands over the current filterEvent so the dialog opens with the active selection.
    val dialog = DiscoverFilterFragment.newInstance(filterEvent)
    dialog.show(childFragmentManager, "DiscoverFilter")
  }

  private fun bindEmptyText() {
    binding?.emptyText?.text = languageUtils.getCurrentLanguageContent().emptyHere
  }

  private fun bindRecyclerView() {
    // true selects guest mode and false user mode; the value comes from newInstance's
    // isFromUserHome.
    if (analyticsFlag)
      analytics.setGuestMode()
    else
      analytics.setUserMode()

    // The span count of 2 matches the two columns of the GridLayoutManager set below.
    binding?.promotionList?.addItemDecoration(
        SpacingItemDecoration2(
            2,
            DimensionUtils.dpToPx(12, activity as Context), false
        )
    )
    binding?.promotionList?.setHasFixedSize(true)
    val layoutManager = GridLayoutManager(activity as Context, 2)
    binding?.promotionList?.layoutManager = layoutManager
    binding?.promotionList?.adapter = adapter

    scrollListener = object : EndlessScrollListener(layoutManager) {
      override fun onLoadMore(
        page: Int,
        totalItemsCount: Int,
        view: RecyclerView
      ) {
        // Pages hold 10 items; the start index is 1-based
        viewModel.refresh(
            GetPromotionsIntent(
                filterEvent.selectedOutletIdList,
                filterEvent.selectedCategoryIdList,
                filterEvent.selectedPromotionTypeList,
                filterEvent.selectedSortType,
                (page * 10) - 9,
                10
            )
        )
      }
    }
    binding?.promotionList?.addOnScrollListener(scrollListener as EndlessScrollListener)
  }

  companion object {
    /**
     * Sets filterReset to true, so a fragment built here resets its filter on each start, and
     * analyticsFlag takes isFromUserHome.
     */
    fun newInstance(isFromUserHome: Boolean): PromotionFragment {
      val promotionFragment = PromotionFragment()
      promotionFragment.analyticsFlag = isFromUserHome
      promotionFragment.filterReset = true
      return promotionFragment
    }
  }
}
