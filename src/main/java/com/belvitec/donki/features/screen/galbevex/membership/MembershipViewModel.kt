/*
 * Turns UI requests for membership data, tier progress, activities and more activities into
 * GalbevexDataLoader calls whose results feed the MVI state stream. Each public request method
 * pushes into its own PublishSubject, and onInitialize maps each subject to its loader call and
 * merges the four streams into observeStates. A PublishSubject does not replay, so a request
 * pushed before its stream is subscribed is lost.
 */
package com.belvitec.donki.features.screen.galbevex.membership

import com.belvitec.domain.model.galbevex.GetActivitiesIntent
import com.belvitec.domain.model.galbevex.GetMembershipTierIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.GalbevexDataLoader

class MembershipViewModel : MviViewModel(), KoinComponent {
    /**
     * Koin resolves this lazily, and every loader call below goes through it.
     */
    private val viewModel: GalbevexDataLoader by inject()

    private val membershipTrigger = PublishSubject.create<Any>()
    private val tierRequests = PublishSubject.create<GetMembershipTierIntent>()
    private val activitiesRequests = PublishSubject.create<GetActivitiesIntent>()
    private val moreActivitiesRequests = PublishSubject.create<GetActivitiesIntent>()

    fun requestActivities(getActivitiesIntent: GetActivitiesIntent) {
        activitiesRequests.onNext(getActivitiesIntent)
    }

    fun requestMembership() {
        membershipTrigger.onNext(Any())
    }

    fun requestMoreActivities(getActivitiesIntent: GetActivitiesIntent) {
        moreActivitiesRequests.onNext(getActivitiesIntent)
    }

    fun requestMembershipTier(intent: GetMembershipTierIntent) {
        tierRequests.onNext(intent)
    }

    override fun onInitialize() {
        // take(1) means only the first requestMembership call loads metadata, and later calls are
        // ignored.
        val getMembershipIntent =
            membershipTrigger.take(1)
                .switchMap { loadMembership(it) }

        // switchMap drops any in-flight tier load when a newer intent arrives, so only the latest
        // result is emitted.
        val getTierIntent =
            tierRequests.switchMap { loadMembershipTier(it) }

        val getActivitiesIntent =
            activitiesRequests.switchMap { loadActivities(it) }

        val loadMoreIntent =
            moreActivitiesRequests.switchMap { loadMoreActivities(it) }

        // Merging keeps the four streams independent, so a switch in one never cancels another.
        val intents = Observable.mergeArray(
            getMembershipIntent,
            getActivitiesIntent,
            loadMoreIntent,
            getTierIntent
        )
        observeStates(intents)
    }

    //region Map Intent to Data Flow
    private fun loadMembership(it: Any) =
        viewModel.loadMetaData()

    private fun loadMembershipTier(it: GetMembershipTierIntent) =
        viewModel.loadMembershipProgress(it)

    private fun loadActivities(it: GetActivitiesIntent) =
        viewModel.loadActivities(it)

    /**
     * Paging requests go to loadPlainActivities rather than loadActivities.
     */
    private fun loadMoreActivities(it: GetActivitiesIntent) =
        viewModel.loadPlainActivities(it)
    //endregion
}
