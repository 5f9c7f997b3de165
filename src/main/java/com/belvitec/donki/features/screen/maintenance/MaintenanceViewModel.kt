/*
 * Runs the session check on each refresh() call and passes the results to observeStates as this
 * view model's states.
 */
package com.belvitec.donki.features.screen.maintenance

import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.SessionViewModel

class MaintenanceViewModel : MviViewModel(), KoinComponent {

  private val lazyUseCase = inject<SessionViewModel>()

  private val useCase by lazyUseCase

  override fun onInitialize() {
    observeStates(trigger.switchMap {
      useCase.checkSession()
    })
  }


  /**
   * PublishSubject replays nothing, so refresh calls made before subscription start no check.
   */
  private val trigger = PublishSubject.create<Any>()

  fun refresh() {
    trigger.onNext(Any())
  }
}
