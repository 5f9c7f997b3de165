/*
 * Holds a loading flag, an optional error and one optional Help; defaults mean not loading and
 * nothing shown.
 */
package app.profile.viewstate

import com.belvitec.domain.model.profile.help.Help

data class TermsViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val showTerms: Help? = null
)
