package app.profile.viewstate

import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.profile.editprofile.Profile

/**
 * The edit-profile screen's state: the draft profile, whether it may be submitted, and the
 * update result.
 */
data class ProfileState(
    val isLoading: Boolean = false,
    val profile: Profile? = null,
    val profileChanged: Boolean = false,
    val profileUpdated: Boolean = false,
    val errorMessage: Throwable? = null,
    val metaData: MetaData? = null
)
