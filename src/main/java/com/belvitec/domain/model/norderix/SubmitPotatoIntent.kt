/*
 * Submission input: game ID, front and back side states, and position defaulting to 0.
 */
package com.belvitec.domain.model.norderix

data class SubmitPotatoIntent(
    val gameId: String,
    val frontSideState: String,
    val backSideState: String,
    val potatoPosition: Int = 0
)
