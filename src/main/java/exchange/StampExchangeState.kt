/*
 * Holds the stamp exchange screen's state: whether it is loading, the last error, and the loaded
 * exchange.
 */
package exchange

import com.belvitec.domain.model.wallet.StampExchange

data class StampExchangeState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val stampExchange: StampExchange? = null
)
