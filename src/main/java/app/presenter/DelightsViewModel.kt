/*
 * Builds the view-state streams for the rewards list and a single reward: the first page, further
 * pages, reward details, a redeemability check and an exchange. Each public method makes one
 * MemberApi call and maps its result through a private to...State function. Most of them emit a
 * loading state first; getDelightsPage and observeRedeemable do not. A thrown error is replaced by
 * a matching ...ErrorStream, which emits the error state at once and a cleared state 200 ms later.
 * The member balance is read through getMember, not taken from the request result.
 */
package app.presenter

import app.api.MemberApi
import app.delight.DelightDetailsViewState
import app.delight.DelightViewState
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import com.belvitec.domain.model.delights.ExchangeRewardIntent
import com.belvitec.domain.model.delights.ExchangeRewardResult
import com.belvitec.domain.model.delights.GetDelightDetailsResult
import com.belvitec.domain.model.delights.GetDelightsIntent
import com.belvitec.domain.model.delights.GetDelightsResult
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Keeps no state of its own; every call returns a fresh stream, and subscribing to it and
 * disposing of it are left to the caller.
 */
class DelightsViewModel(
        private val delightsRepository: MemberApi,
        private val languageUtils: LanguageUtils,
        mainThread: MainScheduler,
        backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread, backgroundThread) {

    /**
     * Maps the first page of results; showUserDmile is set only on success.
     */
    private fun toDelightsListState(
            intent: GetDelightsIntent,
            result: GetDelightsResult
    ): DelightViewState {

        // Success needs both no error message and a non-empty reward list. An empty list falls
        // through to the code checks, and with errorCode 0 or 418 it gives a blank state with no
        // error.
        return if (result.errorMessage.isNullOrEmpty()
                && result.delight?.reward?.isNotEmpty() == true) {
            DelightViewState(
                    showLoading = false,
                    showError = null,
                    showDelights = result.delight,
                    showMoreDelights = emptyList(),
                    noMoreData = false,
                    // a negative balance is shown as zero
                    showUserDmile = if ((delightsRepository.getMember()?.memberGalbeVex ?: 0) < 0) {
                        0
                    } else {
                        // Worked cases: a balance of -5 shows 0 and a balance of 120 shows 120. A
                        // null member makes the check compare 0 < 0, which is false, so this
                        // branch yields null.
                        delightsRepository.getMember()?.memberGalbeVex
                    },
                    pageIndex = intent.page_index
            )
        } else if (result.errorCode == 418
                || result.errorCode == 0
        ) {
            // On the first page, codes 418 and 0 are not failures: there is no error, no rewards
            // and no balance, and pageIndex is kept from the intent.
            DelightViewState(
                    showLoading = false,
                    showError = null,
                    showDelights = null,
                    showMoreDelights = emptyList(),
                    noMoreData = false,
                    showUserDmile = null,
                    pageIndex = intent.page_index
            )
        } else {
            // Any other outcome is an error, with the server message or the localized fallback;
            // pageIndex resets to 0.
            DelightViewState(
                    showLoading = false,
                    showError = Throwable(
                            result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                    ),
                    showDelights = null,
                    showMoreDelights = emptyList(),
                    noMoreData = false,
                    showUserDmile = null,
                    pageIndex = 0
            )
        }
    }

    /**
     * startWith puts the error state first, and after a 200 ms delay a copy with showError null
     * follows, so the last state a subscriber holds has no error. In RxJava 2, delay runs on the
     * computation scheduler by default; the caller's later observeOn moves emission back to main.
     */
    private fun toDelightsErrorStream(error: Throwable): Observable<DelightViewState> {
        return Observable.just(
                DelightViewState(
                        showLoading = false,
                        showError = null,
                        showDelights = null,
                        showMoreDelights = emptyList(),
                        noMoreData = false,
                        showUserDmile = null,
                        pageIndex = 0
                )
        )
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(
                        DelightViewState(
                                showLoading = false,
                                showError = error,
                                showDelights = null,
                                showMoreDelights = emptyList(),
                                noMoreData = false,
                                showUserDmile = null,
                                pageIndex = 0
                        )
                )
    }

    /**
     * Maps a further page; it never sets showDelights or showUserDmile, only showMoreDelights.
     */
    private fun toDelightsPageState(
            intent: GetDelightsIntent,
            result: GetDelightsResult
    ): DelightViewState {
        // Unlike the first page, an empty but non-null reward list counts as success here and is
        // passed on as showMoreDelights.
        return if (result.errorMessage.isNullOrEmpty()
                && result.delight?.reward != null
        ) {
            DelightViewState(
                    showLoading = false,
                    showError = null,
                    showDelights = null,
                    showMoreDelights = result.delight.reward,
                    noMoreData = false,
                    showUserDmile = null,
                    pageIndex = intent.page_index
            )
        } else if (result.errorCode == 418) {
            // Code 418 marks the end of paging here, so noMoreData becomes true with no error.
            // Code 0 has no special case on this path and lands in the error branch.
            DelightViewState(
                    showLoading = false,
                    showError = null,
                    showDelights = null,
                    showMoreDelights = emptyList(),
                    noMoreData = true,
                    showUserDmile = null,
                    pageIndex = intent.page_index
            )
        } else {
            // The error message falls back to the localized text when the server sends none;
            // pageIndex resets to 0.
            DelightViewState(
                    showLoading = false,
                    showError = Throwable(
                            result.errorMessage
                                    ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                    ),
                    showDelights = null,
                    showMoreDelights = emptyList(),
                    noMoreData = false,
                    showUserDmile = null,
                    pageIndex = 0
            )
        }
    }

    /**
     * Uses the same error-then-cleared sequence as toDelightsErrorStream. Both states carry an
     * empty showMoreDelights, and neither sets noMoreData.
     */
    private fun toPageErrorStream(error: Throwable): Observable<DelightViewState> {
        return Observable.just(
                DelightViewState(
                        showLoading = false,
                        showError = null,
                        showDelights = null,
                        showMoreDelights = emptyList(),
                        noMoreData = false,
                        showUserDmile = null,
                        pageIndex = 0
                )
        )
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(
                        DelightViewState(
                                showLoading = false,
                                showError = error,
                                showDelights = null,
                                showMoreDelights = emptyList(),
                                noMoreData = false,
                                showUserDmile = null,
                                pageIndex = 0
                        )
                )
    }

    /**
     * isGalbevexEnough is always false in a details state; redeemability comes only from
     * observeRedeemable.
     */
    private fun toDetailsState(result: GetDelightDetailsResult): DelightDetailsViewState {

        // Success needs a non-null reward and no error message. Otherwise the server message
        // becomes the Throwable's message, or the localized errorSomethingWrong text when the
        // message is null.
        return if (result.errorMessage.isNullOrEmpty() && result.reward != null) {
            DelightDetailsViewState(
                    showLoading = false,
                    showError = null,
                    isGalbevexEnough = false,
                    delightDetails = result.reward,
                    exchangeReward = null,
                    fullyExchangedError = false
            )

        } else {
            DelightDetailsViewState(
                    showLoading = false,
                    showError = Throwable(
                            result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                    ),
                    isGalbevexEnough = false,
                    delightDetails = null,
                    exchangeReward = null,
                    fullyExchangedError = false
            )
        }
    }

    /**
     * Follows the other error streams for the details screen: the error state at once, then a
     * cleared state 200 ms later.
     */
    private fun toDetailsErrorStream(error: Throwable): Observable<DelightDetailsViewState> {
        return Observable.just(
                DelightDetailsViewState(
                        showLoading = false,
                        showError = null,
                        isGalbevexEnough = false,
                        delightDetails = null,
                        exchangeReward = null,
                        fullyExchangedError = false
                )
        )
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(
                        DelightDetailsViewState(
                                showLoading = false,
                                showError = error,
                                isGalbevexEnough = false,
                                delightDetails = null,
                                exchangeReward = null,
                                fullyExchangedError = false
                        )
                )
    }

    /**
     * Compares the member balance from getMember with the cost. A null member counts as -1, so
     * even a cost of 0 reports false. A balance of 500 against a cost of 300 reports true, and 300
     * against 300 is also true because the test is >=.
     */
    private fun checkRedeemable(exchangeMemberGalbeVex: Int): DelightDetailsViewState {
        val memberGalbeVex = delightsRepository.getMember()?.memberGalbeVex ?: -1
        return DelightDetailsViewState(
                showLoading = false,
                showError = null,
                isGalbevexEnough = memberGalbeVex >= exchangeMemberGalbeVex,
                delightDetails = null,
                exchangeReward = null,
                fullyExchangedError = false
        )
    }

    /**
     * Has three outcomes: an exchanged reward with no message, code 438 flagged through
     * fullyExchangedError without showError, or a generic error.
     */
    private fun toExchangeState(result: ExchangeRewardResult): DelightDetailsViewState {


        return if (result.errorMessage.isNullOrEmpty() && result.exchangedReward != null) {
            DelightDetailsViewState(
                    showLoading = false,
                    showError = null,
                    isGalbevexEnough = false,
                    delightDetails = null,
                    exchangeReward = result.exchangedReward,
                    fullyExchangedError = false
            )
        } else if (result.errorCode == 438) {
            // Code 438 is checked only after the success test fails, so a result that holds both
            // an exchanged reward and code 438 is still a success.
            DelightDetailsViewState(
                    showLoading = false,
                    showError = null,
                    isGalbevexEnough = false,
                    delightDetails = null,
                    exchangeReward = null,
                    fullyExchangedError = true
            )

        } else {

            DelightDetailsViewState(
                    showLoading = false,
                    showError = Throwable(
                            result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                    ),
                    isGalbevexEnough = false,
                    delightDetails = null,
                    exchangeReward = null,
                    fullyExchangedError = false
            )
        }
    }

    /**
     * Emits the same error-then-cleared sequence for the exchange, 200 ms apart.
     */
    private fun toExchangeErrorStream(error: Throwable): Observable<DelightDetailsViewState> {

        return Observable.just(
                DelightDetailsViewState(
                        showLoading = false,
                        showError = null,
                        isGalbevexEnough = false,
                        delightDetails = null,
                        exchangeReward = null,
                        fullyExchangedError = false
                )
        )
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(
                        DelightDetailsViewState(
                                showLoading = false,
                                showError = error,
                                isGalbevexEnough = false,
                                delightDetails = null,
                                exchangeReward = null,
                                fullyExchangedError = false
                        )
                )
    }

    /**
     * The intent's filters, sort order and paging go to updateMember in this order, and the result
     * is mapped as a first page. The loading state carries pageIndex 0. Only thrown errors reach
     * onErrorResumeNext, so a subscriber sees loading, then error, then cleared; error codes
     * inside a result are handled by toDelightsListState.
     */
    fun getDelights(intent: GetDelightsIntent): Observable<DelightViewState> {

        return delightsRepository
                .updateMember(
                        intent.isShowRedeemable,
                        intent.outletId,
                        intent.categoryId,
                        intent.rewardType,
                        intent.orderBy,
                        intent.page_index,
                        intent.page_size
                )
                .map { delights ->
                    toDelightsListState(intent, delights)
                }
                .startWith(
                        DelightViewState(
                                showLoading = true,
                                showError = null,
                                showDelights = null,
                                showMoreDelights = emptyList(),
                                noMoreData = false,
                                showUserDmile = null,
                                pageIndex = 0
                        )
                )
                .onErrorResumeNext { error: Throwable -> toDelightsErrorStream(error) }
                .subscribeOn(backgroundThread.scheduler())
                .observeOn(mainThread.scheduler())
    }

    /**
     * Makes the same request as getDelights but maps it with toDelightsPageState and emits no
     * loading state first. A further page therefore emits only its result, or the
     * error-then-cleared sequence.
     */
    fun getDelightsPage(intent: GetDelightsIntent): Observable<DelightViewState> {

        return delightsRepository
                .updateMember(
                        intent.isShowRedeemable,
                        intent.outletId,
                        intent.categoryId,
                        intent.rewardType,
                        intent.orderBy,
                        intent.page_index,
                        intent.page_size
                )
                .map { delights ->
                    toDelightsPageState(intent, delights)
                }
                .onErrorResumeNext { error: Throwable -> toPageErrorStream(error) }
                .subscribeOn(backgroundThread.scheduler())
                .observeOn(mainThread.scheduler())
    }

    /**
     * fromCallable defers checkRedeemable until subscription, so the balance is read at that
     * moment. No schedulers are set here, so the work runs and emits on the subscribing thread.
     */
    fun observeRedeemable(exchangeMemberGalbeVex: Int) : Observable<DelightDetailsViewState> {

        return Observable.fromCallable { checkRedeemable(exchangeMemberGalbeVex) }

    }

    /**
     * Passes the reward id, type and amount to fetchMemberPoints. The states come as loading, then
     * the mapped exchange result; on a thrown error they come as loading, error, then cleared.
     */
    fun exchangeReward(intent: ExchangeRewardIntent): Observable<DelightDetailsViewState> {
        return delightsRepository
                .fetchMemberPoints(intent.rewardId, intent.rewardType, intent.exchangedDMileAmount)
                .map { exchangeResult -> toExchangeState(exchangeResult) }
                .startWith(
                        DelightDetailsViewState(
                                showLoading = true,
                                showError = null,
                                isGalbevexEnough = false,
                                delightDetails = null,
                                exchangeReward = null,
                                fullyExchangedError = false
                        )
                )
                .onErrorResumeNext { error: Throwable -> toExchangeErrorStream(error) }
                .subscribeOn(backgroundThread.scheduler())
                .observeOn(mainThread.scheduler())

    }

    /**
     * Loads one reward by id through fetchMemberById and maps it with toDetailsState, using the
     * same loading and error pattern as exchangeReward.
     */
    fun getRewardDetails(rewardId: String): Observable<DelightDetailsViewState> {
        return delightsRepository.fetchMemberById(rewardId)
                .map { result -> toDetailsState(result) }
                .startWith(
                        DelightDetailsViewState(
                                showLoading = true,
                                showError = null,
                                isGalbevexEnough = false,
                                delightDetails = null,
                                exchangeReward = null,
                                fullyExchangedError = false
                        )
                )
                .onErrorResumeNext { error: Throwable -> toDetailsErrorStream(error) }
                .subscribeOn(backgroundThread.scheduler())
                .observeOn(mainThread.scheduler())
    }
}
