/*
 * Turns first-page and next-page requests into view states. Each kind goes into its own
 * PublishSubject, is mapped through DiscoverInteractor, and both streams are merged into
 * observeStates. A PublishSubject delivers only to subscribers present when it emits, so requests
 * sent before onInitialize are lost.
 */
package com.belvitec.donki.features.screen.discover.recipes

import app.presentation.state.RecipesViewState
import app.presenter.DiscoverInteractor
import com.belvitec.domain.model.discover.GetRecipesIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class RecipesViewModel : MviViewModel(), KoinComponent {
	
	private val repository: DiscoverInteractor by inject()
	private val pageRequests = PublishSubject.create<GetRecipesIntent>()
	private val loadMoreRequests = PublishSubject.create<GetRecipesIntent>()
	
	private fun fetchPage(page: GetRecipesIntent): Observable<RecipesViewState> {
		return repository.loadRecipes(page)
	}
	
	private fun fetchNextPage(page: GetRecipesIntent): Observable<RecipesViewState> {
		return repository.loadMoreRecipes(page)
	}
	
	override fun onInitialize() {
		val pageObservable = pageRequests
				.delay(100, TimeUnit.MILLISECONDS)
				.switchMap { fetchPage(it) }
		
		val pagedObservable = loadMoreRequests
				.switchMap { fetchNextPage(it) }
		
		val mergedObservable = Observable.merge(pageObservable, pagedObservable)
		
		observeStates(mergedObservable)
	}
	
	fun loadMore(page: GetRecipesIntent) {
		loadMoreRequests.onNext(page)
	}
	
	fun requestPage(intent: GetRecipesIntent) {
		pageRequests.onNext(intent)
	}
}
