/*
 * Immutable view state whose fields all default to false or null, so a no-argument instance
 * represents nothing loaded yet and no error.
 */
package app.norderix.state

import com.belvitec.domain.model.norderix.Potato
import com.belvitec.domain.model.norderix.Side
import com.belvitec.domain.model.norderix.SubmitPotato

data class GameCountDownViewState (
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val potatoList: List<Potato>? = null,
    val defaultSide: Side? = null,
    val gameId: String? = null,
    val isEndGameSuccess: Boolean = false,
    val submitPotato: SubmitPotato? = null
)
