/*
 * Maps NotificationApi calls into StoresViewState and StoreDetailsViewState values. Each public
 * method wraps one repository call and maps each result through a private helper. It turns thrown
 * errors into a showError state that holds the original Throwable, subscribes on the background
 * scheduler and observes on the main scheduler. All methods except fetchStores emit a loading
 * state first. The two paging methods pass the same intent fields to fetchNotificationPage.
 * fetchStores emits moreStores and treats errorCode 418 as the end of data, while
 * fetchStoresWithLoading emits showStores and reports every empty page as an error.
 */
package app.presenter

import app.api.NotificationApi
import app.store.state.StoreDetailsViewState
import app.store.state.StoresViewState
import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.stores.GetStoreDetailsResult
import com.belvitec.domain.model.stores.GetStoresIntent
import com.belvitec.domain.model.stores.GetStoresResult
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler

class StoresInteractor constructor(private val storesRepository: NotificationApi,
                                   private val languageUtils: LanguageUtils,
                                   mainThread: MainScheduler,
                                   backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread = mainThread, backgroundThread = backgroundThread) {

    fun fetchMetaData(): Observable<StoresViewState> {
        return storesRepository.fetchNotifications()
            .map(this::toMetaDataState)
            .startWith(StoresViewState(showLoading = true))
            .onErrorReturn(this::toMetaDataErrorState)
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    private fun toMetaDataState(metaData: MetaData): StoresViewState {
        return StoresViewState(
            metaData = metaData
        )
    }

    private fun toMetaDataErrorState(error: Throwable): StoresViewState {
        return StoresViewState(
            showError = error
        )
    }

    /**
     * No loading state is emitted, so a subscriber receives only the mapped page or an error
     * state.
     */
    fun fetchStores(intent: GetStoresIntent): Observable<StoresViewState> {
        return storesRepository.fetchNotificationPage(
            intent.countryId,
            intent.page_index,
            intent.page_size
        )
            .map(this::toStoresState)
            .onErrorReturn(this::toStoresErrorStateForGet)
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    private fun toStoresState(result: GetStoresResult): StoresViewState {
        // The !! is reached only when errorMessage is null or empty. A null outlets list then
        // throws inside map, and onErrorReturn turns that into a showError state.
        return if (result.errorMessage.isNullOrEmpty() && result.outlets!!.isNotEmpty()) {
            StoresViewState(moreStores = result.outlets)
        } else {
            // Code 418 takes priority over any errorMessage. A result with message "x" and code
            // 418 still yields noMoreData, and the message is dropped.
            when (result.errorCode) {
                418 -> {
                    StoresViewState(noMoreData = true)
                }
                else -> {
                    // The fallback text replaces only a null errorMessage, so an empty message is
                    // kept as the Throwable text.
                    StoresViewState(
                        showError = Throwable(
                            result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                        )
                    )
                }
            }
        }
    }

    private fun toStoresErrorStateForGet(error: Throwable): StoresViewState {
        return StoresViewState(
            showError = error
        )
    }

    fun fetchOutletDetails(outletId: String): Observable<StoreDetailsViewState> {
        // The outletId goes to markRead, and the result of that call is mapped to outlet details.
        return storesRepository.markRead(outletId)
            .map(this::toOutletDetailsState)
            .startWith(StoreDetailsViewState(showLoading = true))
            .onErrorReturn(this::toOutletErrorState)
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    private fun toOutletDetailsState(result: GetStoreDetailsResult): StoreDetailsViewState {
        // Details are shown only when there is no error message and outletDetails is non-null. A
        // null outletDetails with no message falls back to the localized errorSomethingWrong text.
        return if (result.errorMessage.isNullOrEmpty() && result.outletDetails != null) {
            StoreDetailsViewState(showStoreDetails = result.outletDetails)
        } else {
            StoreDetailsViewState(
                showError = Throwable(
                    result.errorMessage
                        ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                )
            )
        }
    }

    private fun toOutletErrorState(error: Throwable): StoreDetailsViewState {
        return StoreDetailsViewState(
            showError = error
        )
    }

    fun fetchStoresWithLoading(intent: GetStoresIntent): Observable<StoresViewState> {
        return storesRepository.fetchNotificationPage(
            intent.countryId,
            intent.page_index,
            intent.page_size
        )
            .map(this::toStoresStateWithDefault)
            .startWith(StoresViewState(showLoading = true))
            .onErrorReturn(this::toStoresErrorStateWithDefault)
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    private fun toStoresErrorStateWithDefault(error: Throwable): StoresViewState {
        return StoresViewState(
            showError = error
        )
    }

    private fun toStoresStateWithDefault(result: GetStoresResult): StoresViewState {
        // No errorCode is checked here. An empty outlets list with no message becomes a showError
        // state with the fallback text, and a null list throws and is caught by onErrorReturn.
        return if (result.errorMessage.isNullOrEmpty() && result.outlets!!.isNotEmpty()) {
            StoresViewState(showStores = result.outlets)
        } else {
            StoresViewState(
                showError = Throwable(
                    result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                )
            )
        }
    }

    fun fetchCurrentCountry(): Observable<StoresViewState> {
        return storesRepository.clearNotifications()
            .map(this::toCountryState)
            .startWith(StoresViewState(showLoading = true))
            .onErrorReturn(this::toCountryErrorState)
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    /**
     * The String emitted by clearNotifications is stored unchanged as countryId.
     */
    private fun toCountryState(countryId: String): StoresViewState {
        return StoresViewState(countryId = countryId)
    }

    private fun toCountryErrorState(error: Throwable): StoresViewState {
        return StoresViewState(
            showError = error
        )
    }
}
