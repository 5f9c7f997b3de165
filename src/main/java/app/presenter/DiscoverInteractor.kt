/*
 * Turns paged server responses into view-state streams for a discover screen that shows
 * happenings, past happenings, promotions, recipes and the details of single items. Each method
 * calls one PointsApi method, maps the single response into exactly one view state, and moves the
 * work to the background scheduler with results delivered on the main scheduler. First-page
 * methods emit a loading state before the result; the "load more" variants do not. Error codes 418
 * or 0 mean "no data" on first pages, while next-page variants treat only 418 that way. Any error
 * thrown in the stream is turned into an error state followed 200 ms later by a state that clears
 * it.
 */
package app.presenter

import app.api.PointsApi
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.presentation.state.HappeningDetailsViewState
import app.presentation.state.HappeningsViewState
import app.presentation.state.PastHappeningsViewState
import app.presentation.state.PromotionDetailsViewState
import app.presentation.state.PromotionsViewState
import app.presentation.state.RecipesViewState
import com.belvitec.domain.model.discover.GetHappeningDetailsIntent
import com.belvitec.domain.model.discover.GetHappeningIntent
import com.belvitec.domain.model.discover.GetPromotionsIntent
import com.belvitec.domain.model.discover.GetRecipesIntent
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The secondary constructor hands both schedulers to BaseViewModel, and the mainThread and
 * backgroundThread used by every method below are the inherited members, not constructor
 * parameters.
 */
class DiscoverInteractor : BaseViewModel {
    /**
     * Source of every request in this class; assigned once in the constructor.
     */
    private val discoverRepository: PointsApi
    /**
     * Supplies the localized fallback text used whenever a failed response carries no error
     * message.
     */
    private val languageUtils: LanguageUtils

    // Set once the first page of recipes / promotions reported that there is no data
    private var recipesEmpty = false
    /**
     * Both flags are only ever set to true in this class, by loadRecipes and loadPromotions, and
     * nothing here resets them.
     */
    private var promotionsEmpty = false

    /**
     * First page of past happenings; loadMorePastHappenings uses the same first argument 3 to
     * fetchHistory so its pages continue this list.
     */
    fun getHappenings(intent: GetHappeningIntent): Observable<PastHappeningsViewState> {
        // The map runs once per response, so the resulting stream is loading state, then one
        // result state, unless an exception replaces the tail.
        return discoverRepository.fetchHistory(3, intent.page_index, intent.page_size).map<PastHappeningsViewState> lambda@{
            val result: PastHappeningsViewState
            // A success needs both an empty message and a non-empty list; if the message is empty
            // but happenings is null, the !! throws inside map and onErrorResumeNext below turns
            // it into an error state.
            if (it.errorMessage.isNullOrEmpty() && it.happenings!!.isNotEmpty()) {
                result = PastHappeningsViewState(showPastHappenings = it.happenings)
            } else if(it.errorCode == 418 || it.errorCode == 0) {
                // error code 418 or 0 means there is no more data
                result = PastHappeningsViewState(noMoreData = true)
            } else {
                // Reached for any other code, e.g. errorCode 500 with message "x" gives showError
                // "x", and errorCode 500 with a null message gives the localized
                // errorSomethingWrong text; an empty-string message with a non-zero, non-418 code
                // also lands here and keeps the empty string because ?: only replaces null.
                result = PastHappeningsViewState(
                    showError = Throwable(it.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong)
                )
            }
            // Because startWith is applied before onErrorResumeNext, a thrown error still follows
            // the loading state: loading, then error, then a null error 200 ms later so the screen
            // can drop the message.
            return@lambda result
        }.startWith(PastHappeningsViewState(showLoading = true)).onErrorResumeNext { error: Throwable ->
            return@onErrorResumeNext Observable.just(PastHappeningsViewState(showError = null))
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(PastHappeningsViewState(showError = error))
        }
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
    }

    /**
     * Single-item lookup with no paging and no loading state; a missing promotionDetails is
     * reported as an error rather than as "no data", whatever the error code.
     */
    fun loadPromotionDetails(promotionId: String): Observable<PromotionDetailsViewState> {
        return discoverRepository.fetchBalance(promotionId).map<PromotionDetailsViewState> lambda@{
            val result: PromotionDetailsViewState
            // There is no 418/0 branch here, so a response with code 418 and no details shows an
            // error.
            result = if (it.errorMessage.isNullOrEmpty() && it.promotionDetails != null) {
                PromotionDetailsViewState(
                    showPromotionDetails = it.promotionDetails
                )
            } else {
                PromotionDetailsViewState(
                    showError = Throwable(it.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong)
                )
            }
            return@lambda result
        }.onErrorResumeNext { error: Throwable ->
            return@onErrorResumeNext Observable.just(PromotionDetailsViewState(showError = null))
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(PromotionDetailsViewState(showError = error))
        }
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
    }

    /**
     * Loads the happening details page using eventId with paging values;
     * loadHappeningDetailsEvents calls the same API for later pages and fills
     * showMoreHappeningDetails instead.
     */
    fun loadHappeningDetails(intent: GetHappeningDetailsIntent): Observable<HappeningDetailsViewState> {
        return discoverRepository.redeemPoints(
            intent.eventId,
            intent.page_index,
            intent.page_size
        ).map<HappeningDetailsViewState> lambda@{
            val result: HappeningDetailsViewState
            // Only a null happeningDetails counts as failure here; an empty event list inside it
            // is still shown as details.
            if (it.errorMessage.isNullOrEmpty() && (it.happeningDetails != null)) {
                result = HappeningDetailsViewState(
                    showHappeningDetails = it.happeningDetails
                )
            } else {
                result = HappeningDetailsViewState(
                    showError = Throwable(
                        it.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                    )
                )
            }
            return@lambda result
        }.onErrorResumeNext { error: Throwable ->
            return@onErrorResumeNext Observable.just(HappeningDetailsViewState(showError = null))
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(HappeningDetailsViewState(showError = error))
        }
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
    }

    /**
     * First page of promotions with outlet, category, type and ordering filters;
     * loadMorePromotions must be called with the same filters for its pages to continue this list.
     */
    fun loadPromotions(intent: GetPromotionsIntent): Observable<PromotionsViewState> {
        return discoverRepository.submitSurvey(
            intent.outletId,
            intent.categoryId,
            intent.promotionType,
            intent.orderBy,
            intent.page_index,
            intent.page_size
        )
            .map<PromotionsViewState> lambda@{
                val result : PromotionsViewState
                // Empty message plus non-empty list shows promotions; an empty list with code 418
                // or 0 falls to the next branch, and an empty list with any other code becomes an
                // error.
                if (it.errorMessage.isNullOrEmpty() && it.promotions!!.isNotEmpty()) {
                    result = PromotionsViewState(
                        showPromotions = it.promotions
                    )
                } else  if(it.errorCode == 418 || it.errorCode == 0){
                    // Written from inside map, which runs on the background scheduler, not on the
                    // main thread.
                    promotionsEmpty = true
                    result = PromotionsViewState(noDataInPromotions = true)
                } else {
                    result = PromotionsViewState(
                        showError = Throwable(it.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong)
                    )
                }
                return@lambda result
            }.startWith(PromotionsViewState(showLoading = true)).onErrorResumeNext { error: Throwable ->
                return@onErrorResumeNext  Observable.just(PromotionsViewState(showError = null))
                    .delay(200, TimeUnit.MILLISECONDS)
                    .startWith(PromotionsViewState(showError = error))
            }
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
    }
    /**
     * First page of recipes ordered by orderBy; loadMoreRecipes fetches subsequent pages with the
     * same arguments.
     */
    fun loadRecipes(intent: GetRecipesIntent): Observable<RecipesViewState> {
        return discoverRepository.fetchOffers(
            intent.orderBy,
            intent.page_index,
            intent.page_size
        ).map<RecipesViewState> lambda@{
            val result: RecipesViewState
            // Same three-way split as promotions: success with a non-empty list, no data for codes
            // 418 or 0, otherwise an error with the message or the localized fallback.
            if (it.errorMessage.isNullOrEmpty() && it.recipes!!.isNotEmpty()) {
                result = RecipesViewState(
                    showRecipes = it.recipes
                )
            } else if(it.errorCode == 418 || it.errorCode == 0){
                // Like promotionsEmpty, set from the background scheduler inside map.
                recipesEmpty = true
                result = RecipesViewState(noDataInRecipes = true)
            } else {
                result = RecipesViewState(
                    showError = Throwable(it.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong)
                )
            }
            return@lambda result
        }.startWith(RecipesViewState(showLoading = true)).onErrorResumeNext { error: Throwable ->
            return@onErrorResumeNext Observable.just(RecipesViewState(showError = null))
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(RecipesViewState(showError = error))
        }
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
    }
    /**
     * First page of current happenings; differs from getHappenings only in passing 2 instead of 3
     * to fetchHistory and in filling showHappening.
     */
    fun loadHappenings(intent: GetHappeningIntent): Observable<HappeningsViewState> {
        // Uses the label map, so the lambda returns with return@map rather than return@lambda.
        return discoverRepository.fetchHistory(2, intent.page_index, intent.page_size).map<HappeningsViewState>{
            val result: HappeningsViewState
            if (it.errorMessage.isNullOrEmpty() && it.happenings!!.isNotEmpty()) {
                result = HappeningsViewState(showHappening = it.happenings)
            } else if(it.errorCode == 418 || it.errorCode == 0){
                result = HappeningsViewState(
                    noMoreData = true
                )
            } else {
                result = HappeningsViewState(
                    showError = Throwable(it.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong)
                )
            }
            return@map result
        }.startWith(HappeningsViewState(showLoading = true)).onErrorResumeNext { error: Throwable ->
            return@onErrorResumeNext Observable.just(HappeningsViewState(showError = null))
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(HappeningsViewState(showError = error))
        }
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
    }
    /**
     * Next pages of a happening's details, checking the nested event list rather than the details
     * object.
     */
    fun loadHappeningDetailsEvents(intent: GetHappeningDetailsIntent): Observable<HappeningDetailsViewState> {
        return discoverRepository.redeemPoints(
            intent.eventId,
            intent.page_index,
            intent.page_size
        ).map<HappeningDetailsViewState> lambda@{
            val result: HappeningDetailsViewState
            // If happeningDetails is null the safe call gives null and !! throws, ending in the
            // stream error path; a present but empty eventPromotionList goes on to the code
            // checks.
            if (it.errorMessage.isNullOrEmpty() && it.happeningDetails?.eventPromotionList!!.isNotEmpty()) {
                result = HappeningDetailsViewState(
                    showMoreHappeningDetails = it.happeningDetails
                )
            } else if(it.errorCode == 418){
                // Code 0 is not special here and becomes an error.
                result = HappeningDetailsViewState(
                    noMoreData = true
                )
            }else {
                result = HappeningDetailsViewState(
                    showError = Throwable(
                        it.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                    )
                )
            }
            return@lambda result
        }.onErrorResumeNext { error: Throwable ->
            return@onErrorResumeNext Observable.just(HappeningDetailsViewState(showError = null))
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(HappeningDetailsViewState(showError = error))
        }
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
    }
    /**
     * Next page of happenings with no loading state, so the list already on screen stays while the
     * page loads.
     */
    fun loadMoreHappenings(intent: GetHappeningIntent): Observable<HappeningsViewState> {
        return discoverRepository.fetchHistory(2, intent.page_index, intent.page_size).map<HappeningsViewState>{
            val result: HappeningsViewState
            if (it.errorMessage.isNullOrEmpty() && it.happenings!!.isNotEmpty()) {
                result = HappeningsViewState(moreHappening = it.happenings)
            } else if(it.errorCode == 418){
                result = HappeningsViewState(
                    noMoreData = true
                )
            } else {
                result = HappeningsViewState(
                    showError = Throwable(it.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong)
                )
            }
            return@map result
        }.onErrorResumeNext { error: Throwable ->
            return@onErrorResumeNext Observable.just(HappeningsViewState(showError = null))
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(HappeningsViewState(showError = error))
        }
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
    }
    /**
     * Next page of past happenings, paired with getHappenings by the first argument 3.
     */
    fun loadMorePastHappenings(intent: GetHappeningIntent): Observable<PastHappeningsViewState> {
        return discoverRepository.fetchHistory(3, intent.page_index, intent.page_size).map<PastHappeningsViewState> lambda@{
            val result: PastHappeningsViewState
            if (it.errorMessage.isNullOrEmpty() && it.happenings!!.isNotEmpty()) {
                result = PastHappeningsViewState(morePastHappenings = it.happenings)
            } else if(it.errorCode == 418){
                result = PastHappeningsViewState(
                    noMoreData = true
                )
            } else {
                result = PastHappeningsViewState(
                    showError = Throwable(it.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong)
                )
            }
            return@lambda result
        }.onErrorResumeNext { error: Throwable ->
            return@onErrorResumeNext Observable.just(PastHappeningsViewState(showError = null))
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(PastHappeningsViewState(showError = error))
        }
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
    }
    /**
     * Next page of promotions; unlike loadPromotions it does not set promotionsEmpty when the
     * server reports no data.
     */
    fun loadMorePromotions(intent: GetPromotionsIntent): Observable<PromotionsViewState> {
        return discoverRepository.submitSurvey(
            intent.outletId,
            intent.categoryId,
            intent.promotionType,
            intent.orderBy,
            intent.page_index,
            intent.page_size
        ).map<PromotionsViewState>{
            val result : PromotionsViewState
            if (it.errorMessage.isNullOrEmpty() && it.promotions!!.isNotEmpty()) {
                result = PromotionsViewState(morePromotions = it.promotions)
            } else if(it.errorCode == 418){
                result = PromotionsViewState(
                    noMoreData = true
                )
            }else {
                result = PromotionsViewState(
                    showError = Throwable(it.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong)
                )
            }
            return@map result
        }.onErrorResumeNext { error: Throwable ->
            return@onErrorResumeNext Observable.just(PromotionsViewState(showError = null))
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(PromotionsViewState(showError = error))
        }
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
    }
    /**
     * Next page of recipes; an empty list with code 418 reports noMoreData, while code 0 becomes
     * an error because only 418 is checked here.
     */
    fun loadMoreRecipes(intent: GetRecipesIntent): Observable<RecipesViewState> {
        return discoverRepository.fetchOffers(
            intent.orderBy,
            intent.page_index,
            intent.page_size
        ).map<RecipesViewState> lambda@{
            val result : RecipesViewState
            if (it.errorMessage.isNullOrEmpty() && it.recipes!!.isNotEmpty()) {
                result = RecipesViewState(moreRecipe = it.recipes)
            } else if(it.errorCode == 418){
                result = RecipesViewState(
                    noMoreData = true
                )
            } else {
                result = RecipesViewState(
                    showError = Throwable(it.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong)
                )
            }
            return@lambda result
        }.onErrorResumeNext { error: Throwable ->
            return@onErrorResumeNext Observable.just(RecipesViewState(showError = null))
                .delay(200, TimeUnit.MILLISECONDS)
                .startWith(RecipesViewState(showError = error))
        }
            .subscribeOn(backgroundThread.getScheduler())
            .observeOn(mainThread.getScheduler())
    }

    /**
     * Both dependencies are non-null vals, so they must be assigned here before any load method
     * can be called.
     */
    constructor(
        discoverRepository: PointsApi,
        languageUtils: LanguageUtils,
        mainThread: MainScheduler,
        backgroundThread: BackgroundScheduler
    ) : super(mainThread, backgroundThread) {
        // Assigned after super returns, so BaseViewModel's constructor cannot use the repository.
        this.discoverRepository = discoverRepository
        this.languageUtils = languageUtils
    }
}
