/*
 * Declares the calls for home data, history, rewards, categories, store purchase details and
 * product rating.
 */
package app.api

import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.galbevex.GetActivitiesResult
import com.belvitec.domain.model.galbevex.GetHomeResult
import com.belvitec.domain.model.galbevex.GetMembershipTierResult
import com.belvitec.domain.model.galbevex.GetStorePurchaseDetailsResult
import com.belvitec.domain.model.galbevex.HomeMember
import com.belvitec.domain.model.galbevex.RateProductIntent
import com.belvitec.domain.model.galbevex.RateProductResult
import io.reactivex.Observable

/**
 * Every call returns an Observable except getHomeMember, which returns a HomeMember directly.
 */
interface GalbevexApi {
    /**
     * fetchHome emits MetaData, while fetchGalbevexHistory and fetchCategories both emit
     * GetHomeResult.
     */
    fun fetchHome(): Observable<MetaData>
    fun fetchGalbevexHistory(): Observable<GetHomeResult>
    /**
     * Paged by page and size, and narrowed further by activityType.
     */
    fun fetchRewards(page: Int, size: Int, activityType: Int): Observable<GetActivitiesResult>
    fun fetchRewardDetail(page: Int, size: Int): Observable<GetMembershipTierResult>
    fun fetchCategories(): Observable<GetHomeResult>
    fun fetchProducts(salesId: String): Observable<GetStorePurchaseDetailsResult>
    fun rateProduct(intent: RateProductIntent): Observable<RateProductResult>
    /**
     * May return null, so callers must handle the case where there is no home member.
     */
    fun getHomeMember(): HomeMember?
}
