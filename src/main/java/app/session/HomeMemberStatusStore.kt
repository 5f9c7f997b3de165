/*
 * Keeps the current HomeMemberStatus in memory, saves its homeMember through PreferenceManager and
 * pushes each change into a BehaviorSubject. The constructor rebuilds the status from the saved
 * value, so a new store starts from what was last saved; update and clear write preferences first,
 * then memory.
 */
package app.session

import app.datasource.PreferenceManager
import com.belvitec.domain.model.galbevex.HomeMemberStatus
import io.reactivex.subjects.BehaviorSubject

class HomeMemberStatusStore(
    private val preferenceManager: PreferenceManager,
) {

    @get:JvmName("statusValue")
    var status: HomeMemberStatus = HomeMemberStatus()
        private set
    private val subject = BehaviorSubject.create<HomeMemberStatus>()

    init {
        setStatus(HomeMemberStatus(preferenceManager.homeMember))
    }

    private fun setStatus(value: HomeMemberStatus) {
        status = value
        subject.onNext(value)
    }

    fun clear() {
        preferenceManager.clearHomeMember()
        setStatus(HomeMemberStatus())
    }

    fun update(value: HomeMemberStatus) {
        // A null homeMember clears the saved entry instead of saving one.
        value.homeMember?.let { homeMember ->
            preferenceManager.saveHomeMember(homeMember)
        } ?: preferenceManager.clearHomeMember()
        setStatus(value)
    }

    fun getStatus() = status
}
