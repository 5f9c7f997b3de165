/*
 * Loads survey metadata from SurveyApi as a stream of FeedbackState: a loading state first, then
 * one state per emitted MetaData, or a final error state. The fetch runs on the background
 * scheduler and states arrive on the main scheduler.
 */
package app.presenter

import com.belvitec.domain.model.auth.MetaData
import app.profile.viewstate.FeedbackState
import io.reactivex.Observable
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.api.SurveyApi

class FeedbackMetaLoader(
    private val feedbackRepository: SurveyApi,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler,
) : BaseViewModel(mainThread, backgroundThread) {
    fun loadFeedbackMeta(): Observable<FeedbackState> {
        // onErrorReturn comes after startWith, so an error replaces the rest of the stream with
        // one error state and completes it.
        return feedbackRepository.fetchSurveys()
            .map(::toFeedbackSuccess)
            .startWith(FeedbackState(isLoading = true))
            .onErrorReturn(::toFeedbackError)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    companion object {
        private fun toFeedbackSuccess(data: MetaData): FeedbackState {
            return FeedbackState(isLoading = false, metaData = data)
        }

        /**
         * Failures are stored in error and clear isLoading.
         */
        private fun toFeedbackError(error: Throwable): FeedbackState {
            return FeedbackState(isLoading = false, error = error)
        }
    }
}
