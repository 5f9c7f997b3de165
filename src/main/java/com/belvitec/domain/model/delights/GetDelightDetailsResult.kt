/*
 * Holds an optional Reward and an optional error message, both null by default.
 */
package com.belvitec.domain.model.delights

data class GetDelightDetailsResult(
    val reward: Reward? = null,
    val errorMessage: String? = null,
)
