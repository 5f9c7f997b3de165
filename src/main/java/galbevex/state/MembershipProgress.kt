package galbevex.state

import com.belvitec.domain.model.galbevex.HomeMember

/**
 * The next-tier amounts of bronze, silver and gold, and the cached member they are measured for.
 */
data class MembershipProgress(
    val bronzeTierAmount: Double = 0.0,
    val silverTierAmount: Double = 0.0,
    val goldTierAmount: Double = 0.0,
    val memberData: HomeMember? = null
)
