/*
 * Declares product calls: a paged review fetch filtered by product and country id, and two lookups
 * keyed by language code and product SKU, each emitted through an Observable.
 */
package app.api;

import com.belvitec.domain.model.product.CheckProductResult;
import com.belvitec.domain.model.product.GetProductInfoResult;
import com.belvitec.domain.model.product.GetReviewRatingsResult;

import io.reactivex.Observable;

public interface ReviewApi {
    Observable<GetReviewRatingsResult> fetchReviews(String productId, int page, int pageSize, int countryId);
    /**
     * submitReview and reportReview take the same languageCode and productSKU pair.
     */
    Observable<GetProductInfoResult> submitReview(String languageCode, String productSKU);
    Observable<CheckProductResult> reportReview(String languageCode, String productSKU);
}
