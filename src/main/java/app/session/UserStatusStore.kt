/*
 * Holds the current UserStatus in memory, saves its user through PreferenceManager and pushes each
 * change into a BehaviorSubject; init loads the saved user. The field helpers copy the current
 * user with new values and all go through update, so preferences are written before memory
 * changes.
 */
package app.session

import app.datasource.PreferenceManager
import com.belvitec.domain.model.auth.UserStatus
import io.reactivex.subjects.BehaviorSubject

class UserStatusStore(
    private val preferenceManager: PreferenceManager,
) {

    @get:JvmName("statusValue")
    var status: UserStatus = UserStatus()
        private set
    private val subject = BehaviorSubject.create<UserStatus>()

    init {
        setStatus(UserStatus(preferenceManager.user))
    }

    private fun setStatus(value: UserStatus) {
        status = value
        subject.onNext(value)
    }


    fun updateLevel(level: Int) {
        // With no user stored, status.user is null, the copy is skipped and update receives
        // UserStatus(null), which clears the saved user.
        update(UserStatus(status.user?.copy(memberGalbeVex = level)))
    }

    fun updateName(firstName: String, lastName: String, email: String) {
        update(UserStatus(status.user?.copy(memberFirstName = firstName, memberLastName = lastName, memberEmail = email)))
    }

    fun clear() {
        preferenceManager.clearUser()
        setStatus(UserStatus())
    }

    fun update(value: UserStatus) {
        // A null user clears the stored one instead of saving.
        value.user?.let { user ->
            preferenceManager.saveUser(user)
        } ?: preferenceManager.clearUser()
        setStatus(value)
    }

    fun updateMember(firstName: String,
                     lastName: String,
                     email: String,
                     rank: Int,
                     url : String,
                     level: Int,
                     memberCode: String) {
        // Only the listed fields change; every other field of the user keeps its current value.
        update(
            UserStatus(
                status.user?.copy(
                    memberCode = memberCode,
                    memberRankValue = rank,
                    memberGalbeVex = level,
                    memberFirstName = firstName,
                    memberLastName = lastName,
                    memberEmail = email,
                    memberBarCodeURl =  url
                )
            )
        )
    }

    fun getStatus() = status
}
