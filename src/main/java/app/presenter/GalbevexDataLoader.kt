/*
 * Turns repository calls into streams of screen view states: each public load method calls one
 * GalbevexApi endpoint, maps the result with a private extension mapper, and uses onErrorReturn
 * with a matching Throwable extension so that subscribers get an error state instead of onError.
 * Every stream subscribes on the background scheduler and delivers on the main scheduler. All
 * loaders except loadMembershipProgress first emit a loading state. Mappers use the current
 * language's errorSomethingWrong text when the result has no error message. loadActivities and
 * loadPlainActivities call the same endpoint but write to different state fields.
 */
package app.presenter

import app.api.GalbevexApi
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.galbevex.GetActivitiesIntent
import com.belvitec.domain.model.galbevex.GetActivitiesResult
import com.belvitec.domain.model.galbevex.GetMembershipTierIntent
import com.belvitec.domain.model.galbevex.GetMembershipTierResult
import com.belvitec.domain.model.galbevex.GetStorePurchaseDetailsResult
import com.belvitec.domain.model.galbevex.RankType
import com.belvitec.domain.utils.LanguageUtils
import galbevex.state.GalbevexMembershipViewState
import galbevex.state.MembershipProgress
import galbevex.state.MembershipTierState
import galbevex.state.StorePurchaseDetailState
import io.reactivex.Observable

/**
 * Data loader for the Galbevex screens.
 *
 * This loader is responsible for:
 * - Fetching data from the repository
 * - Mapping results to view states
 * - Error handling and state management
 */
class GalbevexDataLoader(
    private val repository: GalbevexApi,
    private val languageUtils: LanguageUtils,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread, backgroundThread) {

    /**
     * Load activities data based on the provided intent
     */
    fun loadActivities(
        intent: GetActivitiesIntent
    ): Observable<GalbevexMembershipViewState> {
        // Emits showLoading first, then one state built from the first non-empty activity list.
        // startWith sits before onErrorReturn, so a failed fetch still gives the loading state
        // followed by the error state, after which the stream completes.
        return repository.fetchRewards(
            activityType = intent.activityType,
            page = intent.pageIndex,
            size = intent.pageSize
        )
            .map { it.mapActivitiesResult() }
            .startWith(GalbevexMembershipViewState(showLoading = true))
            .onErrorReturn { error -> error.activitiesErrorState() }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * Load membership tier data based on the provided intent
     */
    fun loadMembershipTiers(
        intent: GetMembershipTierIntent
    ): Observable<MembershipTierState> {
        // Same pipeline as loadActivities. A NullPointerException thrown by the mapper's !! is
        // also caught by onErrorReturn and becomes a membershipTierError state.
        return repository.fetchRewardDetail(
            page = intent.pageIndex,
            size = intent.pageSize
        )
            .map { it.mapMembershipTierResult() }
            .startWith(MembershipTierState(isLoading = true))
            .onErrorReturn { error -> error.membershipTierErrorState() }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * Load metadata
     */
    fun loadMetaData(): Observable<GalbevexMembershipViewState> {
        // The MetaData emitted by fetchHome is wrapped unchanged, and a failure sets only
        // showError.
        return repository.fetchHome()
            .map { it.metaDataState() }
            .startWith(GalbevexMembershipViewState(showLoading = true))
            .onErrorReturn { error -> error.metaDataErrorState() }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * Load plain activities data
     */
    fun loadPlainActivities(
        intent: GetActivitiesIntent
    ): Observable<GalbevexMembershipViewState> {
        // Uses the same fetchRewards call as loadActivities but fills the MoreList fields and sets
        // noMoreData on failure, so its states use fields separate from those loadActivities sets.
        return repository.fetchRewards(
            activityType = intent.activityType,
            page = intent.pageIndex,
            size = intent.pageSize
        )
            .map { it.mapPlainActivitiesResult() }
            .startWith(GalbevexMembershipViewState(showLoading = true))
            .onErrorReturn { error -> error.plainActivitiesErrorState() }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * Load store purchase details
     */
    fun loadStorePurchaseDetails(
        salesId: String
    ): Observable<StorePurchaseDetailState> {
        // Emits isLoading first, then either the purchase detail for salesId or an error state,
        // whether the failure is in the result or in the stream.
        return repository.fetchProducts(salesId)
            .map { it.mapStorePurchaseDetailsResult() }
            .startWith(StorePurchaseDetailState(isLoading = true))
            .onErrorReturn { error -> error.storePurchaseDetailsErrorState() }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * Load membership progress data
     */
    fun loadMembershipProgress(
        intent: GetMembershipTierIntent
    ): Observable<GalbevexMembershipViewState> {
        // Unlike the other loaders this has no startWith, so subscribers see no loading state,
        // only the mapped progress or an error state.
        return repository.fetchRewardDetail(
            page = intent.pageIndex,
            size = intent.pageSize
        )
            .map { it.mapMembershipProgress() }
            .onErrorReturn { error -> error.membershipProgressErrorState() }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    // Extension functions for mapping results
    private fun GetActivitiesResult.mapActivitiesResult(): GalbevexMembershipViewState {
        // noDataForAll takes precedence even when activities carries lists. galbevexMembershipData
        // is still passed through and is null when activities is null.
        return if (this.noDataForAll) {
            GalbevexMembershipViewState(
                noDataforAll = true,
                galbevexMembershipData = this.activities?.galbevexMembershipData,
                showError = Throwable(
                    this.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                )
            )
        } else {
            // Success needs both a null or empty errorMessage and non-null activities. Otherwise
            // the outer else reports noDataforAll without any membership data.
            if (this.errorMessage.isNullOrEmpty() && this.activities != null)
                // Only the first non-empty list is copied, in the order in-store, reward won,
                // exchanged, redeemed. For example, with inStorePurchases empty, rewardWon holding
                // 2 items and exchangedReward holding 3, the state carries only the 2-item
                // rewardWonList.
                when {
                    activities.inStorePurchases.isNotEmpty() -> {
                        GalbevexMembershipViewState(
                            galbevexMembershipData = this.activities.galbevexMembershipData,
                            inStorePurchaseList = this.activities.inStorePurchases
                        )
                    }
                    activities.rewardWon.isNotEmpty() -> {
                        GalbevexMembershipViewState(
                            galbevexMembershipData = this.activities.galbevexMembershipData,
                            rewardWonList = this.activities.rewardWon
                        )
                    }
                    activities.exchangedReward.isNotEmpty() -> {
                        GalbevexMembershipViewState(
                            galbevexMembershipData = this.activities.galbevexMembershipData,
                            exchangeRewardList = this.activities.exchangedReward
                        )
                    }
                    activities.redeemedStore.isNotEmpty() -> {
                        GalbevexMembershipViewState(
                            galbevexMembershipData = this.activities.galbevexMembershipData,
                            redeemedStoreList = this.activities.redeemedStore
                        )
                    }
                    else -> {
                        // Reached when all four lists are empty. Here errorMessage is null or
                        // empty; ?: swaps in the fallback text only for null. noDataforActivity is
                        // set while the membership data is kept.
                        GalbevexMembershipViewState(
                            showError = Throwable(
                                this.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                            ),
                            galbevexMembershipData = this.activities.galbevexMembershipData,
                            noDataforActivity = true
                        )
                    }
                }
            else
                GalbevexMembershipViewState(
                    showError = Throwable(
                        this.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                    ),
                    noDataforAll = true
                )
        }
    }

    /**
     * Any error thrown upstream or inside map is shown the same way as an empty result: the
     * throwable plus noDataforAll.
     */
    private fun Throwable.activitiesErrorState(): GalbevexMembershipViewState {
        return GalbevexMembershipViewState(
            showError = this,
            noDataforAll = true
        )
    }

    private fun GetMembershipTierResult.mapMembershipTierResult(): MembershipTierState {
        // The && short-circuits, so membershipTier!! is evaluated only when there is no error
        // message. A null list then throws inside map and reaches membershipTierErrorState through
        // onErrorReturn. An empty list goes to the error branch.
        return if (this.errorMessage.isNullOrEmpty() && this.membershipTier!!.isNotEmpty())
            MembershipTierState(membershipTier = this.membershipTier)
        else
            MembershipTierState(
                membershipTierError = Throwable(
                    this.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                )
            )
    }

    /**
     * Wraps the stream error as is, so the subscriber sees the original throwable rather than the
     * fallback text.
     */
    private fun Throwable.membershipTierErrorState(): MembershipTierState {
        return MembershipTierState(
            membershipTierError = this
        )
    }

    /**
     * No validation is done here; whatever fetchHome emits becomes the metaData field.
     */
    private fun MetaData.metaDataState(): GalbevexMembershipViewState {
        return GalbevexMembershipViewState(
            metaData = this
        )
    }

    private fun Throwable.metaDataErrorState(): GalbevexMembershipViewState {
        return GalbevexMembershipViewState(
            showError = this
        )
    }

    private fun GetActivitiesResult.mapPlainActivitiesResult(): GalbevexMembershipViewState {
        // The same priority order as mapActivitiesResult applies, but no galbevexMembershipData is
        // copied. Only this branch sets shouldShowEmptyScreen; the other failures below set
        // shouldShowEmptyScreenPlain.
        return if (this.noDataForAll) {
            GalbevexMembershipViewState(
                noDataforAll = true,
                showError = Throwable(
                    this.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                )
            )
        } else {
            if (this.errorMessage.isNullOrEmpty() && this.activities != null) {
                when {
                    activities.inStorePurchases.isNotEmpty() -> {
                        GalbevexMembershipViewState(
                            inStorePurchaseMoreList = this.activities.inStorePurchases
                        )
                    }
                    activities.rewardWon.isNotEmpty() -> {
                        GalbevexMembershipViewState(
                            rewardWonMoreList = this.activities.rewardWon
                        )
                    }
                    activities.exchangedReward.isNotEmpty() -> {
                        GalbevexMembershipViewState(
                            exchangeRewardMoreList = this.activities.exchangedReward
                        )
                    }
                    activities.redeemedStore.isNotEmpty() -> {
                        GalbevexMembershipViewState(
                            redeemedStoreMoreList = this.activities.redeemedStore
                        )
                    }
                    else -> {
                        // A result whose four lists are all empty is reported as noMoreData
                        // together with an error, not as an empty list.
                        GalbevexMembershipViewState(
                            noMoreData = true,
                            showError = Throwable(
                                this.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                            )
                        )
                    }
                }
            } else {
                // An error message or null activities also ends in noMoreData, so every failure
                // path of this mapper shares that flag.
                GalbevexMembershipViewState(
                    noMoreData = true,
                    showError = Throwable(
                        this.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                    )
                )
            }
        }
    }

    /**
     * Stream errors set noMoreData too, matching the mapper's failure branches.
     */
    private fun Throwable.plainActivitiesErrorState(): GalbevexMembershipViewState {
        return GalbevexMembershipViewState(
            noMoreData = true,
            showError = this
        )
    }

    private fun GetStorePurchaseDetailsResult.mapStorePurchaseDetailsResult(): StorePurchaseDetailState {
        // Needs both no error message and a non-null detail. If either check fails, the result is
        // an error state, which uses the fallback text when errorMessage is null.
        return if (this.errorMessage.isNullOrEmpty() && this.storePurchaseDetail != null) {
            StorePurchaseDetailState(
                storePurchaseDetail = this.storePurchaseDetail,
            )
        } else {
            StorePurchaseDetailState(
                error = Throwable(
                    this.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                )
            )
        }
    }

    /**
     * Keeps the original throwable in error, unlike the mapper branch, which builds a new
     * Throwable from a message.
     */
    private fun Throwable.storePurchaseDetailsErrorState(): StorePurchaseDetailState {
        return StorePurchaseDetailState(
            error = this
        )
    }

    private fun GetMembershipTierResult.mapMembershipProgress(): GalbevexMembershipViewState {
        // Same short-circuit as mapMembershipTierResult: !! runs only without an error message,
        // and a null tier list throws into membershipProgressErrorState.
        return if (this.errorMessage.isNullOrEmpty() && this.membershipTier!!.isNotEmpty()) {
            // getHomeMember is called synchronously inside map, so it runs on the thread that
            // delivers the fetchRewardDetail result, not on the caller's thread.
            val memberData = repository.getHomeMember()
            
            // Extract tier amounts with null safety
            val bronzeTier = this.membershipTier?.find { it.rankId == RankType.BRONZE.type }
            // Each rank's amount is the nextTierAmount of the first tier whose rankId matches that
            // RankType's type. A missing rank or a null amount becomes 0.0. For example, a list
            // holding only BRONZE with nextTierAmount 500.0 gives bronze 500.0, silver 0.0 and
            // gold 0.0.
            val bronzeTierAmount = bronzeTier?.nextTierAmount ?: 0.0
            
            val silverTier = this.membershipTier?.find { it.rankId == RankType.SILVER.type }
            val silverTierAmount = silverTier?.nextTierAmount ?: 0.0
            
            val goldTier = this.membershipTier?.find { it.rankId == RankType.GOLD.type }
            val goldTierAmount = goldTier?.nextTierAmount ?: 0.0
            
            // Bundles the three thresholds with the member data so that one state emission carries
            // everything needed to show progress.
            val membershipProgress = MembershipProgress(
                bronzeTierAmount = bronzeTierAmount,
                silverTierAmount = silverTierAmount,
                goldTierAmount = goldTierAmount,
                memberData = memberData
            )
            
            GalbevexMembershipViewState(
                tierAmount = membershipProgress,
            )
        } else {
            // A non-empty errorMessage or an empty tier list leads here. In that case
            // getHomeMember is not called and no tierAmount is set.
            GalbevexMembershipViewState(
                showError = Throwable(
                    this.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                )
            )
        }
    }

    /**
     * Sets only showError, with no loading or no-data flags, since this loader never emitted a
     * loading state.
     */
    private fun Throwable.membershipProgressErrorState(): GalbevexMembershipViewState {
        return GalbevexMembershipViewState(
            showError = this
        )
    }
}
