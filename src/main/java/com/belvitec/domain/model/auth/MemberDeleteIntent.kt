/*
 * Holds the required reason text for a member delete, with no default.
 */
package com.belvitec.domain.model.auth

data class MemberDeleteIntent(
    val reason : String,
)
