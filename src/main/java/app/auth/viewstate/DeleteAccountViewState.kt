/*
 * Holds the delete-account screen's loading flag, an optional error, optional terms and an
 * optional delete result, all unset by default.
 */
package app.auth.viewstate

import com.belvitec.domain.model.auth.MemberDeleteResult
import com.belvitec.domain.model.profile.help.Help

data class DeleteAccountViewState
    (
        val showLoading: Boolean = false,
        val showError: Throwable? = null,
        val terms: Help ? = null,
        val deleteResult: MemberDeleteResult ? = null
    )
