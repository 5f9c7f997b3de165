/*
 * Turns the one config fetch into filter screen state, with DelightFilterViewState and
 * DiscoverFilterViewState built the same way. Each method first emits a loading state, then one
 * state per fetched config, or one error state in place of failing. The fetch runs on the
 * background scheduler and states arrive on the main one.
 */
package app.presenter

import app.api.ConfigApi
import app.state.filter.DelightFilterViewState
import app.state.filter.DiscoverFilterViewState
import io.reactivex.Observable
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler

class FilterUseCase(
    private val filterRepository: ConfigApi,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : app.presenter.BaseViewModel(mainThread, backgroundThread) {

    fun observeFilterData(): Observable<DelightFilterViewState> =
        filterRepository.fetchConfig().map {
            DelightFilterViewState(
                getMetaData = it
            )
        }.startWith(DelightFilterViewState(showLoading = true))
            .onErrorReturn {
                DelightFilterViewState(
                    showError = it
                )
            }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)

    fun observeFilterOptions(): Observable<DiscoverFilterViewState> =
        filterRepository.fetchConfig().map {
            DiscoverFilterViewState(getMetaData = it)
        }.startWith(DiscoverFilterViewState(showLoading = true))
            .onErrorReturn {
                DiscoverFilterViewState(showError = it)
            }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
}
