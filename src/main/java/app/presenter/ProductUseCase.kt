/*
 * Maps review and product responses into states for ratings, ratings pages, availability and
 * product info. Each public method emits a loading state, then one state per response; a response
 * succeeds only with no error message and a non-null payload, else it becomes an error state from
 * errorMessage or the localized fallback. Errors raised by the stream itself go to a private
 * helper that emits the error state and, 200 ms later, a state with null error.
 */
package app.presenter

import app.api.ReviewApi
import product.AvailabilityState
import product.ProductInfoState
import product.ReviewsRatingsState
import com.belvitec.domain.model.product.GetProductInfoIntent
import com.belvitec.domain.model.product.GetReviewsRatingsIntent
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import java.util.concurrent.TimeUnit

class ProductUseCase(
    private val productRepository: ReviewApi,
    private val languageUtils: LanguageUtils,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : app.presenter.BaseViewModel(mainThread, backgroundThread) {

    /**
     * Used only by observeRatings: an upstream failure yields the error state, then a cleared
     * state after 200 ms, then completion.
     */
    private fun ratingsErrorFlow(error: Throwable): Observable<ReviewsRatingsState> =
        Observable.just(ReviewsRatingsState(error = null))
            .delay(200, TimeUnit.MILLISECONDS)
            .startWith(ReviewsRatingsState(error = error))

    /**
     * Response-level failures from the when below emit a single error state with no cleared
     * follow-up; only upstream errors take the ratingsErrorFlow path.
     */
    fun observeRatings(intent: GetReviewsRatingsIntent): Observable<ReviewsRatingsState> =
        productRepository.fetchReviews(intent.productId, intent.page_index, intent.page_size, intent.country_id)
            .map {
                when {
                    // Success is checked first, so a response with a result and a null or empty
                    // message counts as success whatever its errorCode.
                    it.errorMessage.isNullOrEmpty() && (it.result != null) -> {
                        ReviewsRatingsState(ratingsResult = it.result)
                    }

                    // Example: a failed response for page_index 3 with errorCode 418 gives
                    // retryCallCount 3 and isCallUnauthorized true, with no error set.
                    it.errorCode == 418 -> {
                        ReviewsRatingsState(retryCallCount = intent.page_index, isCallUnauthorized = true)
                    }

                    else -> ReviewsRatingsState(
                        error = Throwable(
                            it.errorMessage
                                ?: languageUtils.currentLanguageContent.errorSomethingWrong
                        )
                    )
                }
            }.startWith(ReviewsRatingsState(isLoadingRatings = true))
            .onErrorResumeNext { err: Throwable -> ratingsErrorFlow(err) }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)

    /**
     * Calls reportReview with the intent's languageCode and productSKU and reads
     * isProductAvailable; a null flag counts as failure even without an error message.
     */
    fun observeAvailability(intent: GetProductInfoIntent): Observable<AvailabilityState> =
        productRepository.reportReview(intent.languageCode, intent.productSKU).map {
            when {
                it.errorMessage.isNullOrEmpty() && (it.isProductAvailable != null) -> {
                    AvailabilityState(isProductAvailable = it.isProductAvailable)
                }

                else -> AvailabilityState(
                    error = Throwable(
                        it.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                    )
                )
            }
        }
            .startWith(AvailabilityState(isLoading = true))
            .onErrorResumeNext { err: Throwable -> availabilityErrorFlow(err) }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)

    /**
     * Builds the same sequence as ratingsErrorFlow, for observeRatingsPage.
     */
    private fun ratingsPageErrorFlow(error: Throwable): Observable<ReviewsRatingsState> =
        Observable.just(ReviewsRatingsState(error = null))
            .delay(200, TimeUnit.MILLISECONDS)
            .startWith(ReviewsRatingsState(error = error))

    /**
     * Same request and branching as observeRatings, but a success fills ratingsPageResult instead
     * of ratingsResult, so the two results are told apart by which field is set.
     */
    fun observeRatingsPage(intent: GetReviewsRatingsIntent): Observable<ReviewsRatingsState> =
        productRepository.fetchReviews(
            intent.productId,
            intent.page_index,
            intent.page_size,
            intent.country_id
        ).map {
            when {
                it.errorMessage.isNullOrEmpty() && (it.result != null) -> {
                    ReviewsRatingsState(ratingsPageResult = it.result)
                }

                it.errorCode == 418 -> {
                    ReviewsRatingsState(retryCallCount = intent.page_index, isCallUnauthorized = true)
                }

                else -> ReviewsRatingsState(
                    error = Throwable(
                        it.errorMessage
                            ?: languageUtils.currentLanguageContent.errorSomethingWrong
                    )
                )
            }
        }.startWith(ReviewsRatingsState(isLoadingRatings = true))
            .onErrorResumeNext { err: Throwable ->
                ratingsPageErrorFlow(err)
            }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)

    /**
     * Error path for observeAvailability: the error state, then after 200 ms an AvailabilityState
     * with null error.
     */
    private fun availabilityErrorFlow(error: Throwable): Observable<AvailabilityState> =
        Observable.just(AvailabilityState(error = null))
            .delay(200, TimeUnit.MILLISECONDS)
            .startWith(AvailabilityState(error = error))

    /**
     * Calls submitReview with the same intent fields as observeAvailability; success needs a
     * non-null product, and there is no errorCode branch here.
     */
    fun observeProductInfo(intent: GetProductInfoIntent): Observable<ProductInfoState> =
        productRepository.submitReview(intent.languageCode, intent.productSKU).map {
            when {
                it.errorMessage.isNullOrEmpty() && (it.product != null) -> {
                    ProductInfoState(product = it.product)
                }

                else -> ProductInfoState(
                    error = Throwable(
                        it.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                    )
                )
            }
        }

            .startWith(ProductInfoState(isLoading = true))
            .onErrorResumeNext { err: Throwable -> productInfoErrorFlow(err) }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)

    /**
     * Error path for observeProductInfo, the same two-step sequence as availabilityErrorFlow but
     * with ProductInfoState.
     */
    private fun productInfoErrorFlow(error: Throwable): Observable<ProductInfoState> =
        Observable.just(ProductInfoState(error = null))
            .delay(200, TimeUnit.MILLISECONDS)
            .startWith(ProductInfoState(error = error))
}
