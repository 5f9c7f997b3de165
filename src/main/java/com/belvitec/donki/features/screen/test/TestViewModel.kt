/*
 * Turns requests from the screen into a single stream of TestViewState: each public method pushes
 * into its own PublishSubject, each subject is mapped to a repository call returning partial
 * states, and all results are merged and folded by the injected reducer, starting from an empty
 * TestViewState. Consecutive equal states are dropped before observeStates receives them.
 */
package com.belvitec.donki.features.screen.test

import app.presenter.TestPresenter
import com.belvitec.domain.viewstate.TestPartialState
import com.belvitec.domain.viewstate.TestReducer
import com.belvitec.domain.viewstate.TestViewState
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TestViewModel() : MviViewModel(), KoinComponent {

    private val repository: TestPresenter by inject()
    private val reducer: TestReducer by inject()

    private val contentsRequests = PublishSubject.create<Any>()
    private val categoriesRequests = PublishSubject.create<Any>()
    private val typeSelections = PublishSubject.create<String>()
    private val searchQueries = PublishSubject.create<String>()
    private val refreshRequests = PublishSubject.create<Any>()
    private val retryRequests = PublishSubject.create<Any>()

    override fun onInitialize() {

        // take(1) lets only the first request of each of these four kinds reach the repository, so
        // later calls, such as those from a second onResume, are ignored. The query and retry
        // streams have no such limit, and switchMap drops an unfinished earlier call when a new
        // one arrives.
        val contents = contentsRequests.take(1).switchMap { fetchContents(it) }
        val categories = categoriesRequests.take(1).switchMap { fetchCategories(it) }
        val searchByType = typeSelections.take(1).switchMap(::searchContents)
        val query = searchQueries.switchMap(::searchContentsByQuery)
        val refresh = refreshRequests.take(1).switchMap { refreshRequest(it) }
        val retry = retryRequests.switchMap { retryRequest(it) }

        val stream = Observable.merge(listOf(contents, categories, searchByType, query, refresh, retry))
                .scan(TestViewState(), reducer::reduceState)
                .distinctUntilChanged()

        observeStates(stream)
    }

    private fun fetchContents(request: Any): Observable<TestPartialState> {
        return repository.loadSummary()
    }

    private fun fetchCategories(request: Any): Observable<TestPartialState> {
        return repository.loadResults()
    }

    /**
     * Refresh and retry both reload through loadTests; the request object itself is not read.
     */
    private fun refreshRequest(refreshRequest: Any): Observable<TestPartialState> {
        return repository.loadTests()
    }

    private fun retryRequest(retryRequest: Any): Observable<TestPartialState> {
        return repository.loadTests()
    }

    private fun searchContents(type: String): Observable<TestPartialState> {
        return repository.loadTestsByType(type)
    }

    private fun searchContentsByQuery(type: String): Observable<TestPartialState> {
        return repository.loadTestsByType(type)
    }

    fun refreshContents() {
        refreshRequests.onNext(Any())
    }

    fun selectType(type: String) {
        typeSelections.onNext(type)
    }

    fun requestCategories() {
        categoriesRequests.onNext(Any())
    }

    fun requestContents() {
        contentsRequests.onNext(Any())
    }
}
