/*
 * Turns reward requests from the screen into state updates by pushing intent objects into subjects
 * that onInitialize wires to WalletPresenter calls. Each subject is switchMapped to a presenter
 * request, and the resulting streams are merged and handed to observeStates. onInitialize must run
 * before requests are made, or the intents have no subscriber.
 */
package com.belvitec.donki.features.screen.wallet

import app.presenter.WalletPresenter
import com.belvitec.domain.model.wallet.GetWalletIntent
import com.belvitec.domain.model.wallet.GetWalletRewardListIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WalletViewModel : MviViewModel(), KoinComponent {
    private val service by inject<WalletPresenter>()
    /**
     * PublishSubject keeps no history, so an intent sent before onInitialize subscribes is lost.
     */
    private val walletIntents = PublishSubject.create<GetWalletIntent>()
    private val rewardIntents = PublishSubject.create<GetWalletRewardListIntent>()
    private val rewardDetailIntents = PublishSubject.create<GetWalletRewardListIntent>()
    private val walletDetailIntents = PublishSubject.create<GetWalletIntent>()
    private val walletRefreshIntents = PublishSubject.create<GetWalletIntent>()

    override fun onInitialize() {
        // switchMap drops the previous request when a new intent arrives, so only the latest
        // intent of a kind yields states.
        val loadWallet = walletIntents.switchMap { walletRequest(it) }
        val loadRewards = rewardIntents.switchMap { rewardRequest(it) }
        val loadDetail = rewardDetailIntents.switchMap { rewardDetailRequest(it) }
        val loadWalletDetail = walletDetailIntents.switchMap { walletDetailRequest(it) }
        val loadWalletRewards = walletRefreshIntents.switchMap { walletRefreshRequest(it) }
        // States from these four streams reach observeStates as one stream, in arrival order.
        val states = Observable.merge(loadRewards, loadDetail, loadWalletDetail, loadWalletRewards)
        observeStates (states)
    }

    private fun walletRequest(it: GetWalletIntent) =
        service.loadWalletsRefreshed(it)

    private fun rewardRequest(it: GetWalletRewardListIntent) =
        service.loadRewardList(it)

    private fun rewardDetailRequest(it: GetWalletRewardListIntent) =
        service.loadRewards(it)

    private fun walletDetailRequest(it: GetWalletIntent) =
        service.loadWalletRewardsRefreshed(it)

    private fun walletRefreshRequest(it: GetWalletIntent) =
        service.loadWalletRewards(it)

    /**
     * Uses loadRewards, unlike requestRewards.
     */
    fun requestRewardDetail(walletIntent: GetWalletRewardListIntent) {
        rewardDetailIntents.onNext(walletIntent)
    }

    /**
     * Goes through rewardRequest to the presenter's loadRewardList.
     */
    fun requestRewards(walletIntent: GetWalletRewardListIntent) {
        rewardIntents.onNext(walletIntent)
    }
}
