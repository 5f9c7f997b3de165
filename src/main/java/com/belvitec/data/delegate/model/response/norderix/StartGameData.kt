package com.belvitec.data.delegate.model.response.norderix

/**
 * GameId is nullable; check it before using it to identify a game.
 */
data class StartGameData(
    val GameId: String?
)
