/*
 * Turns screen actions into four intent streams, maps each through switchMap to a
 * NorderixInteractor call, and passes the merged results to observeStates. Each public method only
 * pushes an intent onto its PublishSubject. A PublishSubject keeps no earlier items, so intents
 * pushed before onInitialize subscribes are lost.
 */
package com.belvitec.donki.features.screen.norderix.game

import androidx.lifecycle.MutableLiveData
import com.belvitec.domain.model.norderix.EndGameIntent
import com.belvitec.domain.model.norderix.SubmitPotatoIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.NorderixInteractor

class NorderixGameViewModel : MviViewModel(), KoinComponent {

  private val service: NorderixInteractor by inject()
  private val startIntents = PublishSubject.create<Any>()
  private val refreshIntents = PublishSubject.create<Any>()
  private val endGameIntents = PublishSubject.create<EndGameIntent>()
  private val submitIntents = PublishSubject.create<SubmitPotatoIntent>()
  val lives = MutableLiveData<Int>(3)

  override fun onInitialize() {
    // Each stream uses switchMap, so a repeat of the same intent disposes the call still running
    // for the previous one. For example, two quick retry calls keep only the second startGame
    // result, while different intent kinds run side by side.
    observeStates(Observable.merge(
      startIntents.switchMap(::fetchPotatoes),
      refreshIntents.switchMap(::refreshGame),
      endGameIntents.switchMap(::requestEndGame),
      submitIntents.switchMap(::submitPotato),
    ))
  }

  private fun fetchPotatoes(it: Any): ObservableSource<*> {
    return service.loadGameConfig()
  }

  /**
   * retry reaches this, and it calls startGame rather than loadGameConfig.
   */
  private fun refreshGame(it: Any): ObservableSource<*> {
    return service.startGame()
  }

  private fun requestEndGame(it: EndGameIntent): ObservableSource<*> {
    return service.endGame(it)
  }

  private fun submitPotato(it: SubmitPotatoIntent): ObservableSource<*> {
    return service.submitPotato(it)
  }

  /**
   * Any() carries no data; it only signals the start stream to load the game config.
   */
  fun startGame() {
    startIntents.onNext(Any())
  }

  fun retry() {
    refreshIntents.onNext(Any())
  }

  fun submit(intent: SubmitPotatoIntent) {
    submitIntents.onNext(intent)
  }

  fun endGame(intent: EndGameIntent) {
    endGameIntents.onNext(intent)
  }
}
