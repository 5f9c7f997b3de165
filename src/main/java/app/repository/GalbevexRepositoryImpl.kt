/*
 * Loads and submits member data through the remote service and turns each Retrofit response into a
 * domain result object. Every public call follows the same path: the service call, a flatMap into
 * a map*Response function, then onErrorResumeNext, which sends any thrown error through
 * ErrorMapper. An HTTP failure becomes the localized generic error message, while an app-level
 * failure carries the server's responseMessage. Successful home loads also write shared state (the
 * member status store, the user status store and saved metadata), which getHomeMember and
 * fetchHome later read back.
 */
package app.repository

import io.reactivex.Observable
import android.content.Context
import app.api.GalbevexApi
import com.belvitec.data.delegate.model.response.galbevex.GetActivitiesResponse
import com.belvitec.data.delegate.model.response.galbevex.GetHomeRefreshResponse
import com.belvitec.data.delegate.model.response.galbevex.GetHomeResponse
import com.belvitec.data.delegate.model.response.galbevex.GetStorePurchaseDetailsResponse
import com.belvitec.data.delegate.model.response.galbevex.MembershipTierResponse
import com.belvitec.data.delegate.model.response.rate.RateProductResponse
import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.galbevex.GetActivitiesResult
import com.belvitec.domain.model.galbevex.GetHomeResult
import com.belvitec.domain.model.galbevex.GetMembershipTierResult
import com.belvitec.domain.model.galbevex.GetStorePurchaseDetailsResult
import com.belvitec.domain.model.galbevex.HomeMemberStatus
import com.belvitec.domain.model.galbevex.MembershipTier
import com.belvitec.domain.model.galbevex.RateProductIntent
import com.belvitec.domain.model.galbevex.RateProductResult
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.GuestTokenUtils
import com.belvitec.domain.utils.LanguageUtils
import app.error.ErrorMapper
import app.mapper.DataMapper
import app.mapper.WalletMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.datasource.PreferenceManager
import retrofit2.Response
import app.network.services.GalbevexService as DmilesService
import app.network.services.FavoriteService
import app.session.HomeMemberStatusStore
import app.session.UserStatusStore

/**
 * Holds no mutable fields of its own; all state shared between calls lives in the injected stores
 * and PreferenceManager.
 */
class GalbevexRepositoryImpl(
    private val context: Context,
    private val galbevexMapper: DataMapper,
    private val walletMapper: WalletMapper,
    private val galbevexService: DmilesService,
    private val walletService: FavoriteService,
    private val userStatusCache: UserStatusStore,
    private val preferenceManager: PreferenceManager,
    private val homeMemberStatusCache: HomeMemberStatusStore,
    private val languageUtils: LanguageUtils,
) : GalbevexApi {

    // Without a logged-in user, a guest token is built from the saved language and country.
    private fun resolveAccessToken(): String {
        // The saved language and country ids are strings parsed with toInt. A missing id falls
        // back to UNSELECTED for language and SINGAPORE for country, and a non-numeric id throws
        // NumberFormatException.
        return preferenceManager.getUser()?.accessToken ?: GuestTokenUtils.generateGuestToken(
            preferenceManager.getLanguageId()?.toInt()
                ?: LanguageType.UNSELECTED.value,
            preferenceManager.getCountryId()?.toInt()
                ?: MembershipCountryType.SINGAPORE.value
        )
    }

    /**
     * Returns three outcomes. HTTP failure gives null activities, the generic message and isError
     * true. A body with responseCode 0 and data gives mapped activities, no message and isError
     * false. Any other body, for example responseCode 3, gives null activities, the server message
     * and isError true.
     */
    private fun mapActivitiesResponse(response: Response<GetActivitiesResponse>): Observable<GetActivitiesResult> {
        val body = response.takeIf { it.isSuccessful }?.body()
        val isSuccess = body?.responseCode == 0 && body?.responsedata != null
        val activities = when {
            !response.isSuccessful -> null
            // isSuccess is only true when both body and responsedata are non-null, so these
            // assertions hold in this branch.
            isSuccess -> galbevexMapper.toActivities(body!!.responsedata!!)
            else -> null
        }
        val message = when {
            !response.isSuccessful -> languageUtils.currentLanguageContent.errorSomethingWrong
            !isSuccess -> body?.responseMessage
            else -> null
        }
        // The error flag stays false on success and when the body is missing.
        val isError = !response.isSuccessful || (body != null && !isSuccess)
        return Observable.just(
            GetActivitiesResult(
                activities,
                message,
                isError,
            ),
        )
    }

    /**
     * Turns a transport or mapping exception into an error stream, so callers get ErrorMapper's
     * error type rather than the raw throwable.
     */
    private fun activitiesErrorToSingle(throwable: Throwable): Observable<GetActivitiesResult> {
        return Observable.error(ErrorMapper.map(throwable))
    }

    /**
     * On success this updates member state before the result is emitted, so subscribers that read
     * the stores see fresh values. The home member store is updated even when homeData is null,
     * but the user store only when it is present. Missing fields there become empty strings or 0.
     */
    private fun mapHomeResponse(response: Response<GetHomeResponse>): Observable<GetHomeResult> {
        val body = response.takeIf { it.isSuccessful }?.body()
        val isSuccess = body?.responseCode == 0 && body?.responsedata != null
        val data = when {
            !response.isSuccessful -> null
            isSuccess -> {
                val mapped = galbevexMapper.toHomeData(body!!.responsedata!!)
                homeMemberStatusCache.update(HomeMemberStatus(mapped.homeData))
                mapped.homeData?.let { d ->
                    userStatusCache.updateMember(
                        d.memberFirstName ?: "",
                        d.memberLastName ?: "",
                        d.memberEmail ?: "",
                        d.memberRankValue ?: 0,
                        d.memberBarcodeUrl ?: "",
                        d.memberdMilesAmount ?: 0,
                        d.memberCode ?: "",
                    )
                }
                // Metadata is read from the raw response, not from the mapped result, and is saved
                // for fetchHome to return later.
                val metaData = galbevexMapper.toMetaData(body.responsedata!!.metaData)
                preferenceManager.saveMetaData(metaData)
                mapped
            }

            else -> null
        }
        // The code is null on HTTP failure and also when the body is missing; otherwise it is the
        // server's responseCode, even on success (0).
        val code = when {
            !response.isSuccessful -> null
            else -> body?.responseCode
        }
        val message = when {
            !response.isSuccessful -> languageUtils.currentLanguageContent.errorSomethingWrong
            // With responseCode 0 but null responsedata, data is null and no message is produced.
            // With a null body, the condition holds, but the message is still null.
            !isSuccess && body?.responseCode != 0 -> body?.responseMessage
            else -> null
        }
        return Observable.just(
            GetHomeResult(
                data,
                message,
                code,
            ),
        )
    }

    private fun homeErrorToSingle(throwable: Throwable): Observable<GetHomeResult> {
        return Observable.error(ErrorMapper.map(throwable))
    }

    /**
     * Follows the same rules as mapHomeResponse, including the store updates, but never touches
     * the saved metadata.
     */
    private fun mapHomeRefreshResponse(response: Response<GetHomeRefreshResponse>): Observable<GetHomeResult> {
        val body = response.takeIf { it.isSuccessful }?.body()
        val isSuccess = body?.responseCode == 0 && body?.responsedata != null
        val data = when {
            !response.isSuccessful -> null
            isSuccess -> {
                val mapped = galbevexMapper.toHomeRefreshData(body!!.responsedata!!)
                homeMemberStatusCache.update(HomeMemberStatus(mapped.homeData))
                mapped.homeData?.let { d ->
                    userStatusCache.updateMember(
                        d.memberFirstName ?: "",
                        d.memberLastName ?: "",
                        d.memberEmail ?: "",
                        d.memberRankValue ?: 0,
                        d.memberBarcodeUrl ?: "",
                        d.memberdMilesAmount ?: 0,
                        d.memberCode ?: "",
                    )
                }
                mapped
            }

            else -> null
        }
        val code = when {
            !response.isSuccessful -> null
            else -> body?.responseCode
        }
        val message = when {
            !response.isSuccessful -> languageUtils.currentLanguageContent.errorSomethingWrong
            !isSuccess && body?.responseCode != 0 -> body?.responseMessage
            else -> null
        }
        return Observable.just(
            GetHomeResult(
                data,
                message,
                code,
            ),
        )
    }

    private fun homeRefreshErrorToSingle(throwable: Throwable): Observable<GetHomeResult> {
        return Observable.error(ErrorMapper.map(throwable))
    }

    /**
     * data is never null: it stays empty unless code 0 comes with a non-empty list. Code 0 with a
     * null or empty list still reports the server message, and a successful HTTP response with no
     * body gives an empty list and no message.
     */
    private fun mapMembershipTierResponse(response: Response<MembershipTierResponse>): Observable<GetMembershipTierResult> {
        var data: List<MembershipTier> = emptyList()
        var errorMessage: String? = null
        if (response.isSuccessful) {
            val body = response.body()
            when {
                body == null -> {}
                body.responseCode == 0 -> {
                    if (body.responsedata.isNullOrEmpty()) {
                        errorMessage = body.responseMessage
                    } else {
                        data = galbevexMapper.toMembershipTiers(body.responsedata!!)
                    }
                }
                else -> {
                    errorMessage = body.responseMessage
                }
            }
        } else {
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }
        return Observable.just(
            GetMembershipTierResult(
                data,
                errorMessage,
            ),
        )
    }

    private fun membershipTierErrorToSingle(throwable: Throwable): Observable<GetMembershipTierResult> {
        return Observable.error(ErrorMapper.map(throwable))
    }

    override fun fetchHome(): Observable<MetaData> {
        // The read runs at subscription and fails when nothing has been saved yet, so it only
        // succeeds after a successful fetchGalbevexHistory.
        return Observable.fromCallable {
            // This throwable reaches the subscriber as onError directly; it is not passed through
            // ErrorMapper.
            preferenceManager.getMetaData() ?: throw Throwable("No meta data")
        }
    }

    /**
     * The four text fields are sent as text/plain request bodies. countryId and the three ratings
     * are passed unchanged.
     */
    override fun rateProduct(intent: RateProductIntent): Observable<RateProductResult> {
        val memberSale = intent.memberSalesTranDetailId
            .toRequestBody("text/plain".toMediaType())
        val prodSku = intent.productSKU.toRequestBody("text/plain".toMediaType())
        val prodName = intent.productName.toRequestBody("text/plain".toMediaType())
        val content = intent.review.toRequestBody("text/plain".toMediaType())
        return galbevexService.rateProduct(
            resolveAccessToken(),
            prodSku,
            prodName,
            intent.countryId,
            memberSale,
            intent.priceRate,
            intent.qualityRate,
            intent.rePurchaseRate,
            content,
        ).flatMap { mapRateProductResponse(it) }
            .onErrorResumeNext { it: Throwable ->
                rateProductErrorToSingle(it)
            }
    }

    /**
     * The code source depends on the failure kind. HTTP failure, for example 404, gives the
     * generic message and code 404. An app-level failure gives the server's responseCode and
     * message. Success leaves code and message null and fills the reward flag and amount.
     */
    private fun mapRateProductResponse(response: Response<RateProductResponse>): Observable<RateProductResult> {
        var isDmileReward: Boolean? = null
        var errorMessage: String? = null
        var rewardAmount: Int? = null
        var code: Int? = null
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                // No body: every field stays null.
            } else if (body.responseCode == 0 && body.responsedata != null) {
                isDmileReward = body.responsedata!!.isDmileReward
                rewardAmount = body.responsedata!!.rewardDMileAmount
            } else {
                errorMessage = body.responseMessage
                code = body.responseCode
            }
        } else {
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
            code = response.code()
        }
        return Observable.just(
            RateProductResult(
                isDmileReward,
                errorMessage,
                code,
                rewardAmount,
            ),
        )
    }

    private fun rateProductErrorToSingle(throwable: Throwable): Observable<RateProductResult> {
        return Observable.error(ErrorMapper.map(throwable))
    }

    /**
     * Uses the refresh endpoint, so the member stores update but the metadata read by fetchHome
     * does not.
     */
    override fun fetchCategories(): Observable<GetHomeResult> {
        return galbevexService.getHomeRefresh(
            resolveAccessToken(),
        ).flatMap { mapHomeRefreshResponse(it) }
            .onErrorResumeNext { it: Throwable ->
                homeRefreshErrorToSingle(it)
            }
    }

    /**
     * salesId is forwarded unchanged to select which purchase's details are loaded.
     */
    override fun fetchProducts(salesId: String): Observable<GetStorePurchaseDetailsResult> {
        return galbevexService.getStorePurchaseDetails(
            resolveAccessToken(),
            salesId,
        ).flatMap { mapStorePurchaseResponse(it) }
            .onErrorResumeNext { it: Throwable ->
                storePurchaseErrorToSingle(it)
            }
    }

    /**
     * Has the same outcome rules as mapActivitiesResponse but no error flag, so a successful HTTP
     * response with no body and an app-level failure whose message is null both yield null data
     * and null message.
     */
    private fun mapStorePurchaseResponse(response: Response<GetStorePurchaseDetailsResponse>): Observable<GetStorePurchaseDetailsResult> {
        val body = response.takeIf { it.isSuccessful }?.body()
        val isSuccess = body?.responseCode == 0 && body?.responsedata != null
        val data = when {
            !response.isSuccessful -> null
            isSuccess -> galbevexMapper.toStorePurchaseDetail(body!!.responsedata!!)
            else -> null
        }
        val message = when {
            !response.isSuccessful -> languageUtils.currentLanguageContent.errorSomethingWrong
            !isSuccess -> body?.responseMessage
            else -> null
        }
        return Observable.just(
            GetStorePurchaseDetailsResult(
                data,
                message,
            ),
        )
    }

    private fun storePurchaseErrorToSingle(throwable: Throwable): Observable<GetStorePurchaseDetailsResult> {
        return Observable.error(ErrorMapper.map(throwable))
    }

    /**
     * Reads the in-memory status last written by mapHomeResponse or mapHomeRefreshResponse and
     * makes no network call.
     */
    override fun getHomeMember() = homeMemberStatusCache.getStatus().homeMember

    override fun fetchRewards(
        page: Int,
        pageSize: Int,
        sortType: Int,
    ): Observable<GetActivitiesResult> {
        // page, pageSize and sortType are passed through unchecked; any range limits are left to
        // the server.
        return galbevexService.getActivities(
            resolveAccessToken(),
            page,
            pageSize,
            sortType,
        ).flatMap { mapActivitiesResponse(it) }
            .onErrorResumeNext { it: Throwable ->
                activitiesErrorToSingle(it)
            }
    }

    override fun fetchRewardDetail(
        page: Int,
        pageSize: Int,
    ): Observable<GetMembershipTierResult> {
        // Paging arguments are passed through as given, and an empty page comes back as an empty
        // list rather than null.
        return galbevexService.getMembershipTiers(
            resolveAccessToken(),
            page,
            pageSize,
        ).flatMap { mapMembershipTierResponse(it) }
            .onErrorResumeNext { it: Throwable ->
                membershipTierErrorToSingle(it)
            }
    }

    /**
     * This is the only call that saves metadata, so fetchHome fails with "No meta data" until one
     * such call has succeeded with data.
     */
    override fun fetchGalbevexHistory(): Observable<GetHomeResult> {
        return galbevexService.getHome(
            resolveAccessToken(),
        ).flatMap { mapHomeResponse(it) }
            .onErrorResumeNext { it: Throwable ->
                homeErrorToSingle(it)
            }
    }
}
