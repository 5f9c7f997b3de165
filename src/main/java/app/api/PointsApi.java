/*
 * Declares discover-model calls: filtered and paged listings of promotions, happenings and
 * recipes, plus detail lookups by event or promotion id. Each result is emitted through an RxJava
 * Observable.
 */
package app.api;

import com.belvitec.domain.model.discover.HappeningDetailsResult;
import com.belvitec.domain.model.discover.HappeningResult;
import com.belvitec.domain.model.discover.PromotionDetailsResult;
import com.belvitec.domain.model.discover.PromotionsResult;
import com.belvitec.domain.model.discover.RecipesResult;

import java.util.ArrayList;

import io.reactivex.Observable;

public interface PointsApi {
    /**
     * orderBy is a boxed Integer here and in fetchOffers, so it can be null.
     */
    Observable<PromotionsResult> submitSurvey(ArrayList<String> outletIds, ArrayList<String> categoryIds, ArrayList<String> promotionTypes, Integer orderBy, int page, int size);
    /**
     * type is a primitive int and cannot be null, unlike the boxed orderBy of submitSurvey and
     * fetchOffers.
     */
    Observable<HappeningResult> fetchHistory(int type, int page, int size);
    Observable<RecipesResult> fetchOffers(Integer orderBy, int page, int size);
    Observable<HappeningDetailsResult> redeemPoints(String eventId, int page, int size);
    Observable<PromotionDetailsResult> fetchBalance(String promotionId);
}
