/*
 * Wraps nullable home member data or an error message, both defaulting to null.
 */
package com.belvitec.domain.model.galbevex

data class GetHomeMemberResult(
    val memberData: HomeMember? = null,
    val errorMessage: String? = null
)
