/*
 * Shows the recipes list screen: onViewCreated wires the RecyclerView, the adapter and an
 * endless-scroll listener, onStart asks the view model for the first page, and scrolling asks for
 * more pages. Each state the view model emits reaches render, which toggles the loading dialog,
 * the empty group and the list. render also passes first-page, more-page and end-of-data results
 * to RecipeListAdapter. The adapter is a field, so its items outlive a destroyed view and stay
 * shown across a stop and start until the new first page arrives.
 */
package com.belvitec.donki.features.screen.discover.recipes

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.databinding.FragmentRecipesBinding
import app.presentation.state.RecipesViewState
import com.belvitec.domain.model.discover.GetRecipesIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.discover.happenings.HappeningsActivity
import com.belvitec.donki.mvi.MviFragment
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.EndlessScrollListener
import com.belvitec.donki.util.SpacingItemDecoration2
import dialog.LoadingDialog
import logging.AppLogger
import org.koin.android.ext.android.inject

class RecipesFragment : MviFragment<FragmentRecipesBinding, RecipesViewModel, RecipesViewState>() {
	
	override fun createViewModel(): RecipesViewModel {
		return ViewModelProvider(this).get(RecipesViewModel::class.java)
	}
	
	override fun createBinding(container: ViewGroup?): FragmentRecipesBinding {
		return FragmentRecipesBinding.inflate(layoutInflater, container, false)
	}
	
	private val loader: LoadingDialog by inject()
	private val analytics: AnalyticsTracker by inject()
	private val languageUtils: LanguageUtils by inject()

	private val adapter = RecipeListAdapter()
	
	override fun render(viewState: RecipesViewState) {
		if(viewState.showLoading) {
			// The dialog needs a context, so a loading state that arrives while the fragment is
			// detached shows nothing.
			if (context != null) {
				loader.show(requireContext())
			}
		} else {
			loader.hide()
			viewState.showError?.printStackTrace()

			when {
				// After any setRecipes the adapter holds at least the title and trailing rows, so
				// the empty group appears only when nothing has been shown yet. An empty first
				// page after that matches neither branch and leaves the old list up.
				viewState.showRecipes.isEmpty() && adapter.items.size == 0 -> {
					binding?.recyclerView?.visibility = View.GONE
					binding?.emptyGroup?.visibility = View.VISIBLE
				}
				viewState.showRecipes.isNotEmpty() -> {
					AppLogger.log(viewState.showRecipes.toString())
					binding?.emptyGroup?.visibility = View.GONE
					adapter.setRecipes(viewState.showRecipes)
					binding?.recyclerView?.visibility = View.VISIBLE
				}
			}

			if (viewState.moreRecipe.isNotEmpty()) {
				adapter.appendRecipes(viewState.moreRecipe)
			}

			// showLoadingFooter turns the trailing row into the footer card until the next
			// setRecipes.
			if (viewState.noMoreData) {
				adapter.showLoadingFooter()
			}
		}
	}
	
	private var scrollListener: EndlessScrollListener? = null
	
	override fun onResume() {
		super.onResume()
		activity?.let {
			analytics.setCurrentScreen(it, "recipesListing", HappeningsActivity::class.java.simpleName)
		}
	}
	
	override fun onStart() {
		super.onStart()
		scrollListener?.reset()
		showEmptyMessage()
		// Each start reloads from the first page, and the adapter's rows are replaced when that
		// result reaches render.
		viewModel.requestPage(GetRecipesIntent(1, 1,10))
	}
	
	private var loggedIn = true
	
	companion object {
		fun newInstance(loggedIn: Boolean): RecipesFragment {
			val fragment = RecipesFragment()
			fragment.setLoggedIn(loggedIn)
			return fragment
		}
	}
	
	private fun setLoggedIn(loggedIn: Boolean) {
		this.loggedIn = loggedIn
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupRecycler()
		setupListeners()
	}
	
	private fun setupListeners() {
	
	}
	
	private fun showEmptyMessage() {
		binding?.emptyText?.text = languageUtils.currentLanguageContent.emptyHere
	}
	
	private fun setupRecycler() {
		if(loggedIn)
			analytics.setGuestMode()
		else
			analytics.setUserMode()
		
		binding?.recyclerView?.addItemDecoration(SpacingItemDecoration2(1, DimensionUtils.dpToPx(8, requireContext()), false))
		binding?.recyclerView?.setHasFixedSize(true)
		val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
		binding?.recyclerView?.layoutManager = linearLayoutManager
		binding?.recyclerView?.adapter = adapter
		adapter.description = languageUtils.currentLanguageContent.recipesListDesc
		
		val scrollListener = RecipesScrollListener(linearLayoutManager)
		this.scrollListener = scrollListener
		
		binding?.recyclerView?.addOnScrollListener(scrollListener)
	}
	
	inner class RecipesScrollListener(layout: LinearLayoutManager) : EndlessScrollListener(layout) {
		override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
			// Turns the page number into the second argument in steps of 10: page 2 gives 2*10-9 =
			// 11 and page 3 gives 21, following the 1 used by the first request.
			viewModel.loadMore(GetRecipesIntent(1, page * 10 - 9,10))
		}
	}
}
