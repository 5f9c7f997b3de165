/*
 * Re-runs the auth-state query on each refresh() call and hands the resulting stream to
 * observeStates as this view model's states.
 */
package com.belvitec.donki.features.screen.maintenance

import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.AuthStateViewModel

class MaintenanceStatusViewModel : MviViewModel(), KoinComponent {

  private val lazyUseCase = inject<AuthStateViewModel>()

  private val useCase by lazyUseCase

  override fun onInitialize() {
    // switchMap drops the previous query's subscription when a new refresh arrives.
    observeStates(trigger.switchMap {
      useCase.observeAuthState()
    })
  }


  private val trigger = PublishSubject.create<Any>()

  fun refresh() {
    trigger.onNext(Any())
  }
}
