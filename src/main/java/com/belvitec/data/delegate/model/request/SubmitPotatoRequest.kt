/*
 * Holds a game id together with front and back side state strings.
 */
package com.belvitec.data.delegate.model.request

data class SubmitPotatoRequest(
    val GameId: String,
    val FrontSideState: String,
    val BackSideState: String
)
