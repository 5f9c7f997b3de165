/*
 * Reports a member delete outcome as one required boolean with no default.
 */
package com.belvitec.domain.model.auth

data class MemberDeleteResult(
    val isSuccess :Boolean
)
