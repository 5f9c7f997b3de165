/*
 * Holds a loading flag, an optional error and one optional Help, all empty by default.
 */
package app.profile.viewstate

import com.belvitec.domain.model.profile.help.Help

data class PrivacyPolicyViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val showPrivacy: Help? = null
)
