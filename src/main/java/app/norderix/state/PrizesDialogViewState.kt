/*
 * View state; getGamePrize stays null until a new instance sets it.
 */
package app.norderix.state

import com.belvitec.domain.model.norderix.GamePrize

data class PrizesDialogViewState (
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val getGamePrize: GamePrize? = null,
)
