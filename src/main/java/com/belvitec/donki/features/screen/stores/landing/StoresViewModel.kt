/*
 * Turns four UI calls into one merged stream of results for the stores screen: each public method
 * pushes into its own PublishSubject, and onInitialize maps each subject to an interactor call and
 * merges them before handing them to observeStates. Being PublishSubjects, they do not replay
 * events sent before the merged stream is subscribed.
 */
package com.belvitec.donki.features.screen.stores.landing

import com.belvitec.domain.model.stores.GetStoresIntent
import com.belvitec.donki.mvi.MviViewModel
import app.presenter.StoresInteractor
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.store.state.StoresViewState

class StoresViewModel : MviViewModel(), KoinComponent {

    private val storesRepository by inject<StoresInteractor>()


    private val initialLoadSubject = PublishSubject.create<Any>()
    fun loadInitial() {
        initialLoadSubject.onNext(Any())
    }

    private fun fetchCountries(): ObservableSource<out Any> {
        return storesRepository.fetchCurrentCountry()
    }

    private val refreshSubject = PublishSubject.create<Any>()
    fun refresh() {
        refreshSubject.onNext(Any())
    }

    private fun fetchMetadata(): ObservableSource<out Any> {
        return storesRepository.fetchMetaData()
    }

    /**
     * Outlets by Country
     * With Loading
     */
    private val storesByCountrySubject = PublishSubject.create<GetStoresIntent>()
    fun loadStoresByCountry(intent: GetStoresIntent) {
        storesByCountrySubject.onNext(intent)
    }


    private fun fetchStoresByCountry(intent: GetStoresIntent): ObservableSource<out Any> {
        return storesRepository.fetchStoresWithLoading(intent)
    }


    /**
     * Outlets Pages
     */
    private val pageSubject: PublishSubject<GetStoresIntent> = PublishSubject.create()

    fun loadNextPage(intent: GetStoresIntent) {
        pageSubject.onNext(intent)
    }

    private fun fetchStoresPage(intent: GetStoresIntent) =
        storesRepository.fetchStores(intent)


    override fun onInitialize() {
        // switchMap drops an unfinished request when its own subject emits again: if page 2 is
        // still loading when page 3 is asked for, page 2's pending result is discarded. The four
        // subjects do not cancel one another.
        val remainingStates = Observable.merge(
            initialLoadSubject.switchMap { fetchCountries() },
            refreshSubject.switchMap { fetchMetadata() },
            storesByCountrySubject.switchMap { fetchStoresByCountry(it) },
            pageSubject.switchMap { fetchStoresPage(it) }
        )

        observeStates(
            remainingStates
        )
    }
}
