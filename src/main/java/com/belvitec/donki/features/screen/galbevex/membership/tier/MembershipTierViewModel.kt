/*
 * Feeds each GetMembershipTierIntent on the subject through loadMembershipTiers and passes the
 * results to observeStates. With switchMap, a newer intent replaces the older load. It also
 * answers getCountryId from the session's current user, which the activity uses to pick its
 * background.
 */
package com.belvitec.donki.features.screen.galbevex.membership.tier

import io.reactivex.subjects.PublishSubject

import app.presenter.GalbevexDataLoader
import app.presenter.ProfilePresenter

import com.belvitec.domain.model.galbevex.GetMembershipTierIntent
import com.belvitec.donki.mvi.MviViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MembershipTierViewModel : MviViewModel(),
    KoinComponent {

    private val tierIntentSubject: PublishSubject<GetMembershipTierIntent> = PublishSubject.create()
    private val repository by inject<GalbevexDataLoader>()
    private val session: ProfilePresenter by inject()

    override fun onInitialize() {
        observeStates(
            tierIntentSubject.switchMap(
                ::fetchTier
            )
        )
    }

    private fun fetchTier(
        intents: GetMembershipTierIntent
    ) = repository.loadMembershipTiers(
        intents
    )

    /**
     * Returns the raw countryIdValue, which the caller compares against MembershipCountryType
     * values.
     */
    fun getCountryId(): Int {
        // Falls back to country id 2 when no user is stored
        return session.getCurrentUser()?.countryIdValue ?: 2
    }
}
