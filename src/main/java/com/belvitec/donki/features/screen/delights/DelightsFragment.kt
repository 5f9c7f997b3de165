/*
 * Shows rewards in a paged two-column grid, with a toggle for redeemable-only items and a filter
 * icon that opens a filter dialog. The shared filterEvent and the button's selected state are read
 * every time a GetDelightsIntent is built. Start, toggle, filter apply and filter clear each reset
 * the endless-scroll listener and send a refresh for page index 1 with size 10. Scrolling sends
 * loads for later pages. render turns each view state into a toast, a replaced or appended list,
 * or the empty layout. The fragment lifecycle runs onViewCreated before onStart, so the adapter
 * and scroll listener exist when the first refresh is sent.
 */
package com.belvitec.donki.features.screen.delights

import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.delights.GetDelightsIntent
import com.belvitec.domain.model.event.DelightFilterClearEvent
import com.belvitec.domain.model.event.DelightFilterEvent
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.filter.delight.DelightFilterFragment
import com.belvitec.donki.mvi.MviFragment
import com.belvitec.donki.util.EndlessScrollListener
import com.belvitec.donki.util.SpacingItemDecoration2
import com.belvitec.donki.util.getErrorMessage
import com.belvitec.donki.util.toPx
import com.hwangjr.rxbus.annotation.Subscribe
import app.databinding.ToolbarPageBinding
import app.delight.DelightViewState
import kotlin.math.abs
import org.koin.android.ext.android.inject

class DelightsFragment : MviFragment<ToolbarPageBinding, DelightsViewModel, DelightViewState>() {

    companion object {
        /**
         * Only this factory sets shouldResetFilter, so the first onStart drops any filter. A
         * fragment built with the bare constructor keeps isDefaultView true and shouldResetFilter
         * false.
         */
        fun newInstance(isDefaultView: Boolean): DelightsFragment {
            val fragment = DelightsFragment()
            fragment.isDefaultView = isDefaultView
            fragment.shouldResetFilter = true
            return fragment
        }
    }

    /**
     * Set in setupRecyclerView; until then render's adapter calls do nothing because of the safe
     * calls.
     */
    private var adapter: RewardsAdapter? = null
    private var shouldResetFilter: Boolean = false
    /**
     * Kept as a field so every refresh path can reset its page counting before asking for page
     * index 1 again.
     */
    private var scrollListener: EndlessScrollListener? = null
    private val analytics by inject<AnalyticsTracker>()
    private val languageUtils by inject<LanguageUtils>()
    /**
     * True selects guest analytics mode and hides the group; the adapter also receives it with
     * each full reward list.
     */
    private var isDefaultView: Boolean = true
    /**
     * Replaced by the apply and clear handlers and by the first-start reset; every intent copies
     * its outlet, category, reward type and sort fields.
     */
    private var filterEvent = DelightFilterEvent()

    private fun bindListeners() {
        binding?.appBarLayout?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            appBarLayout.post {
                // The work is posted to run later, so the fragment may have detached by then and
                // views must not be touched.
                if (isDetached) return@post
                // Visible only while the app bar is fully collapsed
                if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0)
                    // For example, with a scroll range of 300, an offset of -300 gives 0 and shows
                    // the layout, while -120 gives 180 and hides it.
                    binding?.constraintLayout?.visibility = View.VISIBLE
                else binding?.constraintLayout?.visibility = View.GONE
            }
        }

        binding?.imageView2?.setOnClickListener {
            // The dialog receives the current filterEvent as it stands at the time of the click.
            DelightFilterFragment.newInstance(filterEvent).show(childFragmentManager, "Filter")
        }

        binding?.button?.setOnClickListener {
            // The selected state doubles as the redeemable-only flag, which onLoadMore and the
            // other refreshes read back.
            binding?.button?.isSelected = !binding?.button?.isSelected!!
            if (binding!!.button.isSelected) {
                // The reset comes before the refresh so that later scroll loads count pages again
                // from the first one.
                scrollListener?.reset()
                // Arguments are left, top, right and bottom drawable resources, where 0 means
                // none, so the marker appears on the right while the toggle is on.
                binding!!.button.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ellipse_destructive,
                    0
                )
                viewModel.sendRefresh(
                    GetDelightsIntent(
                        isShowRedeemable = true,
                        outletId = filterEvent.selectedOutletIdList,
                        categoryId = filterEvent.selectedCategoryIdList,
                        rewardType = filterEvent.selectedRewardTypeList,
                        orderBy = filterEvent.selectedSortType,
                        page_index = 1,
                        page_size = 10
                    )
                )
            } else {
                scrollListener?.reset()
                // Passing null for all four sides removes the marker when the toggle is turned
                // off.
                binding!!.button.setCompoundDrawables(null, null, null, null)
                viewModel.sendRefresh(
                    GetDelightsIntent(
                        isShowRedeemable = false,
                        outletId = filterEvent.selectedOutletIdList,
                        categoryId = filterEvent.selectedCategoryIdList,
                        rewardType = filterEvent.selectedRewardTypeList,
                        orderBy = filterEvent.selectedSortType,
                        page_index = 1,
                        page_size = 10
                    )
                )
            }
        }
    }

    /**
     * Runs on every start, so text follows whatever language is current at that moment; both
     * titles get the same coupons text.
     */
    private fun setTexts() {
        binding?.button?.text = languageUtils.currentLanguageContent.showRedeemableAction
        binding?.subtitleText?.text = languageUtils.currentLanguageContent.emptyHere
        binding?.textView1?.text = languageUtils.currentLanguageContent.couponsTitle
        binding?.textView2?.text = languageUtils.currentLanguageContent.couponsTitle
    }

    private fun setupRecyclerView() {

        // Picks the analytics mode and the group's visibility in one place from the flag set by
        // newInstance.
        if (isDefaultView) {
            analytics.setGuestMode()
            binding?.group?.visibility = View.GONE
        } else {
            analytics.setUserMode()
            binding?.group?.visibility = View.VISIBLE
        }

        binding?.recyclerView?.apply {
            // Two spans match the GridLayoutManager below; 12 is converted to pixels for the
            // current activity.
            addItemDecoration(
                SpacingItemDecoration2(
                    spanCount = 2,
                    spacing = toPx(12, activity as Context),
                    includeEdge = false
                )
            )
            this.isNestedScrollingEnabled = false
        }

        val gridLayoutManager = GridLayoutManager(activity as Context, 2)

        binding?.recyclerView?.layoutManager = gridLayoutManager
        adapter = RewardsAdapter(languageUtils = languageUtils)
        binding?.recyclerView?.adapter = adapter
        // This local shadows the field, and also() stores the same object in the field so
        // refreshes can reset it.
        val scrollListener =
            object : EndlessScrollListener(gridLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {

                    // page_index carries a 1-based item offset: page 1 gives 1, page 2 gives 11
                    // and page 3 gives 21, one step per 10-item page. Refreshes send 1, the same
                    // value page 1 would give.
                    viewModel.sendLoad(
                        GetDelightsIntent(
                            isShowRedeemable = binding?.button?.isSelected == true,
                            outletId = filterEvent.selectedOutletIdList,
                            categoryId = filterEvent.selectedCategoryIdList,
                            rewardType = filterEvent.selectedRewardTypeList,
                            orderBy = filterEvent.selectedSortType,
                            page_index = page * 10 - 9,
                            page_size = 10
                        )
                    )

                }
            }.also { this.scrollListener = it }
        binding?.recyclerView?.addOnScrollListener(scrollListener)

    }

    /**
     * Scoped to this fragment through ViewModelProvider(this).
     */
    override fun createViewModel(): DelightsViewModel {
        return ViewModelProvider(this).get(DelightsViewModel::class.java)
    }

    override fun createBinding(parent: ViewGroup?): ToolbarPageBinding {
        return ToolbarPageBinding.inflate(layoutInflater, parent, false)
    }

    override fun render(state: DelightViewState) {
        // The toast falls back to an empty string when getErrorMessage yields null.
        if (state.showError != null) {
            state.showError?.printStackTrace()
            context?.let {
                showToast(it.getErrorMessage(state.showError, languageUtils) ?: "")
            }
        }

        // A full reward list replaces the adapter contents and sets whether the toggle is enabled.
        // A non-null but empty list changes nothing here.
        if (state.showDelights != null) {
            if (!state.showDelights?.reward.isNullOrEmpty()) {
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.linearLayout?.visibility = View.GONE
                adapter?.setRewards(state.showDelights!!.reward, isDefaultView)
                binding?.button?.isEnabled = state.showDelights!!.isEnoughMiles
            }
        } else if (state.pageIndex == 1) {
            binding?.recyclerView?.visibility = View.GONE
            binding?.linearLayout?.visibility = View.VISIBLE
        }

        if (state.showUserDmile != null) {
            // The value is shown through toString.
            binding?.titleText?.text = state.showUserDmile.toString()
        }

        if (state.showMoreDelights.isNotEmpty()) {
            // Later pages are appended rather than replacing the list.
            adapter?.appendRewards(state.showMoreDelights)
        }

        if (state.noMoreData) {
            // When noMoreData is set, the adapter's showLoadingFooter is called.
            adapter?.showLoadingFooter()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding?.appBarLayout?.addOnOffsetChangedListener(null)
        super.onDestroyView()
    }

    /**
     * RxBus calls this when a DelightFilterEvent is posted.
     */
    @Subscribe
    fun onFilterApplyClick(filterEvent: DelightFilterEvent) {
        DelightFilterEvent()
        // The filter is stored before the view check, so onStart still uses it if the view is
        // gone.
        this.filterEvent = filterEvent
        // Without a view, the handler stops before changing the icon or refreshing. The next
        // onStart then picks the icon from the stored filter and reloads.
        binding?.imageView2 ?: return

        // Chinese, Taiwan and Macau share the cn icon, Thai has its own, and every other language
        // uses the en icon.
        if (languageUtils.currentLanguage == LanguageType.CHINESE) {
            binding?.imageView2?.setImageResource(R.drawable.delight_filter_has_applied_cn)
        } else if (languageUtils.currentLanguage == LanguageType.TAIWAN) {
            binding?.imageView2?.setImageResource(R.drawable.delight_filter_has_applied_cn)
        } else if (languageUtils.currentLanguage == LanguageType.THAILAND) {
            binding?.imageView2?.setImageResource(R.drawable.delight_has_applied_th)
        } else if (languageUtils.currentLanguage == LanguageType.MACAU) {
            binding?.imageView2?.setImageResource(R.drawable.delight_filter_has_applied_cn)
        } else {
            binding?.imageView2?.setImageResource(R.drawable.delight_filter_has_applied_en)
        }

        // Paging restarts, then page index 1 is requested with the new filter and the current
        // redeemable state.
        scrollListener?.reset()
        viewModel.sendRefresh(
            GetDelightsIntent(
                isShowRedeemable = binding?.button?.isSelected == true,
                outletId = filterEvent.selectedOutletIdList,
                categoryId = filterEvent.selectedCategoryIdList,
                rewardType = filterEvent.selectedRewardTypeList,
                orderBy = filterEvent.selectedSortType,
                page_index = 1,
                page_size = 10
            )
        )
    }

    /**
     * Unlike apply, this has no early return; the safe calls skip the icon when there is no view,
     * but the filter reset and refresh still run.
     */
    @Subscribe
    fun onFilterClearClick(clearEvent: DelightFilterClearEvent) {
        if (languageUtils.currentLanguage == LanguageType.CHINESE) {
            binding?.imageView2?.setImageResource(R.drawable.delight_filter_default_cn)
        } else if (languageUtils.currentLanguage == LanguageType.TAIWAN) {
            binding?.imageView2?.setImageResource(R.drawable.delight_filter_default_cn)
        } else if (languageUtils.currentLanguage == LanguageType.THAILAND) {
            binding?.imageView2?.setImageResource(R.drawable.delight_default_th)
        } else if (languageUtils.currentLanguage == LanguageType.MACAU) {
            binding?.imageView2?.setImageResource(R.drawable.delight_filter_default_cn)
        } else {
            binding?.imageView2?.setImageResource(R.drawable.delight_filter_default_en)
        }

        // This is the same default built on first start: sort type 1 and three empty lists.
        // onStart treats that value as "no filter".
        filterEvent = DelightFilterEvent(1, arrayListOf(), arrayListOf(), arrayListOf())
        scrollListener?.reset()
        viewModel.sendRefresh(
            GetDelightsIntent(
                isShowRedeemable = binding?.button?.isSelected == true,
                outletId = filterEvent.selectedOutletIdList,
                categoryId = filterEvent.selectedCategoryIdList,
                rewardType = filterEvent.selectedRewardTypeList,
                orderBy = filterEvent.selectedSortType,
                page_index = 1,
                page_size = 10
            )
        )

    }

    override fun onResume() {
        super.onResume()
        // The screen name is reported on every resume, not only on the first one.
        analytics.setCurrentScreen(requireActivity(), "delightsRewardsListing", null)
    }

    override fun onStart() {
        super.onStart()
        setTexts()
        // If the binding is null, the whole block is skipped, including the refresh.
        binding?.run {

            // Fragments built by newInstance have this flag set, and it is cleared after use. So
            // only the first start drops the stored filter back to the default and shows the plain icon.
            if (shouldResetFilter) {
                shouldResetFilter = false
                filterEvent =
                    DelightFilterEvent(1, arrayListOf(), arrayListOf(), arrayListOf())
                if (languageUtils.currentLanguage == LanguageType.CHINESE) {
                    imageView2.setImageResource(R.drawable.delight_filter_default_cn)
                } else if (languageUtils.currentLanguage == LanguageType.MACAU) {
                    imageView2.setImageResource(R.drawable.delight_filter_default_cn)
                } else if (languageUtils.currentLanguage == LanguageType.TAIWAN) {
                    imageView2.setImageResource(R.drawable.delight_filter_default_cn)
                } else if (languageUtils.currentLanguage == LanguageType.THAILAND) {
                    imageView2.setImageResource(R.drawable.delight_default_th)
                } else {
                    imageView2.setImageResource(R.drawable.delight_filter_default_en)
                }
            } else if (filterEvent.selectedSortType == 1 &&
                filterEvent.selectedCategoryIdList.isEmpty() &&
                filterEvent.selectedOutletIdList.isEmpty() &&
                filterEvent.selectedRewardTypeList.isEmpty()
            ) {
                // The stored filter equals the default, sort type 1 with no selections, so the
                // plain icon is shown.
                if (languageUtils.currentLanguage == LanguageType.CHINESE) {
                    imageView2.setImageResource(R.drawable.delight_filter_default_cn)
                } else if (languageUtils.currentLanguage == LanguageType.MACAU) {
                    imageView2.setImageResource(R.drawable.delight_filter_default_cn)
                } else if (languageUtils.currentLanguage == LanguageType.TAIWAN) {
                    imageView2.setImageResource(R.drawable.delight_filter_default_cn)
                } else if (languageUtils.currentLanguage == LanguageType.THAILAND) {
                    imageView2.setImageResource(R.drawable.delight_default_th)
                } else {
                    imageView2.setImageResource(R.drawable.delight_filter_default_en)
                }

            } else {

                // Any selection or any other sort type counts as an applied filter and gets the
                // applied icon.
                if (languageUtils.currentLanguage == LanguageType.CHINESE) {
                    imageView2.setImageResource(R.drawable.delight_filter_has_applied_cn)
                } else if (languageUtils.currentLanguage == LanguageType.MACAU) {
                    imageView2.setImageResource(R.drawable.delight_filter_has_applied_cn)
                } else if (languageUtils.currentLanguage == LanguageType.TAIWAN) {
                    imageView2.setImageResource(R.drawable.delight_filter_has_applied_cn)
                } else if (languageUtils.currentLanguage == LanguageType.THAILAND) {
                    imageView2.setImageResource(R.drawable.delight_has_applied_th)
                } else {
                    imageView2.setImageResource(R.drawable.delight_filter_has_applied_en)
                }
            }
            // Every start reloads from page index 1 with the current filter and toggle, so
            // returning to the screen rebuilds the list.
            scrollListener?.reset()
            viewModel.sendRefresh(
                GetDelightsIntent(
                    isShowRedeemable = button.isSelected,
                    outletId = filterEvent.selectedOutletIdList,
                    categoryId = filterEvent.selectedCategoryIdList,
                    rewardType = filterEvent.selectedRewardTypeList,
                    orderBy = filterEvent.selectedSortType,
                    page_index = 1,
                    page_size = 10
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler and scroll listener must exist before listeners and before onStart, which
        // resets the listener and refreshes.
        setupRecyclerView()
        bindListeners()
    }
}
