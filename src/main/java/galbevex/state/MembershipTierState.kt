/*
 * Holds the membership tier request's state: a loading flag, the tiers (null by default), and any
 * error.
 */
package galbevex.state

import com.belvitec.domain.model.galbevex.MembershipTier

data class MembershipTierState(
    val isLoading: Boolean = false,
    val membershipTier: List<MembershipTier>? = null,
    val membershipTierError: Throwable? = null
)
