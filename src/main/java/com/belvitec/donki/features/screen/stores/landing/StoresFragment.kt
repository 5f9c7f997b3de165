/*
 * Shows outlets for a chosen country with a country spinner, an empty state, a collapsing app bar
 * and endless scrolling. onStart asks the view model to refresh; renderState reacts to metadata by
 * filling countries and calling loadInitial, and to a countryId by rebuilding the spinner, whose
 * selection clears the list and requests the first ten stores. Scrolling near the end requests
 * more pages through loadNextPage, and renderState feeds first pages, extra pages and the end flag
 * into StoresAdapter. countryId is shared by the spinner and scroll listeners, both falling back
 * to "1" when it is unset.
 */
package com.belvitec.donki.features.screen.stores.landing

import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.auth.Country
import com.belvitec.domain.model.stores.GetStoresIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.mvi.MviFragment
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.EndlessScrollListener
import com.belvitec.donki.util.SpacingItemDecoration2
import com.google.android.material.appbar.AppBarLayout
import app.databinding.FragmentStoresBinding
import logging.AppLogger
import org.koin.android.ext.android.inject
import app.store.state.StoresViewState

class StoresFragment :
    MviFragment<FragmentStoresBinding, StoresViewModel, StoresViewState>() {

    private var spinnerAdapter: CountryAdapter? = null

    private val analytics: AnalyticsTracker by inject()

    private val languageUtils: LanguageUtils by inject()

    private var isFirstLoad = true

    private val countries = ArrayList<Country>()
    /**
     * Gates the empty-state view: set false after each onStart refresh and true again when a
     * country is picked, so the empty message only appears after a country selection.
     */
    private var showEmptyState = true

    private var scrollListener: EndlessScrollListener? = null
    private var adapter: StoresAdapter? = null

    private var countryId: String? = null

    companion object {
        fun newInstance(isFirstLoad: Boolean) = StoresFragment().apply {
            this.isFirstLoad = isFirstLoad
        }
    }

    override fun createViewModel(): StoresViewModel {
        return ViewModelProvider(this).get(StoresViewModel::class.java)
    }

    override fun createBinding(container: ViewGroup?): FragmentStoresBinding {
        return FragmentStoresBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        bindListeners()

    }

    private fun bindListeners() {
        binding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            onAppBarOffsetChanged(appBarLayout, i)
        })

        binding?.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, itemId: Long) {

                // Picking a country restarts paging: the list is cleared, the scroll listener's
                // page count is reset, and the first request (1, 10) is sent.
                countryId = countries[position].countryId.toString()
                adapter?.clearOutlets()
                scrollListener?.resetState()
                showEmptyState = true
                viewModel.loadStoresByCountry(
                    GetStoresIntent(
                        countryId ?: "1", 1, 10

                    )
                )

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        // With a total scroll range of 200, an offset of -200 becomes 200 and the collapsed
        // toolbar shows, while -150 becomes 150 and it stays hidden.
        val positiveOffset = Math.abs(offset)
        // Visibility is changed in a posted runnable, after the current offset callback returns.
        appBarLayout?.post {
            updateToolbarVisibility(positiveOffset, appBarLayout)
        }
    }

    private fun updateToolbarVisibility(positiveOffset: Int, appBarLayout: AppBarLayout) {
        if (!isDetached) {
            // Show the collapsed toolbar only when the app bar is fully scrolled away
            if (positiveOffset - appBarLayout.totalScrollRange == 0) {
                binding?.toolbarView?.visibility = View.VISIBLE
            } else {
                binding?.toolbarView?.visibility = View.GONE
            }
        }
    }

    override fun renderState(viewState: StoresViewState) {
        // Nothing is rendered while loading, so the list, spinner and empty state keep their
        // previous look.
        if (!viewState.showLoading) {

            viewState.showError?.printStackTrace()



            // countries is filled before loadInitial asks for the current country, which later
            // comes back as countryId and rebuilds the spinner from this list.
            if (viewState.metaData != null) {
                countries.clear()
                viewState.metaData?.country?.let { countries.addAll(it) }
                viewModel.loadInitial()
            }

            if (viewState.countryId != null) {
                countryId = viewState.countryId
                populateCountrySpinner()
            }

            val adapter = this.adapter

            // The empty view needs all three: no stores in the state, an adapter with no rows at
            // all (not even a footer, so only after clearOutlets), and showEmptyState set by a
            // country pick.
            if (viewState.showStores.isEmpty() && adapter != null && adapter.outlets.isEmpty() && showEmptyState) {
                binding?.recyclerView?.visibility = View.GONE
                binding?.emptyGroup?.visibility = View.VISIBLE
            } else if (viewState.showStores.isNotEmpty()) {
                AppLogger.d(viewState.showStores.toString())
                binding?.emptyGroup?.visibility = View.GONE
                // A non-empty showStores replaces the whole list and adds a fresh footer,
                // resetting the end flag.
                adapter?.replaceOutlets(viewState.showStores)
                binding?.recyclerView?.visibility = View.VISIBLE
            }

            // Extra pages and the end flag are applied after the first page, so a state carrying
            // both still ends with the footer showing the end card.
            if (viewState.moreStores.isNotEmpty()) {
                adapter?.appendOutlets(viewState.moreStores)
            }

            if (viewState.noMoreData) {
                adapter?.markEndReached()

            }


        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        updateTitles()

        // Each start reloads metadata, which leads on to countries, spinner and stores; clearing
        // showEmptyState keeps the empty view hidden until a country is selected again.
        viewModel.refresh()
        showEmptyState = false


    }

    override fun onResume() {
        super.onResume()
        analytics.setCurrentScreen(requireActivity(), "storesListing", null)

    }

    override fun onDestroyView() {
        binding?.appBar?.addOnOffsetChangedListener(null)
        super.onDestroyView()
    }


    private fun updateTitles() {
        this.binding?.titleText?.text = languageUtils.currentLanguageContent.storesTitle
        this.binding?.toolbarTitle?.text = languageUtils.currentLanguageContent.storesTitle
        this.binding?.emptyText?.text = languageUtils.currentLanguageContent.emptyHere
    }


    private fun setupRecyclerView() {

        binding?.recyclerView?.apply {
            addItemDecoration(
                SpacingItemDecoration2(
                    1, DimensionUtils.dpToPx(8, activity as Context), false
                )
            )
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }

        val linearManager = LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.layoutManager = linearManager
        adapter = StoresAdapter()
        binding?.recyclerView?.adapter = adapter
        val listener = object : EndlessScrollListener(linearManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                viewModel.loadNextPage(
                    GetStoresIntent(
                        countryId ?: "1", ((page * 10) - 9), 10
                    )
                )
            }
        }
        scrollListener = listener
        binding?.recyclerView?.addOnScrollListener(listener)

    }


    private fun populateCountrySpinner() {
        val context = activity as Context
        // The spinner adapter gets its own copy, so a later countries.clear() in renderState does
        // not change the items it shows.
        val countriesClone = ArrayList(countries)
        spinnerAdapter = CountryAdapter(
            context,
            R.layout.item_country,
            countriesClone,
            languageUtils = languageUtils
        )
        binding?.spinner?.adapter = spinnerAdapter
        // Selecting the entry whose id matches countryId lets the item-selected listener from
        // bindListeners load that country's stores.
        for (item in countries) {
            if (item.countryId.toString() == countryId) {
                binding?.spinner?.setSelection(countries.indexOf(item))
            }
        }
    }

}
