/*
 * Id and description pair; both have defaults, so it can be built without arguments.
 */
package com.belvitec.domain.model.auth

data class RewardType(
    val id: Int = 0,
    val description: String = ""
)
