/*
 * Turns four intent methods into four request subjects, each switchMapped to a ProfileInteractor
 * call, and merges them into one stream passed to observeStates. A new request of the same kind
 * drops that kind's pending call, while different kinds run independently.
 */
package com.belvitec.donki.features.screen.onboardsg

import com.belvitec.domain.model.profile.ChangeLanguageIntent
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.ProfileInteractor

class OnboardSgViewModel : MviViewModel(), KoinComponent {

  private val lazyUseCase = inject<ProfileInteractor>()

  private val repository by lazyUseCase

  override fun onInitialize() {
    observeStates(
      Observable.merge(
        languageRequests.switchMap {
          // The chosen language is sent together with the SINGAPORE membership country value.
          repository.updateMembershipCountry(it, MembershipCountryType.SINGAPORE.value)
        },
        membershipRequests.switchMap {
          repository.observeMembership()
        },
        changeLanguageRequests.switchMap {
          // The intent is split into its language and requested time for the call.
          repository.changeLanguage(it.language, it.requestedTime)
        },
        completionRequests.switchMap {
          repository.checkVerification()
        }
      )
    )
  }

  /**
   * Fed by the activity when an existing user needs the language changed on the server.
   */
  private val changeLanguageRequests = PublishSubject.create<ChangeLanguageIntent>()

  fun changeLanguage(intent: ChangeLanguageIntent) {
    changeLanguageRequests.onNext(intent)
  }

  private val languageRequests = PublishSubject.create<Int>()

  fun selectLanguage(language: Int) {
    languageRequests.onNext(language)
  }

  private val membershipRequests = PublishSubject.create<Any>()

  fun triggerMembership() {
    membershipRequests.onNext(Any())
  }

  /**
   * Fed after a change-language success and mapped to the verification check.
   */
  private val completionRequests = PublishSubject.create<Any>()

  fun triggerCompletion() {
    completionRequests.onNext(Any())
  }
}
