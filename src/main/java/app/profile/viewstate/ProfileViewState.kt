package app.profile.viewstate

import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.auth.User
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType

/**
 * currentCountry stores the raw Int of a MembershipCountryType; when not supplied it equals
 * SINGAPORE's value, never zero.
 */
data class ProfileViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val userData: User? = null,
    val firstName: String? = null,
    val isLogoutSuccess: Boolean = false,
    val metaData: MetaData? = null,
    val currentCountry: Int = MembershipCountryType.SINGAPORE.value
)
