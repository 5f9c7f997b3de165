/*
 * Immutable screen state; each field defaults to false or null until set.
 */
package app.norderix.state

import com.belvitec.domain.model.norderix.TokenDetail

data class ExchangeTokenViewState (
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val tokenDetail: TokenDetail? = null,
    val exchangeTokenResult : Int? = null
)
