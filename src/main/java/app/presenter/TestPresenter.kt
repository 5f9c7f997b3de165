/*
 * Maps each coupon API call to one TestPartialState subtype and casts it to the base type, so
 * loading subtypes can be prepended and the return type matches. Each stream then subscribes on
 * the background scheduler and delivers on the main one. No method handles errors, so failures
 * reach the subscriber.
 */
package app.presenter

import app.api.CouponApi
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import com.belvitec.domain.viewstate.TestPartialState
import io.reactivex.Observable

class TestPresenter(
    private val testRepository: CouponApi,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread, backgroundThread) {

    fun loadResults(): Observable<TestPartialState> {
        return testRepository.fetchCoupons()
            .map { list ->
                TestPartialState.Categories(list)
            }
            .cast(TestPartialState::class.java)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun loadSummary(): Observable<TestPartialState> {
        return testRepository.fetchUsedCoupons()
            .map { list ->
                TestPartialState.Items(list)
            }
            .cast(TestPartialState::class.java)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun loadTests(): Observable<TestPartialState> {
        // The fetched list is not used; every emission becomes EmptyTests, after the LoadingTests
        // state that startWith puts first.
        return testRepository.fetchCouponTypes()
                .map { list ->
                    TestPartialState.EmptyTests
            }
            .cast(TestPartialState::class.java)
            .startWith(TestPartialState.LoadingTests)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun loadTestsByType(type: String): Observable<TestPartialState> {
        // The redeem result is ignored in the same way, mapping each emission to EmptyDetail after
        // LoadingDetail.
        return testRepository.redeemCoupon(type)
                    .map{ list ->
                        TestPartialState.EmptyDetail
                    }
            .cast(TestPartialState::class.java)
            .startWith(TestPartialState.LoadingDetail)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }
}
