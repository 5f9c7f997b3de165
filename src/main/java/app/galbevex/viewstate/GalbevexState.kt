package app.galbevex.viewstate

import com.belvitec.domain.model.auth.MetaData

/**
 * The rate-product screen's state: loading, an error, the stored metadata (rating config) and the
 * rating result with its reward.
 */
data class GalbevexState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val metaData: MetaData? = null,
    val isDmileReward: Boolean? = null,
    val rewardCount: Int? = null
)
