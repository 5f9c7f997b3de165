/*
 * Builds the home screen's GalbevexAction streams from the auth, home and wallet repositories.
 * Each public method emits a loading action first, then result actions, and turns an upstream
 * error into an error action carrying the Throwable, followed 200 ms later by the same action
 * carrying null. The private flows produce the raw results, and the public methods wrap them with
 * the loading, error and threading steps.
 */
package app.presenter

import app.api.AuthApi
import app.api.GalbevexApi
import app.api.OrderApi
import com.belvitec.domain.utils.LanguageUtils
import galbevex.state.GalbevexAction
import galbevex.state.GalbevexAction.HomeDataRefreshResult
import galbevex.state.GalbevexAction.HomeDataResult
import galbevex.state.GalbevexAction.LoadHomeDataError
import galbevex.state.GalbevexAction.LoadWalletsError
import galbevex.state.GalbevexAction.LoadingHomeMemberAction
import galbevex.state.GalbevexAction.LoadingWalletsAction
import galbevex.state.GalbevexAction.UserResult
import galbevex.state.GalbevexAction.WalletsResult
import io.reactivex.Observable
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import java.util.concurrent.TimeUnit

class GalbevexHomeUseCase(
    private val galbevexRepository: GalbevexApi,
    private val authRepository: AuthApi,
    private val walletRepository: OrderApi,
    private val languageUtils: LanguageUtils,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : app.presenter.BaseViewModel(mainThread, backgroundThread){

    /**
     * Reads the user and the home member in one callable on subscription, giving exactly one
     * UserResult; cast widens the type to GalbevexAction.
     */
    fun observeInitialState(): Observable<GalbevexAction> =
        Observable.fromCallable {
            UserResult(authRepository.getUser(), galbevexRepository.getHomeMember())
        }.cast(GalbevexAction::class.java)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)

    /**
     * defer runs the user check at each subscription rather than once when the field is built, so
     * a user present at subscription time is seen even if absent at construction.
     */
    private val observeWalletsFlow: Observable<GalbevexAction> = Observable.defer {
        if (authRepository.getUser() != null) {
            walletRepository.fetchWalletsPaged(1, 10).map {
                when {
                    // Non-empty wallets win whatever the errorCode; otherwise errorCode decides
                    // and any other code throws, e.g. empty wallets with code 500 and no message
                    // throw with the localized errorSomethingWrong text, caught by observeWallets.
                    !it.wallets.isNullOrEmpty() -> WalletsResult(it.wallets)
                    // error codes 418 and 0 yield an empty wallet list instead of an error
                    it.errorCode == 418 -> WalletsResult(emptyList())
                    it.errorCode == 0 -> WalletsResult(emptyList())
                    else -> throw Throwable(
                        it.errorMessage
                            ?: languageUtils.currentLanguageContent.errorSomethingWrong
                    )
                }
            }
        } else {
            Observable.just(WalletsResult(emptyList()))
        }
    }

    fun observeWallets(): Observable<GalbevexAction> = observeWalletsFlow
        .cast(GalbevexAction::class.java)
        .startWith(LoadingWalletsAction)
        .onErrorResumeNext {
            // For a failed fetch the subscriber sees LoadingWalletsAction, then
            // LoadWalletsError(err), then LoadWalletsError(null) 200 ms later, and the stream then
            // completes.
            err: Throwable -> Observable.just(LoadWalletsError(null))
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(LoadWalletsError(err))
        }
        .subscribeOn(backgroundThread.scheduler)
        .observeOn(mainThread.scheduler)

    /**
     * A getter, so each access builds a new fetch chain; every fetched item yields HomeDataResult
     * twice with the same homeData, flag true at once and false 200 ms later.
     */
    private val observeGalbevexHomeFlow: Observable<GalbevexAction>
        get() = galbevexRepository.fetchGalbevexHistory()
            .flatMap {
                Observable.just(HomeDataResult(false, it.homeData))
                    .delay(200, TimeUnit.MILLISECONDS)
                    .startWith(HomeDataResult(true, it.homeData))
            }

    fun observeGalbevexHome(): Observable<GalbevexAction> = observeGalbevexHomeFlow
        .cast(GalbevexAction::class.java)
        .startWith(LoadingHomeMemberAction)
        .onErrorResumeNext { err: Throwable -> Observable.just(LoadHomeDataError(null))
            .delay(200, TimeUnit.MILLISECONDS)
            .startWith(LoadHomeDataError(err))
        }
        .subscribeOn(backgroundThread.scheduler)
        .observeOn(mainThread.scheduler)

    /**
     * Same two-step emission as observeGalbevexHomeFlow, but driven by fetchCategories and
     * emitting HomeDataRefreshResult.
     */
    private val observeHomeFlow: Observable<GalbevexAction>
        get() = galbevexRepository.fetchCategories()
            .flatMap {
                Observable.just(HomeDataRefreshResult(false, it.homeData))
                    .delay(200, TimeUnit.MILLISECONDS)
                    .startWith(HomeDataRefreshResult(true, it.homeData))
            }

    /**
     * Shares LoadingHomeMemberAction and LoadHomeDataError with observeGalbevexHome, so subscribers
     * cannot tell the two flows' loading or errors apart.
     */
    fun observeHome(): Observable<GalbevexAction> = observeHomeFlow
        .cast(GalbevexAction::class.java)
        .startWith(LoadingHomeMemberAction)
        .onErrorResumeNext { err: Throwable -> Observable.just(LoadHomeDataError(null))
            .delay(200, TimeUnit.MILLISECONDS)
            .startWith(LoadHomeDataError(err))
        }
        .subscribeOn(backgroundThread.scheduler)
        .observeOn(mainThread.scheduler)
}
