/*
 * Holds an optional membership tier list and an optional error message, both null unless set.
 */
package com.belvitec.domain.model.galbevex

data class GetMembershipTierResult(
    val membershipTier: List<MembershipTier>? = null,
    val errorMessage: String? = null
)
