/*
 * Fetches product review ratings, product details and a product check from OrderService,
 * authorizing each call with the token from getProvinceToken, and turns the raw Retrofit responses
 * into domain result objects. Each public method follows the same path. The service Observable is
 * flatMapped through a to...Result converter, which looks at HTTP success, the body's responseCode
 * and responsedata. Any error on the service stream is replaced, through the matching to...Error
 * method, by the error ErrorMapper derives from it. Problems found inside a response are not Rx
 * errors: they travel as errorMsg and errorCode fields in a normal emission, so callers must check
 * both channels.
 */
package app.repository

import app.api.ReviewApi
import app.error.ErrorMapper
import app.mapper.ProductMapper
import app.datasource.PreferenceManager
import app.network.services.OrderService
import app.session.UserStatusStore
import com.belvitec.data.delegate.model.response.product.CheckProductResponse
import com.belvitec.data.delegate.model.response.product.ProductInfoResponse
import com.belvitec.data.delegate.model.response.reviews_ratings.ReviewsRatingsResponse
import com.belvitec.domain.model.product.CheckProductResult
import com.belvitec.domain.model.product.GetProductInfoResult
import com.belvitec.domain.model.product.GetReviewRatingsResult
import com.belvitec.domain.model.product.Product
import com.belvitec.domain.model.product.ProductReview
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.GuestTokenUtils
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable
import retrofit2.Response

/**
 * productMapper turns response data into domain models, languageUtils supplies the localized
 * generic error text, and preferenceManager supplies the stored user and guest settings used for
 * the token.
 */
class ProductRepository(
    private val productMapper: ProductMapper,
    private val productService: OrderService,
    private val userStatusCache: UserStatusStore,
    private val preferenceManager: PreferenceManager,
    private val languageUtils: LanguageUtils
) : ReviewApi {

    /**
     * Requests one page of ratings for ProductId, passing page, pageSize and rating to the service
     * unchanged.
     */
    override fun fetchReviews(ProductId: String, page: Int, pageSize: Int, rating: Int): Observable<GetReviewRatingsResult> {
        return productService.getReviewRatings(getProvinceToken(), ProductId, page, pageSize, rating)
            .flatMap { toReviewRatingsResult(it) }
            .onErrorResumeNext { error: Throwable ->
                toReviewRatingsError(error)
            }
    }

    /**
     * Loads product information for productSKU in languageCode and emits a GetProductInfoResult
     * whose product is null whenever errorMsg is set.
     */
    override fun submitReview(languageCode: String, productSKU: String): Observable<GetProductInfoResult> {
        return productService.getProductInfo(getProvinceToken(), languageCode, productSKU)
            .flatMap { toProductInfoResult(it) }
            .onErrorResumeNext { error: Throwable ->
                toProductInfoError(error)
            }
    }

    /**
     * Calls checkProduct for productSKU and emits a CheckProductResult carrying the canReview
     * flag.
     */
    override fun reportReview(languageCode: String, productSKU: String): Observable<CheckProductResult> {
        return productService.checkProduct(getProvinceToken(), languageCode, productSKU)
            .flatMap { toCheckProductResult(it) }
            .onErrorResumeNext { error: Throwable ->
                toCheckProductError(error)
            }
    }

    /**
     * A successful response with a non-null body but a non-zero responseCode or null responsedata
     * yields an empty list with null errorMsg and errorCode, so an empty list alone does not tell
     * "no reviews" from a rejected request. A body of another type fails the cast, which flatMap
     * turns into a stream error handled by toReviewRatingsError.
     */
    private fun toReviewRatingsResult(result: Response<*>): Observable<GetReviewRatingsResult> {
        var errorMsg: String? = null
        var errorCode: Int? = null

        val productReviews: MutableList<ProductReview> = mutableListOf()

        when {
            result.isSuccessful -> {
                (result.body() as ReviewsRatingsResponse?)?.let { response ->
                    if (response.responseCode == 0 && response.responsedata != null) {
                        productReviews.clear()
                        productReviews.addAll(productMapper.toProductReviewList(response.responsedata))
                    }
                } ?: run {
                    // A 2xx response with an empty body is still reported as an error, and it
                    // carries that 2xx code.
                    errorMsg = languageUtils.getCurrentLanguageContent().errorSomethingWrong
                    errorCode = result.code()
                }
            }
            else -> {
                // Non-2xx responses keep their HTTP status as errorCode, for example 404, together
                // with the localized generic message.
                errorMsg = languageUtils.getCurrentLanguageContent().errorSomethingWrong
                errorCode = result.code()
            }
        }

        return Observable.just(GetReviewRatingsResult(productReviews, errorMsg, errorCode))
    }

    /**
     * canReview starts as false and is replaced only by a true responsedata, because the condition
     * rejects both null and false. For example, HTTP 200 with responseCode 0 and responsedata
     * false gives canReview false, the fixed not-available message and errorCode 200.
     */
    private fun toCheckProductResult(result: Response<*>): Observable<CheckProductResult> {
        var errorMsg: String? = null
        var errorCode: Int? = null
        var canReview: Boolean? = false

        when {
            result.isSuccessful -> {
                (result.body() as CheckProductResponse?)?.let { response ->
                    if (response.responseCode == 0 && response.responsedata != null && response.responsedata != false) {
                        canReview = response.responsedata
                    } else {
                        // This message is fixed English text rather than coming from
                        // languageUtils, and errorCode here is always the successful 2xx HTTP
                        // code.
                        errorMsg = "Information for this product is not available yet. Thanks for your patience as our team is working hard to add this item soon!"
                        errorCode = result.code()
                    }
                } ?: run {
                    errorMsg = languageUtils.getCurrentLanguageContent().errorSomethingWrong
                    errorCode = result.code()
                }
            }
            else -> {
                errorMsg = languageUtils.getCurrentLanguageContent().errorSomethingWrong
                errorCode = result.code()
            }
        }

        return Observable.just(CheckProductResult(canReview, errorMsg, errorCode))
    }

    /**
     * Keeps the failure on the error channel instead of turning it into a result, so subscribers
     * see it in onError.
     */
    private fun toCheckProductError(error: Throwable): Observable<CheckProductResult> =
        Observable.error(ErrorMapper.map(error))

    // Signed-in user's access token, otherwise a guest token built from the stored language and country.
    private fun getProvinceToken(): String =
        preferenceManager.getUser()?.accessToken
            ?: GuestTokenUtils.generateGuestToken(
                preferenceManager.getLanguageId() ?: LanguageType.UNSELECTED.value,
                preferenceManager.getMembershipCountryId() ?: MembershipCountryType.SINGAPORE.value
            )

    /**
     * product stays null unless responseCode is 0 and responsedata is present. A non-zero code or
     * missing data uses the same not-available text as the check path.
     */
    private fun toProductInfoResult(result: Response<*>): Observable<GetProductInfoResult> {
        var errorMsg: String? = null
        var errorCode: Int? = null
        var product: Product? = null

        when {
            result.isSuccessful -> {
                (result.body() as ProductInfoResponse?)?.let { response ->
                    if (response.responseCode == 0 && response.responsedata != null) {
                        product = productMapper.toProduct(response.responsedata)
                    } else {
                        errorMsg = "Information for this product is not available yet. Thanks for your patience as our team is working hard to add this item soon!"
                        errorCode = result.code()
                    }
                } ?: run {
                    errorMsg = languageUtils.getCurrentLanguageContent().errorSomethingWrong
                    errorCode = result.code()
                }
            }
            else -> {
                errorMsg = languageUtils.getCurrentLanguageContent().errorSomethingWrong
                errorCode = result.code()
            }
        }

        return Observable.just(GetProductInfoResult(product, errorMsg, errorCode))
    }

    private fun toProductInfoError(error: Throwable): Observable<GetProductInfoResult> =
        Observable.error(ErrorMapper.map(error))

    /**
     * Uses the same error mapping as toCheckProductError and toProductInfoError, applied to the
     * review ratings stream.
     */
    private fun toReviewRatingsError(error: Throwable): Observable<GetReviewRatingsResult> =
        Observable.error(ErrorMapper.map(error))
}
