/*
 * Holds a loading flag, an optional error and three optional Help entries, all empty by default.
 */
package app.profile.viewstate

import com.belvitec.domain.model.profile.help.Help

data class HelpViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val helpAboutUs: Help? = null,
    val helpTandC: Help? = null,
    val helpPrivacyPolicy: Help? = null
)
