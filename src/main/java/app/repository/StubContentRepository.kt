/*
 * Serves fixed placeholder string lists after an artificial delay, with no network or storage.
 * When subscribed, redeemCoupon and fetchCouponTypes each emit their list once after the delay and
 * also push it into a BehaviorSubject. fetchUsedCoupons and fetchCoupons expose those subjects.
 */
package app.repository

import app.api.CouponApi
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class StubContentRepository : CouponApi {

    /**
     * Each subject emits nothing until its setter runs and then replays its latest list to every
     * new subscriber.
     */
    private val contentSubject: BehaviorSubject<List<String>> = BehaviorSubject.create()
    private val categorySubject: BehaviorSubject<List<String>> = BehaviorSubject.create()

    private var contents: List<String> = emptyList()
    private var categories: List<String> = emptyList()

    private fun setContents(items: List<String>) {
        contents = items
        contentSubject.onNext(items)
    }

    private fun setCategories(items: List<String>) {
        categories = items
        categorySubject.onNext(items)
    }

    override fun fetchCoupons(): Observable<List<String>> = categorySubject

    override fun fetchUsedCoupons(): Observable<List<String>> = contentSubject

    /**
     * The type argument does not change the list. The subject is updated only when this Observable
     * is subscribed, after 3.5 seconds on the scheduler delay uses by default.
     */
    override fun redeemCoupon(type: String): Observable<List<String>> {
        return Observable.just(listOf("Content 1", "Content 2", "Content 3", "Content 4", "Content 5", "Content 6"))
            .delay(3500, TimeUnit.MILLISECONDS)
            .doOnNext { setContents(it) }
    }

    override fun fetchCouponTypes(): Observable<List<String>> {
        return Observable.just(listOf("Category 1", "Category 2", "Category 3", "Category 4"))
            .delay(5, TimeUnit.SECONDS)
            .doOnNext { setCategories(it) }
    }
}
