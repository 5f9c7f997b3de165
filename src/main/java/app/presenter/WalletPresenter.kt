/*
 * Turns wallet, stamp and reward responses from the OrderApi repository into RxJava view-state
 * streams for the UI. Each method builds one Observable chain. The chain starts with a repository
 * call, then a map that sorts the response into success, a special error code or a general error.
 * Most chains then emit a startWith state first, and an onErrorReturn turns any thrown error into
 * an error state. Work is subscribed on the background scheduler and states are observed on the
 * main scheduler. The class keeps no mutable state of its own, and the five methods that treat
 * error code 418 specially emit no initial state.
 */
package app.presenter

import app.api.OrderApi
import app.wallet.state.MyStampsHistoryViewState
import app.wallet.state.MyStampsViewState
import app.wallet.state.StampDetailsViewState
import app.wallet.state.StampRewardDetailsViewState
import app.wallet.state.WalletDetailsViewState
import app.wallet.state.WalletHistoryViewState
import app.wallet.state.WalletViewState

import com.belvitec.domain.model.wallet.GetStampDetailsIntent
import com.belvitec.domain.model.wallet.GetStampExchangeIntent
import com.belvitec.domain.model.wallet.GetStampIntent
import com.belvitec.domain.model.wallet.GetStampRewardDetailsIntent
import com.belvitec.domain.model.wallet.GetWalletIntent
import com.belvitec.domain.model.wallet.GetWalletRewardListIntent
import com.belvitec.domain.model.wallet.RedeemIntent
import com.belvitec.domain.utils.LanguageUtils

import exchange.StampExchangeState

import io.reactivex.Observable

import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler

/**
 * Takes an OrderApi as the repository and a LanguageUtils for fallback error text. The two
 * schedulers are handed only to BaseViewModel, and plain constructor parameters are not visible
 * inside member functions. So the mainThread and backgroundThread references in the methods
 * resolve to members inherited from BaseViewModel.
 */
class WalletPresenter (private val walletRepository: OrderApi,
    private val languageUtils: LanguageUtils,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread, backgroundThread) {

    /**
     * Emits a first state with the leading flag true, then one state built from the response, or a
     * state carrying the Throwable if anything throws. Success needs errorMessage null or empty
     * and a non-empty stamps list. Because && short-circuits, stamps!! runs only when there is no
     * message, and a null list then throws inside map, where onErrorReturn catches it.
     */
    fun loadStamps(intent: GetStampIntent): Observable<MyStampsViewState> = walletRepository.fetchStamps(
        intent.orderBy, intent.page_index,intent.page_size).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.stamps!!.isNotEmpty()) {
            // The list fills showStamp, the fourth slot; loadStampsByOrder puts the same
            // fetchStamps response in the fifth slot instead. Example: errorMessage null and three
            // stamps give this state holding those three.
            true -> MyStampsViewState(false, null, false, showStamp = result.stamps, emptyList(),false)
            else ->
                MyStampsViewState(
                    false,
                    Throwable(result.errorMessage?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                    ),
                    false,
                    emptyList(), emptyList(),false
                )
        }
    }.startWith(MyStampsViewState(true, null, false, emptyList(),emptyList(),false)).onErrorReturn {
        // Reached when fetchStamps errors or the map step throws; the Throwable is passed through
        // unchanged and the stream completes after this state.
        MyStampsViewState(
            false,
            it,
            false,
            emptyList(),emptyList(),false
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * Unlike loadStamps, this emits no initial state, so a subscriber sees exactly one state per
     * call. A response with an empty list and no message counts as failure and goes on to the
     * errorCode check.
     */
    fun loadStampHistory(intent: GetStampIntent): Observable<MyStampsHistoryViewState> = walletRepository.fetchStampHistory(
        intent.orderBy, intent.page_index, intent.page_size
    ).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.stamps!!.isNotEmpty()) {
            // Results fill moreStamp, the fifth slot; loadStampHistoryPage sends the same request
            // and fills the fourth slot instead.
            true -> MyStampsHistoryViewState(
                false,
                null,
                false,
                emptyList(),
                moreStamp = result.stamps
            )
            else ->
                // error code 418 yields the empty state without an error
                when (result.errorCode == 418) {
                    // The code check runs whenever the success test fails, so 418 also hides a
                    // non-empty errorMessage. Both this branch and the general error branch set
                    // the third flag true.
                    true -> MyStampsHistoryViewState(false, null, true, emptyList(), emptyList())
                    else ->
                        MyStampsHistoryViewState(
                            false,
                            Throwable(
                                result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                            ),
                            true,
                            emptyList(),
                            emptyList()
                        )
                }
        }
    }.onErrorReturn {
        // Thrown errors set the third flag false, whereas a reported error sets it true, so the
        // two failure kinds differ in that flag.
        MyStampsHistoryViewState(
            false,
            it,
            false,
            emptyList(),
            emptyList()
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * Success needs no message and a non-null wallets object, which fills showWalletDetails;
     * nothing checks its contents. loadMemberReward and loadRewardDetail repeat this mapping over
     * other repository calls.
     */
    fun loadWalletDetail(rewardId: String): Observable<WalletDetailsViewState> = walletRepository.fetchWalletDetail(rewardId).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.wallets != null) {
            // The deduction bill, member reward id and the three redeem flags stay null or false
            // here; only the redeem methods fill them.
            true -> WalletDetailsViewState(
                false, null,
                showWalletDetails = result.wallets, null, null,false, false,false
            )
            else -> WalletDetailsViewState(
                false,
                Throwable(
                    result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                ),
                null, null, null,false, false,false
            )
        }
    }.startWith(WalletDetailsViewState(true,null, null, null, null,false, false,false)
    ).onErrorReturn {
        // Same shape as the else branch, but holding the thrown Throwable instead of one built
        // from errorMessage.
        WalletDetailsViewState(
            false,
            it,
            null,
            null,
            null,false, false,false
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * Sends the same fetchStamps request as loadStamps but has no initial state and adds a 418
     * branch. Example: errorMessage null, empty stamps and errorCode 418 give third flag true with
     * no error. The same page with errorCode 500 gives third flag true and an error whose text is
     * errorSomethingWrong.
     */
    fun loadStampsByOrder(intent: GetStampIntent): Observable<MyStampsViewState> = walletRepository.fetchStamps(
        intent.orderBy, intent.page_index,intent.page_size).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.stamps!!.isNotEmpty()) {
            // Stamps go to the fifth slot, so the showStamp slot is always an empty list in states
            // from this method.
            true -> MyStampsViewState(false, null, false, emptyList(), result.stamps, false)
            else ->
                when (result.errorCode == 418) {
                    // Third flag true with a null error; the general error branch below also sets
                    // the third flag true.
                    true -> MyStampsViewState(false, null, true, emptyList(), emptyList(),false)
                    else ->
                        MyStampsViewState(
                            false,
                            Throwable(
                                result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                            ),
                            true,
                            emptyList(),
                            emptyList(),false
                        )
                }
        }
    }
        .onErrorReturn {
            // Covers errors from fetchStamps and from the map step; the third flag is false here,
            // unlike the reported-error path above.
            MyStampsViewState(
                false,
                it,
                false,
                emptyList(),emptyList(),false
            )
        }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * This uses the same mapping as loadWalletDetail, built from fetchWalletDetailById.
     */
    fun loadMemberReward(memberRewardId: String): Observable<WalletDetailsViewState> = walletRepository.fetchWalletDetailById(memberRewardId).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.wallets != null) {
            true -> WalletDetailsViewState(
                false, null,
                showWalletDetails = result.wallets, null, null,false, false,false
            )
            else -> WalletDetailsViewState(
                false,
                Throwable(
                    result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                ),
                null, null, null,false, false,false
            )
        }
    }.startWith(WalletDetailsViewState(true,null, null, null, null,false, false,false)
    ).onErrorReturn {
        // startWith sits before onErrorReturn, so a subscriber gets the initial state first and
        // then either the mapped state or this one.
        WalletDetailsViewState(
            false,
            it,
            null,
            null,
            null,false, false,false
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * Passes stampCardId and memberStampId in that order. Success needs no message and a non-null
     * stamp, which is placed in showStampDetails.
     */
    fun loadStampDetails(intent: GetStampDetailsIntent): Observable<StampDetailsViewState> = walletRepository.fetchStampDetails(
        intent.stampCardId, intent.memberStampId
    ).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.stamp != null) {
            // The fourth argument is false on every path of this method, including the initial and
            // thrown-error states.
            true -> StampDetailsViewState(
                false, null,
                showStampDetails = result.stamp,false
            )
            else -> StampDetailsViewState(
                false,
                Throwable(
                    result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                ),
                null, false
            )
        }
    }.startWith(StampDetailsViewState(true,null,null,false)
    ).onErrorReturn {
        // Holds the thrown Throwable and no stamp details.
        StampDetailsViewState(
            false,
            it,
            null,
            false
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())



    /**
     * Paged load with no initial state; only page_index and page_size are sent. The list goes to
     * the fifth slot, while loadWalletList puts the same fetchWallets response in showWallet.
     */
    fun loadWallets(intent: GetWalletIntent): Observable<WalletHistoryViewState> = walletRepository.fetchWallets(
        intent.page_index,intent.page_size).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.wallets!!.isNotEmpty()) {
            // A non-empty list with no message is required; an empty page with no message falls
            // through to the 418 check.
            true -> WalletHistoryViewState(false, null, false, emptyList(), result.wallets)
            else ->
                when (result.errorCode == 418) {
                    // Example: empty wallets with errorCode 418 give this state with no error.
                    // With errorCode 400 and errorMessage null, the state instead holds an error
                    // with errorSomethingWrong from the current language.
                    true -> WalletHistoryViewState(false, null, true, emptyList(), emptyList())
                    else ->
                        WalletHistoryViewState(
                            false,
                            Throwable(
                                result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                            ),
                            true,
                            emptyList(),
                            emptyList()
                        )
                }
        }
    }.onErrorReturn {
        // The third flag is false on this path, as in the other paged methods.
        WalletHistoryViewState(
            false,
            it,
            false,
            emptyList(),
            emptyList()
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())


    /**
     * Passes stampCardId, stampRewardId and memberStampId in that order. Only three arguments
     * reach StampRewardDetailsViewState here, so its further parameters take their defaults,
     * whereas redeemRewardFull sets them all.
     */
    fun loadRewardDetails(intent: GetStampRewardDetailsIntent): Observable<StampRewardDetailsViewState> = walletRepository.fetchStampRewardDetails(
        intent.stampCardId, intent.stampRewardId,  intent.memberStampId
    ).map {
            result ->
        when (result.errorMessage.isNullOrEmpty() && result.stampReward != null) {
            // Success needs no message and a non-null stampReward, which fills
            // showStampRewardDetails.
            true -> StampRewardDetailsViewState(
                false, null,
                showStampRewardDetails = result.stampReward
            )
            else -> StampRewardDetailsViewState(
                false, Throwable(result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong), null
            )
        }
    }.startWith(StampRewardDetailsViewState(true, null, null)
    ).onErrorReturn {
        // The reward details slot is null in both the initial and thrown-error states.
        StampRewardDetailsViewState(
            false,
            it,
            null
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * Sends the eight redeem fields from the intent as positional arguments, so their order must
     * match OrderApi.redeem.
     */
    fun redeemReward(intent: RedeemIntent): Observable<WalletDetailsViewState> = walletRepository.redeem(
        intent.reward_id,
        intent.member_reward_id,
        intent.reward_type,
        intent.country_id,
        intent.random_code,
        intent.country_code,
        intent.outlet_code,
        intent.pos_code
    ).map {
            result ->
        when (result.errorMessage.isNullOrEmpty() && result.deductionBill != null) {
            // Success needs no message and a non-null deductionBill. errorCode is not read on this
            // path, so a 428 code with a bill and no message still counts as success. The
            // response's memberRewardId is carried along with the bill.
            true -> WalletDetailsViewState(
                false, null,
                showWalletDetails = null,
                showDeductionBill = result.deductionBill,
                memberRewardId = result.memberRewardId,
                invalidTokenError = false, invalidOutletRedeemError = false, fullyRedeemedError = false
            )
            else -> {
                // error codes 428, 429 and 437 are reported as flags instead of an error
                when (result.errorCode) {
                    // Example: errorCode 428 gives invalidTokenError true and a null error, and
                    // any errorMessage in the response is dropped.
                    428 -> {
                        WalletDetailsViewState(
                            false, null, null, null, null, invalidTokenError = true, invalidOutletRedeemError = false, fullyRedeemedError = false
                        )
                    }
                    // At most one of the three flags is true in any state this method emits.
                    429 -> {
                        WalletDetailsViewState(
                            false, null, null, null, null, invalidTokenError = false, invalidOutletRedeemError = true, fullyRedeemedError = false
                        )
                    }
                    // showWalletDetails stays null on every path of this method, including the
                    // initial state.
                    437 -> {
                        WalletDetailsViewState(
                            false, null, null, null, null, invalidTokenError = false, invalidOutletRedeemError = false, fullyRedeemedError = true
                        )
                    }
                    else -> WalletDetailsViewState(
                        false,
                        Throwable(
                            result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                        ),
                        null, null, null, invalidTokenError = false, invalidOutletRedeemError = false, fullyRedeemedError = false
                    )
                }
            }
        }
    }.startWith(WalletDetailsViewState(true,null, null, null, null,false, false, false)
    ).onErrorReturn {
        // Thrown errors clear all three flags and carry the Throwable instead.
        WalletDetailsViewState(
            false,
            it,
            null,
            null,
            null,
            invalidTokenError = false, invalidOutletRedeemError = false, fullyRedeemedError = false
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * Exchanges by memberStampId alone. Success needs no message and non-null exchangeData, which
     * is placed in stampExchange.
     */
    fun exchangeStamp(intent: GetStampExchangeIntent): Observable<StampExchangeState> = walletRepository.fetchStampExchange(
        intent.memberStampId
    ).map {
            result ->
        when (result.errorMessage.isNullOrEmpty() && result.exchangeData != null) {
            true -> StampExchangeState(
                false, null,
                stampExchange = result.exchangeData
            )
            else -> StampExchangeState(
                false, Throwable(result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong), null
            )
        }
    }.startWith(StampExchangeState(true,null, null)
    ).onErrorReturn {
        // Both the initial and thrown-error states leave stampExchange null.
        StampExchangeState(
            false,
            it,
            null
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * This sends the same redeem request as redeemReward and maps 428, 429 and 437 to the same
     * three flags. The result is a StampRewardDetailsViewState whose reward details are null on
     * every path.
     */
    fun redeemRewardFull(intent: RedeemIntent): Observable<StampRewardDetailsViewState> = walletRepository.redeem(
        intent.reward_id,
        intent.member_reward_id,
        intent.reward_type,
        intent.country_id,
        intent.random_code,
        intent.country_code,
        intent.outlet_code,
        intent.pos_code
    ).map {
            result ->
        when (result.errorMessage.isNullOrEmpty() && result.deductionBill != null) {
            // On success the deduction bill and member reward id are carried as in redeemReward,
            // but inside a StampRewardDetailsViewState.
            true -> StampRewardDetailsViewState(false, null, null, invalidTokenError = false,
                invalidOutletRedeemError = false,
                fullyRedeemedError = false,
                showDeductionBill = result.deductionBill,
                memberRewardId = result.memberRewardId)
            else -> {
                when (result.errorCode) {
                    428 -> {
                        // The positional true sits in the fourth slot, which the other calls name
                        // invalidTokenError, so this branch matches redeemReward's 428 case.
                        StampRewardDetailsViewState(
                            false,
                            null,
                            null,
                            true,
                            invalidOutletRedeemError = false,
                            fullyRedeemedError = false,
                            null,
                            null
                        )
                    }
                    // Only invalidOutletRedeemError is true; the bill and member reward id stay
                    // null.
                    429 -> {
                        StampRewardDetailsViewState(
                            false,
                            null,
                            null,
                            invalidTokenError = false,
                            invalidOutletRedeemError = true,
                            fullyRedeemedError = false,
                            null,
                            null
                        )
                    }
                    // Only fullyRedeemedError is true; as with 428 and 429, errorMessage is not
                    // used.
                    437 -> {
                        StampRewardDetailsViewState(
                            false,
                            null,
                            null,
                            invalidTokenError = false,
                            invalidOutletRedeemError = false,
                            fullyRedeemedError = true,
                            null,
                            null
                        )
                    }
                    else -> StampRewardDetailsViewState(
                        false,
                        Throwable(
                            result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                        ),
                        null, invalidTokenError = false,
                        invalidOutletRedeemError = false,
                        fullyRedeemedError = false,
                        null,
                        null
                    )
                }
            }
        }
    }.startWith(StampRewardDetailsViewState(true,null, null, invalidTokenError = false,
        invalidOutletRedeemError = false,
        fullyRedeemedError = false, showDeductionBill = null, memberRewardId = null)
    ).onErrorReturn {
        // Thrown errors clear all three flags and leave the bill and member reward id null.
        StampRewardDetailsViewState(
            false,
            it,
            null,
            invalidTokenError = false,
            invalidOutletRedeemError = false,
            fullyRedeemedError = false,
            null,
            null
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * Success needs a non-empty wallets list, which goes into the stamps slot. All seven intent
     * fields are passed in this order to fetchFilteredWallets.
     */
    fun loadRewardList(intent: GetWalletRewardListIntent): Observable<WalletViewState> = walletRepository.fetchFilteredWallets(
        intent.isShowRedeemable,intent.outletId,
        intent.categoryId, intent.rewardType, intent.orderBy,  intent.page_index,intent.page_size).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.wallets!!.isNotEmpty()) {
            true -> {
                loadRewardsList(intent)
                // showWallet is the fourth slot; loadRewards sends the same filtered request and
                // places the list in the fifth slot instead.
                WalletViewState(
                    false, null,
                    false, showWallet = result.wallets, emptyList(),false
                )
            }
            else -> {
                loadRewardsList(intent)
                // The fallback text is read from languageUtils when the response is mapped, so it
                // follows the language current at that moment.
                WalletViewState(
                    false,
                    Throwable(
                        result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                    ),
                    false, emptyList(), emptyList(),false
                )
            }
        }
    }.startWith(WalletViewState(true, null, false, emptyList(), emptyList(),false)
    ).onErrorReturn {
        // Thrown errors, including one from wallets!! when the list is null and there is no
        // message, end the stream here.
        WalletViewState(
            false,
            it,
            false,
            emptyList(),
            emptyList(),false
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * Sends the same request as loadStampHistory but emits an initial state, fills the fourth slot
     * and has no 418 branch. A 418 response here therefore becomes an ordinary error.
     */
    fun loadStampHistoryPage(intent: GetStampIntent): Observable<MyStampsHistoryViewState> = walletRepository.fetchStampHistory(
        intent.orderBy, intent.page_index,intent.page_size).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.stamps!!.isNotEmpty()) {
            // The third flag is false on every path of this method.
            true -> MyStampsHistoryViewState(false, null, false, result.stamps, emptyList())
            else -> MyStampsHistoryViewState(
                false,
                Throwable(
                    result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                ),
                false,
                emptyList(),
                emptyList()
            )
        }
    }.startWith(MyStampsHistoryViewState(true, null, false, emptyList(),emptyList())
    ).onErrorReturn {
        // Same as the reported-error state except that the Throwable comes from the stream.
        MyStampsHistoryViewState(
            false,
            it,
            false,
            emptyList(),
            emptyList()
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * Uses fetchWalletsPaged rather than fetchWallets, with only page_index and page_size. On
     * success the list fills showWallet.
     */
    fun loadWalletsRefreshed(intent: GetWalletIntent): Observable<WalletViewState> = walletRepository.fetchWalletsPaged(
        intent.page_index,intent.page_size).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.wallets!!.isNotEmpty()) {
            true -> {
                loadWalletRewards(intent)
                // The sixth flag is false on every path of this method.
                WalletViewState(
                    false, null, false, showWallet = result.wallets, emptyList(),false
                )
            }
            else -> {
                loadWalletRewards(intent)
                // An empty page with no message also lands here, with the fallback text as the
                // error.
                WalletViewState(
                    false,
                    Throwable(
                        result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                    ),
                    false,
                    emptyList(),
                    emptyList(),false
                )
            }
        }
    }.startWith(WalletViewState(true, null, false, emptyList(), emptyList(),false)
    ).onErrorReturn {
        // Thrown errors give the same empty lists and flags as the reported-error branch.
        WalletViewState(
            false,
            it,
            false,
            emptyList(),
            emptyList(),false
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * Sends the same fetchWallets request as loadWallets but emits an initial state, fills
     * showWallet and has no 418 branch.
     */
    fun loadWalletList(intent: GetWalletIntent): Observable<WalletHistoryViewState> = walletRepository.fetchWallets(
        intent.page_index,intent.page_size).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.wallets!!.isNotEmpty()) {
            // Example: two wallets and no message give showWallet with those two, and the fifth
            // slot stays empty.
            true -> WalletHistoryViewState(false, null, false, showWallet = result.wallets, emptyList())
            else -> WalletHistoryViewState(
                false,
                Throwable(
                    result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                ),
                false,
                emptyList(),
                emptyList()
            )
        }
    }.startWith(WalletHistoryViewState(true, null, false, emptyList(), emptyList())
    ).onErrorReturn {
        // The third flag stays false here, matching the reported-error branch of this method.
        WalletHistoryViewState(
            false,
            it,
            false,
            emptyList(),
            emptyList()
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * This uses the same mapping as loadWalletDetail, built from fetchWalletDetailByReward.
     */
    fun loadRewardDetail(rewardId: String): Observable<WalletDetailsViewState> = walletRepository.fetchWalletDetailByReward(rewardId).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.wallets != null) {
            true -> WalletDetailsViewState(
                false, null,
                showWalletDetails = result.wallets, null, null,false, false,false
            )
            else -> WalletDetailsViewState(
                false,
                Throwable(
                    result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                ),
                null, null, null,false, false,false
            )
        }
    }.startWith(WalletDetailsViewState(true,null, null, null, null,false, false,false)
    ).onErrorReturn {
        // Thrown errors end the stream with this state after the initial one.
        WalletDetailsViewState(
            false,
            it,
            null,
            null,
            null,false, false,false
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())


    /**
     * Takes a reward-list intent but sends only its page_index and page_size to the unfiltered
     * fetchWallets. Its filter fields do not reach the request.
     */
    fun loadRewardsList(intent: GetWalletRewardListIntent): Observable<WalletViewState> = walletRepository.fetchWallets(
        intent.page_index,intent.page_size).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.wallets!!.isNotEmpty()) {
            // On success both list slots are empty and only the sixth flag is true, so subscribers
            // learn that the page has items but not what they are. Example: three wallets and no
            // message give sixth flag true; zero wallets give an error with the fallback text.
            true -> WalletViewState(false, null,
                false, emptyList(), emptyList(),true)
            else -> WalletViewState(
                false,
                Throwable(
                    result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                ),
                false,
                emptyList(),
                emptyList(),false
            )
        }
    }.startWith(WalletViewState(true, null, false, emptyList(), emptyList(),false)
    ).onErrorReturn {
        // The sixth flag is false on this path, as on every path other than success.
        WalletViewState(
            false,
            it,
            false,
            emptyList(),
            emptyList(),false
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * Sends the same seven filter fields to fetchFilteredWallets, in the same order as
     * loadRewardList, but emits no initial state and adds a 418 branch.
     */
    fun loadRewards(intent: GetWalletRewardListIntent): Observable<WalletViewState> = walletRepository.fetchFilteredWallets(
        intent.isShowRedeemable,intent.outletId,
        intent.categoryId, intent.rewardType, intent.orderBy,  intent.page_index,intent.page_size).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.wallets!!.isNotEmpty()) {
            // The list goes to the fifth slot, leaving showWallet empty.
            true -> WalletViewState(false, null, false, emptyList(), result.wallets,false)
            else ->
                when (result.errorCode == 418) {
                    // errorCode 418 gives third flag true and no error, whatever errorMessage
                    // holds.
                    true -> WalletViewState(false, null, true, emptyList(), emptyList(),false)
                    else ->
                        WalletViewState(
                            false,
                            Throwable(
                                result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                            ),
                            true,
                            emptyList(),
                            emptyList(),false
                        )
                }
        }
    }.onErrorReturn {
        // Thrown errors set the third flag false, unlike the reported-error branch above.
        WalletViewState(
            false,
            it,
            false,
            emptyList(),
            emptyList(),false
        )
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * Same request and mapping as loadRewardsList, but it takes a GetWalletIntent. On success it
     * reports only the sixth flag true and drops the list.
     */
    fun loadWalletRewards(intent: GetWalletIntent): Observable<WalletViewState> = walletRepository.fetchWallets(
        intent.page_index,intent.page_size
    ).map {
            result ->
        when (result.errorMessage.isNullOrEmpty() && result.wallets!!.isNotEmpty()) {
            // Example: a page of five wallets with no message gives this state, with both list
            // slots empty.
            true -> WalletViewState(false, null, false, emptyList(), emptyList(),true)
            else ->
                WalletViewState(
                    false,
                    Throwable(result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong),
                    false, emptyList(), emptyList(),false
                )
        }
    }.startWith(WalletViewState(true, null, false, emptyList(), emptyList(),false)
    ).onErrorReturn {
        // Thrown errors give the sixth flag false, the same as the reported-error branch.
        WalletViewState(false, it, false, emptyList(), emptyList(),false)
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

    /**
     * This sends the same fetchWalletsPaged request as loadWalletsRefreshed, but places the list in the
     * fifth slot and emits no initial state. Error code 418 gives a state without an error.
     */
    fun loadWalletRewardsRefreshed(intent: GetWalletIntent): Observable<WalletViewState> = walletRepository.fetchWalletsPaged(
        intent.page_index, intent.page_size).map { result ->
        when (result.errorMessage.isNullOrEmpty() && result.wallets!!.isNotEmpty()) {
            // Only a non-empty list with no message reaches this branch; an empty page goes on to
            // the 418 check below.
            true -> WalletViewState(false, null, false, emptyList(), result.wallets,false)
            else -> {
                // Both this 418 branch and the general error branch set the third flag true, and
                // only onErrorReturn sets it false.
                when (result.errorCode == 418) {
                    true -> WalletViewState(false, null, true, emptyList(), emptyList(),false)
                    else ->
                        WalletViewState(
                            false,
                            Throwable(result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong),
                            true, emptyList(), emptyList(),false
                        )
                }
            }
        }
    }.onErrorReturn {
        // Thrown errors, such as one from wallets!! on a null list with no message, give third
        // flag false and no list.
        WalletViewState(false, it, false, emptyList(), emptyList(),false)
    }.subscribeOn(backgroundThread.getScheduler())
        .observeOn(mainThread.getScheduler())

}
