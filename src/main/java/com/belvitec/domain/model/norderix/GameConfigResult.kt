/*
 * Bundles a Potato list, a default Side and an error message; missing values default to empty or
 * null.
 */
package com.belvitec.domain.model.norderix

data class GameConfigResult(
        val potatoList : List<Potato> = emptyList(),
        val defaultSide: Side? = null,
        val errorMessage: String? = null
)
