/*
 * Fetches reward wallet entries, stamp cards, stamp rewards, stamp history, stamp exchange and
 * redemptions, and returns each as an RxJava Observable of a result object. A call captures the
 * token when it is invoked. It hands the service Observable to a private map function, which folds
 * the Retrofit Response into one result. That result holds either domain data or an error message,
 * plus an error code for list and redeem results. The user status store and languageUtils are only
 * read here, never written, and no call order is required.
 */
package app.repository

import io.reactivex.Observable
import android.content.Context
import android.provider.Settings
import app.api.OrderApi
import app.mapper.RewardStampMapper
import app.mapper.WalletMapper
import app.session.UserStatusStore
import com.belvitec.data.delegate.model.request.RedeemRequest
import com.belvitec.data.delegate.model.response.wallet.GetStampDetailsResponse
import com.belvitec.data.delegate.model.response.wallet.GetStampExchangeResponse
import com.belvitec.data.delegate.model.response.wallet.GetStampHistoryResponse
import com.belvitec.data.delegate.model.response.wallet.GetStampResponse
import com.belvitec.data.delegate.model.response.wallet.GetStampRewardDetailsResponse
import com.belvitec.data.delegate.model.response.wallet.GetWalletDetailsResponse
import com.belvitec.data.delegate.model.response.wallet.GetWalletResponse
import com.belvitec.data.delegate.model.response.wallet.PostRedeemResponse
import com.belvitec.domain.model.auth.User
import com.belvitec.domain.model.delights.Reward
import com.belvitec.domain.model.wallet.RedeemResult
import com.belvitec.domain.model.wallet.Stamp
import com.belvitec.domain.model.wallet.StampDetailsResult
import com.belvitec.domain.model.wallet.StampExchange
import com.belvitec.domain.model.wallet.StampExchangeResult
import com.belvitec.domain.model.wallet.StampHistory
import com.belvitec.domain.model.wallet.StampHistoryResult
import com.belvitec.domain.model.wallet.StampResult
import com.belvitec.domain.model.wallet.StampRewardDetailsResult
import com.belvitec.domain.model.wallet.Wallet
import com.belvitec.domain.model.wallet.WalletDetailResult
import com.belvitec.domain.model.wallet.WalletResult
import com.belvitec.domain.utils.LanguageUtils
import app.error.ErrorMapper
import retrofit2.Response
import app.network.services.FavoriteService

/**
 * Implements OrderApi on top of FavoriteService. Each public method reads the access token, makes
 * one service call, turns a completed HTTP response into a result through a map function, and
 * turns a thrown error into an error signal through an error function. The endpoint is decided by
 * the service call in each body.
 */
class WalletRepositoryImpl(
    private val context: Context,
    private val walletMapper: WalletMapper,
    private val walletService: FavoriteService,
    private val userStatusCache: UserStatusStore,
    private val languageUtils: LanguageUtils,
    private val stampMapper: RewardStampMapper
) : OrderApi {

    /**
     * Looks up the user in the status store on every call instead of keeping a copy, so each fetch
     * sees whichever user is stored at that moment; it returns null when the status has no user.
     */
    fun currentUser(): User? = userStatusCache.getStatus().user

    /**
     * Reads the device's Settings.Secure.ANDROID_ID through the content resolver; of the public
     * methods, only redeem sends it.
     */
    private fun getAndroidId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun getCountryId(): String {
        val user = userStatusCache.getStatus().user
        // Falls back to "1" when there is no user or the user has no countryIdValue. Only
        // fetchFilteredWallets sends this value.
        return user?.countryIdValue?.toString() ?: "1"
    }

    /**
     * Sends start and limit to the service unchanged; the result is shaped by mapWalletsPaged,
     * which treats an empty page as an error case.
     */
    override fun fetchWalletsPaged(
        start: Int,
        limit: Int
    ): Observable<WalletResult> {
        // The token is resolved when the method is called, not when the Observable is subscribed,
        // so resubscribing to or retrying the returned stream reuses this value; with no user it
        // is an empty string and the request is still made.
        val accessToken = currentUser()?.accessToken ?: ""

        // onErrorResumeNext comes after flatMap, so it handles a throw from the mapping step as
        // well as a failure of the service call itself.
        return walletService.getWalletsPaged(accessToken, start, limit)
            .flatMap { mapWalletsPaged(it) }
            .onErrorResumeNext(::errorWalletsPaged)
    }

    /**
     * Sends the filter lists and orderBy as given, nulls included, and reads the country id from
     * the stored user at call time; the reply is shaped by mapWalletHistory.
     */
    override fun fetchFilteredWallets(
        isShowRedeemable: Boolean,
        outletIds: ArrayList<String>?,
        categoryIds: ArrayList<String>?,
        rewardTypes: ArrayList<Int>?,
        orderBy: Int?,
        start: Int,
        limit: Int
    ): Observable<WalletResult> {
        val accessToken = currentUser()?.accessToken ?: ""

        return walletService.submitOrder(accessToken, getCountryId(), isShowRedeemable, outletIds, categoryIds, rewardTypes, orderBy, start, limit)
            .flatMap { mapWalletHistory(it) }
            .onErrorResumeNext(::errorWalletHistory)
    }

    /**
     * Looks a reward up by memberRewardId; WalletDetailResult carries only a message and no error
     * code, so callers cannot see the HTTP status on failure.
     */
    override fun fetchWalletDetailById(memberRewardId: String): Observable<WalletDetailResult> {
        val accessToken = currentUser()?.accessToken ?: ""

        return walletService.getWalletDetailById(accessToken, memberRewardId)
            .flatMap { mapWalletDetailById(it) }
            .onErrorResumeNext(::errorWalletDetailById)
    }

    /**
     * Takes the same parameters as fetchWalletsPaged and follows the same result rules, but calls
     * getWallets and is shaped by mapWallets.
     */
    override fun fetchWallets(
        start: Int,
        limit: Int
    ): Observable<WalletResult> {
        val accessToken = currentUser()?.accessToken ?: ""

        return walletService.getWallets(accessToken, start, limit)
            .flatMap { mapWallets(it) }
            .onErrorResumeNext(::errorWallets)
    }

    /**
     * Shares its parameter and result shape with fetchWalletDetailById but calls getWalletDetail.
     */
    override fun fetchWalletDetail(
        memberRewardId: String
    ): Observable<WalletDetailResult> {
        val accessToken = currentUser()?.accessToken ?: ""

        return walletService.getWalletDetail(accessToken, memberRewardId)
            .flatMap { mapWalletDetail(it) }
            .onErrorResumeNext(::errorWalletDetail)
    }

    /**
     * memberStampId may be null and is forwarded to the service as is.
     */
    override fun fetchStampDetails(
        stampCardId: String,
        memberStampId: String?
    ): Observable<StampDetailsResult> {
        val accessToken = currentUser()?.accessToken ?: ""

        return walletService.getStampDetails(accessToken, stampCardId, memberStampId)
            .flatMap { mapStampDetails(it) }
            .onErrorResumeNext(::errorStampDetails)
    }

    /**
     * Needs both the card id and the reward id; the nullable memberStampId is forwarded untouched,
     * and the reward comes back as a domain Reward.
     */
    override fun fetchStampRewardDetails(
        stampCardId: String,
        stampRewardId: String,
        memberStampId: String?
    ): Observable<StampRewardDetailsResult> {
        val accessToken = currentUser()?.accessToken ?: ""

        return walletService.getStampRewardDetails(accessToken, stampCardId, stampRewardId, memberStampId)
            .flatMap { mapStampRewardDetails(it) }
            .onErrorResumeNext(::errorStampRewardDetails)
    }

    /**
     * orderBy is optional and forwarded as null when absent; start and limit page the stamp list.
     */
    override fun fetchStamps(
        orderBy: Int?,
        start: Int,
        limit: Int
    ): Observable<StampResult> {
        val accessToken = currentUser()?.accessToken ?: ""

        return walletService.getStamps(accessToken, orderBy, start, limit)
            .flatMap { mapStamps(it) }
            .onErrorResumeNext(::errorStamps)
    }

    /**
     * countryId comes from the caller, not from getCountryId(), so the stored user's country plays
     * no part in a redemption.
     */
    override fun redeem(
        rewardId: String?,
        memberRewardId: String?,
        rewardType: Int,
        countryId: Int,
        random_code: String,
        country_code: String,
        outlet_code: String,
        pos_code: String
    ): Observable<RedeemResult> {
        val accessToken = currentUser()?.accessToken ?: ""

        // Arguments go in by position, so their order must match RedeemRequest's constructor;
        // several share the String type, so swapping two of them would still compile.
        val request = RedeemRequest(rewardId, memberRewardId, rewardType, countryId, random_code, country_code, outlet_code, pos_code)

        // The reply is shaped by mapRedeem, which treats a code-0 reply without data differently
        // from the other map functions.
        return walletService.redeem(accessToken, getAndroidId(), request)
            .flatMap { mapRedeem(it) }
            .onErrorResumeNext(::errorRedeem)
    }

    /**
     * Pages stamp history with the same orderBy and start/limit scheme as fetchStamps; the entries
     * are localized in mapStampHistory.
     */
    override fun fetchStampHistory(
        orderBy: Int?,
        start: Int,
        limit: Int
    ): Observable<StampHistoryResult> {
        val accessToken = currentUser()?.accessToken ?: ""

        return walletService.getStampHistory(accessToken, orderBy, start, limit)
            .flatMap { mapStampHistory(it) }
            .onErrorResumeNext(::errorStampHistory)
    }

    /**
     * Takes a single memberStampId; the reply carries one StampExchange or a message, with no
     * error code.
     */
    override fun fetchStampExchange(
        memberStampId: String
    ): Observable<StampExchangeResult> {
        val accessToken = currentUser()?.accessToken ?: ""

        return walletService.getStampExchange(accessToken, memberStampId)
            .flatMap { mapStampExchange(it) }
            .onErrorResumeNext(::errorStampExchange)
    }

    /**
     * Looks up wallet details by rewardId rather than memberRewardId, under the same
     * WalletDetailResult rules as the other detail lookups.
     */
    override fun fetchWalletDetailByReward(rewardId: String): Observable<WalletDetailResult> {
        val accessToken = currentUser()?.accessToken ?: ""

        return walletService.getWalletDetailByReward(accessToken, rewardId)
            .flatMap { mapWalletDetailByReward(it) }
            .onErrorResumeNext(::errorWalletDetailByReward)
    }

    // region Mapping Functions

    private fun mapWalletsPaged(result: Response<GetWalletResponse>): Observable<WalletResult> {
        // These defaults stand when nothing overwrites them, so a successful HTTP response with a
        // null body yields an empty list, a null message and a null code, which looks like a
        // success with no wallets.
        var orders = emptyList<Wallet>()
        var errorMessage: String? = null
        var errorCode: Int? = null

        if (result.isSuccessful) {
            // Only a body with responseCode 0 and a non-empty list yields wallets; anything else
            // copies the body's code and message. Example: an empty page with code 0 gives
            // WalletResult(emptyList, body message, 0), so an error code of 0 can appear.
            result.body()?.let { body ->
                if (body.responseCode == 0 && !body.responsedata.isNullOrEmpty()) {
                    orders = walletMapper.toWallets(body.responsedata)
                } else {
                    errorCode = body.responseCode
                    errorMessage = body.responseMessage
                }
            }
        } else {
            // For a non-2xx status, the HTTP code becomes the error code and the message is the
            // localized generic text; a 500 gives WalletResult(emptyList, errorSomethingWrong,
            // 500).
            errorCode = result.code()
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        // Observable.just emits this single result and completes, so each response produces
        // exactly one WalletResult, whether or not it succeeded.
        return Observable.just(WalletResult(orders, errorMessage, errorCode))
    }

    /**
     * A throwable from the call or the map reaches the subscriber as onError carrying
     * ErrorMapper's output, not as a WalletResult.
     */
    private fun errorWalletsPaged(throwable: Throwable): Observable<WalletResult> {
        val error = ErrorMapper.map(throwable)
        return Observable.error(error)
    }

    private fun mapWalletHistory(result: Response<GetWalletResponse>): Observable<WalletResult> {
        // Applies the same rules as mapWalletsPaged to the filtered list, including errorCode 0
        // with the body message when the list is empty.
        var orders = emptyList<Wallet>()
        var errorMessage: String? = null
        var errorCode: Int? = null

        if (result.isSuccessful) {
            result.body()?.let { body ->
                if (body.responseCode == 0 && !body.responsedata.isNullOrEmpty()) {
                    orders = walletMapper.toWallets(body.responsedata)
                } else {
                    errorCode = body.responseCode
                    errorMessage = body.responseMessage
                }
            }
        } else {
            errorCode = result.code()
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        return Observable.just(WalletResult(orders, errorMessage, errorCode))
    }

    /**
     * Error path for fetchFilteredWallets; no result object is emitted here.
     */
    private fun errorWalletHistory(throwable: Throwable): Observable<WalletResult> {
        val error = ErrorMapper.map(throwable)
        return Observable.error(error)
    }

    private fun mapWalletDetailById(result: Response<GetWalletDetailsResponse>): Observable<WalletDetailResult> {
        // On code 0 with data the wallet is mapped; otherwise only the body's message is kept, and
        // a null body leaves both fields null.
        var orderDetail: Wallet? = null
        var errorMessage: String? = null

        if (result.isSuccessful) {
            result.body()?.let { body ->
                if (body.responseCode == 0 && body.responsedata != null) {
                    orderDetail = walletMapper.mapWallet(body.responsedata)
                } else {
                    errorMessage = body.responseMessage
                }
            }
        } else {
            // An HTTP failure reports only the localized generic message; the status code is
            // dropped.
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        return Observable.just(WalletDetailResult(orderDetail, errorMessage))
    }

    /**
     * Error path for fetchWalletDetailById.
     */
    private fun errorWalletDetailById(throwable: Throwable): Observable<WalletDetailResult> {
        val error = ErrorMapper.map(throwable)
        return Observable.error(error)
    }

    private fun mapWallets(result: Response<GetWalletResponse>): Observable<WalletResult> {
        // Same rules as mapWalletsPaged; used by fetchWallets.
        var orders = emptyList<Wallet>()
        var errorMessage: String? = null
        var errorCode: Int? = null

        if (result.isSuccessful) {
            result.body()?.let { body ->
                if (body.responseCode == 0 && !body.responsedata.isNullOrEmpty()) {
                    orders = walletMapper.toWallets(body.responsedata)
                } else {
                    errorCode = body.responseCode
                    errorMessage = body.responseMessage
                }
            }
        } else {
            errorCode = result.code()
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        return Observable.just(WalletResult(orders, errorMessage, errorCode))
    }

    /**
     * Error path for fetchWallets.
     */
    private fun errorWallets(throwable: Throwable): Observable<WalletResult> {
        val error = ErrorMapper.map(throwable)
        return Observable.error(error)
    }

    private fun mapWalletDetail(result: Response<GetWalletDetailsResponse>): Observable<WalletDetailResult> {
        // Same logic as mapWalletDetailById and mapWalletDetailByReward; the three are separate
        // copies, so editing one leaves the others unchanged.
        var orderDetail: Wallet? = null
        var errorMessage: String? = null

        if (result.isSuccessful) {
            result.body()?.let { body ->
                if (body.responseCode == 0 && body.responsedata != null) {
                    orderDetail = walletMapper.mapWallet(body.responsedata)
                } else {
                    errorMessage = body.responseMessage
                }
            }
        } else {
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        return Observable.just(WalletDetailResult(orderDetail, errorMessage))
    }

    private fun errorWalletDetail(throwable: Throwable): Observable<WalletDetailResult> {
        val error = ErrorMapper.map(throwable)
        return Observable.error(error)
    }

    private fun mapStampDetails(result: Response<GetStampDetailsResponse>): Observable<StampDetailsResult> {
        // A stamp card is converted with stampMapper.convertStamp only when the code is 0 and data
        // is present; otherwise only the body's message is kept.
        var stamp: Stamp? = null
        var errorMessage: String? = null

        if (result.isSuccessful) {
            result.body()?.let { body ->
                if (body.responseCode == 0 && body.responsedata != null) {
                    stamp = stampMapper.convertStamp(body.responsedata)
                } else {
                    errorMessage = body.responseMessage
                }
            }
        } else {
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        return Observable.just(StampDetailsResult(stamp, errorMessage))
    }

    /**
     * Error path for fetchStampDetails.
     */
    private fun errorStampDetails(throwable: Throwable): Observable<StampDetailsResult> {
        val error = ErrorMapper.map(throwable)
        return Observable.error(error)
    }

    private fun mapStampRewardDetails(result: Response<GetStampRewardDetailsResponse>): Observable<StampRewardDetailsResult> {
        // The result holds either a Reward made by stampMapper.toReward or a message, never an
        // error code.
        var reward: Reward? = null
        var errorMessage: String? = null

        if (result.isSuccessful) {
            result.body()?.let { body ->
                if (body.responseCode == 0 && body.responsedata != null) {
                    reward = stampMapper.toReward(body.responsedata)
                } else {
                    errorMessage = body.responseMessage
                }
            }
        } else {
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        return Observable.just(StampRewardDetailsResult(reward, errorMessage))
    }

    /**
     * Error path for fetchStampRewardDetails.
     */
    private fun errorStampRewardDetails(throwable: Throwable): Observable<StampRewardDetailsResult> {
        val error = ErrorMapper.map(throwable)
        return Observable.error(error)
    }

    private fun mapStamps(result: Response<GetStampResponse>): Observable<StampResult> {
        // Follows the list rules: an empty stamp list with code 0 still sets errorCode 0 plus the
        // body message.
        var stamps = emptyList<Stamp>()
        var errorMessage: String? = null
        var errorCode: Int? = null

        if (result.isSuccessful) {
            result.body()?.let { body ->
                if (body.responseCode == 0 && !body.responsedata.isNullOrEmpty()) {
                    stamps = stampMapper.mapStamps(body.responsedata)
                } else {
                    errorCode = body.responseCode
                    errorMessage = body.responseMessage
                }
            }
        } else {
            errorCode = result.code()
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        return Observable.just(StampResult(stamps, errorMessage, errorCode))
    }

    /**
     * Error path for fetchStamps.
     */
    private fun errorStamps(throwable: Throwable): Observable<StampResult> {
        val error = ErrorMapper.map(throwable)
        return Observable.error(error)
    }

    private fun mapRedeem(result: Response<PostRedeemResponse>): Observable<RedeemResult> {
        // memberRewardId and deductionBill both come from the same responsedata, so they are set
        // together or not at all.
        var memberRewardId: String? = null
        var deductionBill: String? = null
        var errorMessage: String? = null
        var errorCode: Int? = null

        if (result.isSuccessful) {
            result.body()?.let { body ->
                if (body.responseCode == 0 && body.responsedata != null) {
                    memberRewardId = body.responsedata.member_Reward_Id
                    deductionBill = body.responsedata.deduction_Bill
                } else {
                    // This extra check means a code-0 reply with null responsedata sets no error,
                    // so the result is all nulls, the same as a successful response with a null
                    // body.
                    if (body.responseCode != 0) {
                        errorCode = body.responseCode
                        errorMessage = body.responseMessage
                    }
                }
            }
        } else {
            errorCode = result.code()
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        // deductionBill is passed before memberRewardId, the reverse of the order in which they
        // were read.
        return Observable.just(RedeemResult(deductionBill, memberRewardId, errorMessage, errorCode))
    }

    /**
     * Error path for redeem.
     */
    private fun errorRedeem(throwable: Throwable): Observable<RedeemResult> {
        val error = ErrorMapper.map(throwable)
        return Observable.error(error)
    }

    private fun mapStampHistory(result: Response<GetStampHistoryResponse>): Observable<StampHistoryResult> {
        var histories = emptyList<StampHistory>()
        var errorMessage: String? = null
        var errorCode: Int? = null

        if (result.isSuccessful) {
            result.body()?.let { body ->
                if (body.responseCode == 0 && !body.responsedata.isNullOrEmpty()) {
                    // The mapper receives the language content current at mapping time, so history
                    // text follows the language active when the response arrives.
                    histories = stampMapper.mapStampHistories(body.responsedata, languageUtils.currentLanguageContent)
                } else {
                    errorCode = body.responseCode
                    errorMessage = body.responseMessage
                }
            }
        } else {
            errorCode = result.code()
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        return Observable.just(StampHistoryResult(histories, errorMessage, errorCode))
    }

    /**
     * Error path for fetchStampHistory.
     */
    private fun errorStampHistory(throwable: Throwable): Observable<StampHistoryResult> {
        val error = ErrorMapper.map(throwable)
        return Observable.error(error)
    }

    private fun mapStampExchange(result: Response<GetStampExchangeResponse>): Observable<StampExchangeResult> {
        // Follows the detail rules: a StampExchange on code 0 with data, otherwise just the
        // message, and never an error code.
        var exchange: StampExchange? = null
        var errorMessage: String? = null

        if (result.isSuccessful) {
            result.body()?.let { body ->
                if (body.responseCode == 0 && body.responsedata != null) {
                    exchange = stampMapper.toStampExchange(body.responsedata)
                } else {
                    errorMessage = body.responseMessage
                }
            }
        } else {
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        return Observable.just(StampExchangeResult(exchange, errorMessage))
    }

    /**
     * Error path for fetchStampExchange.
     */
    private fun errorStampExchange(throwable: Throwable): Observable<StampExchangeResult> {
        val error = ErrorMapper.map(throwable)
        return Observable.error(error)
    }

    private fun mapWalletDetailByReward(result: Response<GetWalletDetailsResponse>): Observable<WalletDetailResult> {
        // The reply is shaped the same whether the lookup was by reward or by member reward.
        var orderDetail: Wallet? = null
        var errorMessage: String? = null

        if (result.isSuccessful) {
            result.body()?.let { body ->
                if (body.responseCode == 0 && body.responsedata != null) {
                    orderDetail = walletMapper.mapWallet(body.responsedata)
                } else {
                    errorMessage = body.responseMessage
                }
            }
        } else {
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        return Observable.just(WalletDetailResult(orderDetail, errorMessage))
    }

    /**
     * Error path for fetchWalletDetailByReward.
     */
    private fun errorWalletDetailByReward(throwable: Throwable): Observable<WalletDetailResult> {
        val error = ErrorMapper.map(throwable)
        return Observable.error(error)
    }

    // endregion
}
