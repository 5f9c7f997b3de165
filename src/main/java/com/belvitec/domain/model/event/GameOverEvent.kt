/*
 * Carries one required Boolean game-over flag, which has no default value.
 */
package com.belvitec.domain.model.event

data class GameOverEvent(
    val isGameOver: Boolean
)
