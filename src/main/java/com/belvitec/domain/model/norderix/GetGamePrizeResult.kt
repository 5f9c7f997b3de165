/*
 * Holds a game prize and an error message, both null by default.
 */
package com.belvitec.domain.model.norderix

data class GetGamePrizeResult(
    val prize: GamePrize? = null,
    val errorMessage: String? = null
)
