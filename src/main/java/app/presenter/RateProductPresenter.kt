package app.presenter

import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.galbevex.RateProductIntent
import com.belvitec.domain.model.galbevex.RateProductResult
import com.belvitec.domain.utils.LanguageUtils
import app.galbevex.viewstate.GalbevexState
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.api.GalbevexApi
import io.reactivex.Observable

/**
 * Turns the home metadata fetch and product ratings into GalbevexState values for the view.
 */
class RateProductPresenter(
    private val galbevexRepository: GalbevexApi,
    private val languageUtils: LanguageUtils,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler,
) : BaseViewModel(mainThread, backgroundThread) {
    /**
     * The first state has isLoading = true. Both toLoadSuccess and toLoadError set it back to
     * false.
     */
    fun loadMetaData(): Observable<GalbevexState> {
        return galbevexRepository.fetchHome()
            .map(::toLoadSuccess)
            .startWith(GalbevexState(isLoading = true))
            .onErrorReturn(::toLoadError)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun rateProduct(intent: RateProductIntent): Observable<GalbevexState> {
        return galbevexRepository.rateProduct(intent)
            .map(::toRateResult)
            .startWith(GalbevexState(isLoading = true))
            .onErrorReturn(::toRateFailure)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * A rating counts as failed when the server sent a message or left isDmileReward null. A null
     * or empty message falls back to the localized generic text. This is a member rather than in the
     * companion because it reads languageUtils.
     */
    private fun toRateResult(result: RateProductResult): GalbevexState {
        return if (!result.errorMessage.isNullOrEmpty() || result.isDmileReward == null) {
            GalbevexState(
                isLoading = false,
                error = Throwable(result.errorMessage.takeUnless { it.isNullOrEmpty() } ?: languageUtils.currentLanguageContent.errorSomethingWrong),
            )
        } else {
            GalbevexState(
                isLoading = false,
                isDmileReward = result.isDmileReward,
                rewardCount = result.dMileRewardCount,
            )
        }
    }

    /**
     * These mappers need no instance state, so they live here.
     */
    companion object {
        private fun toLoadSuccess(data: MetaData): GalbevexState {
            return GalbevexState(isLoading = false, metaData = data)
        }

        private fun toLoadError(error: Throwable): GalbevexState {
            return GalbevexState(isLoading = false, error = error)
        }

        private fun toRateFailure(error: Throwable): GalbevexState {
            return GalbevexState(isLoading = false, error = error)
        }
    }
}
