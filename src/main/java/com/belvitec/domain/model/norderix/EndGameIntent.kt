/*
 * Holds only the identifier of the game that this intent refers to.
 */
package com.belvitec.domain.model.norderix

data class EndGameIntent(
        val gameId: String
)
