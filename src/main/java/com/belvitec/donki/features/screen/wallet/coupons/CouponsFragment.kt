/*
 * Shows the user's wallet rewards as a paged, filterable RecyclerView list whose data comes from
 * WalletViewModel through the MviFragment render loop. onViewCreated builds the list and its click
 * handlers. Then each onStart checks connectivity, sets the filter icon, clears the adapter and
 * asks for the first 10 items. The scroll listener asks for later pages of 10 as the user scrolls.
 * Filter apply and clear events arrive through the @Subscribe handlers, replace the shared
 * filterEvent, restart paging and reload from item 1. render turns each view state into loading,
 * empty, replaced, appended or footer updates on the adapter.
 */
package com.belvitec.donki.features.screen.wallet.coupons

import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.event.DelightFilterClearEvent
import com.belvitec.domain.model.event.DelightFilterEvent
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.wallet.GetWalletRewardListIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.filter.delight.DelightFilterFragment
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.wallet.WalletAdapter
import com.belvitec.donki.features.screen.wallet.WalletViewModel
import com.belvitec.donki.mvi.MviFragment
import com.belvitec.donki.util.DeviceUtils
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.EndlessScrollListener
import com.belvitec.donki.util.SpacingItemDecoration2
import com.hwangjr.rxbus.annotation.Subscribe
import app.databinding.FragmentCouponsBinding
import dialog.ErrorDialog
import dialog.LoadingDialog
import logging.AppLogger
import org.koin.android.ext.android.get
import app.wallet.state.WalletViewState

class CouponsFragment :
    MviFragment<FragmentCouponsBinding, WalletViewModel, WalletViewState>() {
    /**
     * Each helper below is resolved from Koin by get() on first access, not at construction.
     */
    private val loadingDialog: LoadingDialog by lazy { get() }
    private val analytics: AnalyticsTracker by lazy { get() }
    private val errorDialog: ErrorDialog by lazy { get() }
    private val languageUtils: LanguageUtils by lazy { get() }
    /**
     * The field initializer calls the languageUtils getter, so its lazy is first resolved while
     * the fragment is constructed; setupRecycler replaces this adapter, and render and the event
     * handlers use whichever instance the field holds.
     */
    private var adapter = WalletAdapter(languageUtils)
    private var filterEvent = DelightFilterEvent()
    /**
     * Stays null until setupRecycler runs, so the reset() calls do nothing before then.
     */
    private var scrollListener: EndlessScrollListener? = null

    companion object FACTORY {
        fun newInstance(): CouponsFragment {
            return CouponsFragment()
        }
    }

    override fun createViewModel(): WalletViewModel {
        return ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    override fun createBinding(parent: ViewGroup?): FragmentCouponsBinding {
        return FragmentCouponsBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * While loading, only the dialog is shown and the rest of the state is ignored; it is
     * dismissed on the next state that is not loading.
     */
    override fun render(viewState: WalletViewState) {
        if (viewState.showLoading) {
            loadingDialog.show(activity as Context)
            return
        }
        loadingDialog.dismiss()
        // An error is only printed; nothing is shown to the user here.
        viewState.showError?.printStackTrace()

        // The empty group appears only when the new state has no wallets and the adapter is empty
        // too; an empty state that arrives while the adapter still holds items leaves the list as
        // it is.
        if (viewState.showWallet.isEmpty() && adapter.getWallets().size == 0) {
            binding?.couponsList?.visibility = View.GONE
            binding?.emptyGroup?.visibility = View.VISIBLE
        } else if (viewState.showWallet.isNotEmpty()) {
            AppLogger.log(viewState.showWallet.toString())
            binding?.emptyGroup?.visibility = View.GONE
            // setWallets replaces the list, while moreWallet below is appended. A state carrying
            // both is applied as set first, then append.
            adapter.setWallets(
                viewState.showWallet
            )
            binding?.couponsList?.visibility = View.VISIBLE
        }
        if (viewState.moreWallet.isNotEmpty()) {
            adapter.appendWallets(viewState.moreWallet)
        }
        // The footer item marks the end of the list once the view model reports no more data.
        if (viewState.noMoreData) {
            adapter.showFooterItem()
        }
    }

    private fun bindClickListeners() {
        binding?.exploreCouponsAction?.setOnClickListener { openHome() }
        binding?.filterIcon?.setOnClickListener { openFilterDialog() }
    }

    private fun openHome() {
        MainActivity.start(activity as Context, false, 1)
    }

    private fun openFilterDialog() {
        // The current filterEvent is handed to the dialog, which is shown in childFragmentManager
        // under the tag "Filter".
        DelightFilterFragment.newInstance(filterEvent).show(childFragmentManager, "Filter")
    }

    private fun setLabels() {
        binding?.emptyHere?.text = languageUtils.currentLanguageContent.emptyHere
        binding?.exploreCouponsAction?.text =
            languageUtils.currentLanguageContent.exploreCouponsAction
        binding?.errorCheckOut?.text = languageUtils.currentLanguageContent.errorCheckOut

    }


    private fun setupRecycler() {
        // Spacing of 8 dp, converted to pixels for this device.
        binding?.couponsList?.addItemDecoration(
            SpacingItemDecoration2(
                1,
                DimensionUtils.dpToPx(8, activity as Context),
                false
            )
        )
        binding?.couponsList?.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)
        binding?.couponsList?.layoutManager = layoutManager
        // The adapter is rebuilt each time the view is created, so an old view's adapter is never
        // reused.
        adapter = WalletAdapter(languageUtils)
        binding?.couponsList?.adapter = adapter
        scrollListener = object :
            EndlessScrollListener(layoutManager) {
            // Unlike the first-page reloads, which call requestRewards, later pages go through
            // requestRewardDetail. Both use the current filterEvent.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // The start index works out to 11 for page 2, 21 for page 3 and 1 for page 1.
                viewModel.requestRewardDetail(
                    GetWalletRewardListIntent(
                        false,
                        filterEvent.selectedOutletIdList,
                        filterEvent.selectedCategoryIdList,
                        filterEvent.selectedRewardTypeList,
                        filterEvent.selectedSortType,
                        // first item index of the requested page, 10 items per page
                        (page * 10) - 9,
                        10
                    )
                )
            }
        }.also {
            binding?.couponsList?.addOnScrollListener(it)
        }
    }

    /**
     * Receives the filter chosen in the dialog.
     */
    @Subscribe
    fun onFilterApplyClick(delightFilterEvent: DelightFilterEvent) {
        filterEvent = DelightFilterEvent()
        filterEvent = delightFilterEvent
        // If the view is not bound, the new filter is only stored; the next onStart sets the icon
        // and reloads with it.
        if (binding?.filterIcon == null) {
            return
        }
        // CHINESE, TAIWAN and MACAU share the _sc icon, THAILAND uses _th and every other language
        // uses _en.
        if (languageUtils.currentLanguage == LanguageType.CHINESE) {
            binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_active_sc)
        } else if (languageUtils.currentLanguage == LanguageType.TAIWAN) {
            binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_active_sc)
        } else if (languageUtils.currentLanguage == LanguageType.THAILAND) {
            binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_active_th)
        } else if (languageUtils.currentLanguage == LanguageType.MACAU) {
            binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_active_sc)
        } else {
            binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_active_en)
        }
        // Paging is reset and the adapter cleared before the request for items 1 to 10. This makes
        // the filtered results start a fresh list rather than follow the old pages.
        scrollListener?.reset()
        adapter.clearItems()
        viewModel.requestRewards(
            GetWalletRewardListIntent(
                false,
                delightFilterEvent.selectedOutletIdList,
                delightFilterEvent.selectedCategoryIdList,
                delightFilterEvent.selectedRewardTypeList,
                delightFilterEvent.selectedSortType,
                1,
                10
            )
        )
    }

    /**
     * Receives the clear action from the filter dialog. It shows the non-active icon for the
     * current language, using the same grouping as the apply handler.
     */
    @Subscribe
    fun onFilterClearClick(delightFilterClearEvent: DelightFilterClearEvent) {
        if (languageUtils.currentLanguage == LanguageType.CHINESE) {
            binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_non_active_sc)
        } else if (languageUtils.currentLanguage == LanguageType.TAIWAN) {
            binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_non_active_sc)
        } else if (languageUtils.currentLanguage == LanguageType.THAILAND) {
            binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_non_active_th)
        } else if (languageUtils.currentLanguage == LanguageType.MACAU) {
            binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_non_active_sc)
        } else {
            binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_non_active_en)
        }
        // The shared filter is replaced with 1 and three empty lists, so later page loads and
        // onStart use the cleared values.
        filterEvent = DelightFilterEvent(
            1,
            ArrayList(),
            ArrayList(),
            ArrayList()
        )
        // Same restart as for an applied filter: reset paging, clear the adapter, then request
        // items 1 to 10.
        scrollListener?.reset()
        adapter.clearItems()
        viewModel.requestRewards(
            GetWalletRewardListIntent(
                false,
                filterEvent.selectedOutletIdList,
                filterEvent.selectedCategoryIdList,
                filterEvent.selectedRewardTypeList,
                filterEvent.selectedSortType,
                1,
                10
            )
        )

    }

    override fun onResume() {
        super.onResume()
        // The screen name is reported on every resume, including a return from another screen.
        analytics.setCurrentScreen(requireActivity(), "couponsDwallet", null)
    }

    /**
     * Runs on every start, so coming back to this fragment always reloads from the first item with
     * the stored filter.
     */
    override fun onStart() {
        super.onStart()
        setLabels()
        if (DeviceUtils.isNetworkAvailable(activity as Context)) {
            // A sort type of 1 with all three selection lists empty counts as unfiltered and gets
            // the non-active icon; any other combination gets the active icon.
            if (filterEvent.selectedSortType == 1 &&
                filterEvent.selectedCategoryIdList.isEmpty() &&
                filterEvent.selectedOutletIdList.isEmpty() &&
                filterEvent.selectedRewardTypeList.isEmpty()
            ) {
                if (languageUtils.currentLanguage == LanguageType.CHINESE) {
                    binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_non_active_sc)
                } else if (languageUtils.currentLanguage == LanguageType.MACAU) {
                    binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_non_active_sc)
                } else if (languageUtils.currentLanguage == LanguageType.TAIWAN) {
                    binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_non_active_sc)
                } else if (languageUtils.currentLanguage == LanguageType.THAILAND) {
                    binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_non_active_th)
                } else {
                    binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_non_active_en)
                }
            } else {
                if (languageUtils.currentLanguage == LanguageType.CHINESE) {
                    binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_active_sc)
                } else if (languageUtils.currentLanguage == LanguageType.MACAU) {
                    binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_active_sc)
                } else if (languageUtils.currentLanguage == LanguageType.TAIWAN) {
                    binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_active_sc)
                } else if (languageUtils.currentLanguage == LanguageType.THAILAND) {
                    binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_active_th)
                } else {
                    binding?.filterIcon?.setImageResource(R.drawable.ic_delight_filter_active_en)
                }
            }
            // The scroll listener and adapter already exist here, because onViewCreated runs
            // setupRecycler before onStart.
            scrollListener?.reset()
            adapter.clearItems()
            viewModel.requestRewards(
                GetWalletRewardListIntent(
                    false,
                    filterEvent.selectedOutletIdList,
                    filterEvent.selectedCategoryIdList,
                    filterEvent.selectedRewardTypeList,
                    filterEvent.selectedSortType,
                    1,
                    10
                )
            )
        } else {
            // When offline, no request is made; an error dialog is shown instead, and the empty
            // group is hidden, leaving whatever the adapter already holds.
            errorDialog.show(
                requireActivity(),
                languageUtils.currentLanguageContent.errorOffline
            )
            binding?.emptyGroup?.visibility = View.GONE
        }
    }

    /**
     * The list and its click handlers are built here, before the first onStart uses them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        bindClickListeners()
    }

}
