/*
 * Turns loadHelp and submitReason calls into two PublishSubject streams, switchMaps each one to a
 * SupportInteractor call, and merges both into observeStates. Because of switchMap, a newer
 * trigger drops a still-running earlier call. PublishSubject keeps nothing, so a trigger sent
 * before the merged stream is subscribed is lost.
 */
package com.belvitec.donki.features.screen.delete

import com.belvitec.domain.model.auth.MemberDeleteIntent
import com.belvitec.donki.mvi.MviViewModel
import app.presenter.SupportInteractor
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteAccountViewModel : MviViewModel(), KoinComponent {
    private val memberDeleteUseCase: SupportInteractor by inject()
    private val intentSubject = PublishSubject.create<Any>()
    private val reasonSubject = PublishSubject.create<MemberDeleteIntent>()

    override fun onInitialize() {
        val deleteAccount = { it: MemberDeleteIntent ->
            memberDeleteUseCase.deleteMember(it)
        }
        observeStates(
            Observable.merge(
                intentSubject.switchMap {
                    memberDeleteUseCase.getHelp()
                },
                reasonSubject.switchMap(deleteAccount)
            )
        )
    }

    fun submitReason(reason: String) {
        reasonSubject.onNext(MemberDeleteIntent(reason))
    }

    fun loadHelp() {
        // Any() is only a trigger; the emitted value itself is ignored.
        intentSubject.onNext(Any())
    }
}
