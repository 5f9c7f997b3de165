/*
 * Turns UI requests about a member reward into one merged state stream. Each public request method
 * pushes its argument into its own PublishSubject. onInitialize maps every subject to a
 * WalletPresenter call and hands the merged results to observeStates. A PublishSubject does not
 * replay, so requests sent before onInitialize subscribes are never seen.
 */
package com.belvitec.donki.features.screen.wallet.details

import com.belvitec.domain.model.wallet.RedeemIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.WalletPresenter

class RedeemViewModel : MviViewModel(), KoinComponent {

    private val redeemService by inject<WalletPresenter>()

    private val detailRequests = PublishSubject.create<String>()
    private val claimRequests = PublishSubject.create<String>()
    private val voucherRequests = PublishSubject.create<String>()
    private val cancelRequests = PublishSubject.create<String>()
    private val redeemRequests = PublishSubject.create<RedeemIntent>()

    private fun fetchDetail(memberRewardId: String) = redeemService.loadWalletDetail(memberRewardId)
    private fun fetchClaim(memberRewardId: String) = redeemService.loadRewardDetail(memberRewardId)
    private fun fetchVoucher(memberRewardId: String) = redeemService.loadRewardDetail(memberRewardId)
    private fun cancelReward(memberRewardId: String) = redeemService.loadMemberReward(memberRewardId)
    private fun redeemReward(redeemIntent: RedeemIntent) = redeemService.redeemReward(redeemIntent)



    fun requestVoucher(memberRewardId: String) {
        voucherRequests.onNext(memberRewardId)

    }

    fun requestClaim(memberRewardId: String) {
        claimRequests.onNext(memberRewardId)

    }

    fun requestDetail(memberRewardId: String) {
        detailRequests.onNext(memberRewardId)

    }

    fun requestCancel(memberRewardId: String) {
        cancelRequests.onNext(memberRewardId)

    }

    fun requestRedeem(redeemIntent: RedeemIntent) {
        redeemRequests.onNext(redeemIntent)

    }



    override fun onInitialize() {
        // take(1) keeps only the first id sent to each of these three subjects, so later
        // requestDetail, requestClaim or requestVoucher calls have no effect.
        val detailResults = detailRequests.take(1).switchMap(::fetchDetail)
        val claimResults = claimRequests.take(1).switchMap(::fetchClaim)
        val  voucherResults = voucherRequests.take(1).switchMap(::fetchVoucher)
        // Cancel and redeem accept every request. switchMap drops the result of a still-running
        // call once a newer id or intent arrives.
        val cancelResults = cancelRequests.switchMap(::cancelReward)
        val redeemResults = redeemRequests.switchMap(::redeemReward)

        // The five result streams are interleaved in arrival order, not in the order they are
        // listed.
        observeStates(Observable.mergeArray(detailResults, claimResults, voucherResults, cancelResults, redeemResults))


    }


}
